package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

/**
 * Cancels the delete dialog. It shows the overlay, removes the dialog, clears helper and returns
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
        parent.screen.inputStage.removeActor(parent.screen.helper);
        parent.screen.helper = null;
        Gdx.input.setInputProcessor(parent.screen.inputAdapter);
    }
}
