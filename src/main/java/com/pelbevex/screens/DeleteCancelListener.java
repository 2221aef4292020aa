package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

/**
 * Cancels the delete dialog. It shows the overlay, removes and clears fileDialog and returns
 * input to inputAdapter.
 */
final class DeleteCancelListener
    implements ClickListener
{
    private MenuClickListener parent;

    DeleteCancelListener(MenuClickListener menuclicklistener)
    {
        parent = menuclicklistener;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        MainGame.getCallback().setOverlayVisible(true);
        parent.screen.inputStage.removeActor(parent.screen.fileDialog);
        parent.screen.fileDialog = null;
        Gdx.input.setInputProcessor(parent.screen.inputAdapter);
    }
}
