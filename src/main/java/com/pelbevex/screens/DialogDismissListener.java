package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

/**
 * Listener that dismisses the open dialog and restores input.
 */
final class DialogDismissListener implements ClickListener {
    private MenuClickListener screen;

    DialogDismissListener(MenuClickListener screen) {
        this.screen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        MainGame.getCallback().setOverlayVisible(true);
        // The dialog is removed from the stage before the field is cleared, then input goes back
        // to the screen's inputAdapter.
        this.screen.screen.inputStage.removeActor(this.screen.screen.settings);
        this.screen.screen.settings = null;
        Gdx.input.setInputProcessor(this.screen.screen.inputAdapter);
    }
}
