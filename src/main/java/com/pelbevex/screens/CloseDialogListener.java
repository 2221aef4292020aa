package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

/**
 * Dismisses the save dialog without writing anything, then returns input to the effect screen's
 * adapter.
 */
final class CloseDialogListener implements ClickListener {
    private EffectSaveClickListener owner;

    CloseDialogListener(EffectSaveClickListener parent) {
        owner = parent;
    }

    @Override
    public void click(Actor actor, float x, float y) {
        owner.screen.host.inputStage.removeActor(owner.screen.host.settings);
        MainGame.getCallback().setEnabled(true);
        owner.screen.host.settings = null;
        Gdx.input.setInputProcessor(owner.screen.host.inputAdapter);
    }
}
