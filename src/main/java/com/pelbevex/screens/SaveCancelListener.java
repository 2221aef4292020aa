package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

/**
 * Cancels the save dialog. It removes the dialog, shows the overlay, clears fileDialog and returns
 * input to inputAdapter.
 */
final class SaveCancelListener
    implements ClickListener
{
    private MenuClickListener parent;

    SaveCancelListener(MenuClickListener menuclicklistener)
    {
        parent = menuclicklistener;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        parent.screen.inputStage.removeActor(parent.screen.fileDialog);
        MainGame.getCallback().setOverlayVisible(true);
        parent.screen.fileDialog = null;
        Gdx.input.setInputProcessor(parent.screen.inputAdapter);
    }
}
