/*
 * Closes the screen's open message dialog when clicked. It shows the overlay again, takes the
 * dialog off the input stage, clears the screen's dialog field and hands input back to the
 * screen's own adapter.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

/**
 * Listener that dismisses the open dialog and restores input.
 */
final class DialogDismissListener implements ClickListener {
    private MenuClickListener parent;

    DialogDismissListener(MenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        MainGame.getCallback().setOverlayVisible(true);
        this.parent.screen.inputStage.removeActor(this.parent.screen.messageDialog);
        this.parent.screen.messageDialog = null;
        Gdx.input.setInputProcessor(this.parent.screen.inputAdapter);
    }
}
