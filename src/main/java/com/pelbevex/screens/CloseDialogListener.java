/*
 * Closes the message dialog on click. It removes the dialog from the input stage, shows the
 * platform overlay again, drops the screen's dialog reference and gives input back to the screen's
 * main input adapter.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

final class CloseDialogListener implements ClickListener {
    private EffectSaveClickListener owner;

    CloseDialogListener(EffectSaveClickListener parent) {
        owner = parent;
    }

    @Override
    public void click(Actor actor, float x, float y) {
        owner.parent.screen.inputStage.removeActor(owner.parent.screen.messageDialog);
        MainGame.getCallback().setOverlayVisible(true);
        owner.parent.screen.messageDialog = null;
        Gdx.input.setInputProcessor(owner.parent.screen.inputAdapter);
    }
}
