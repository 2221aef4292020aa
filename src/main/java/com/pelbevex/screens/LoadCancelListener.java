package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

/**
 * Cancels the load dialog. It shows the overlay, removes and clears fileDialog and returns
 * input to inputAdapter.
 */
final class LoadCancelListener
    implements ClickListener
{
    private MenuClickListener parent;

    LoadCancelListener(MenuClickListener menuclicklistener)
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
