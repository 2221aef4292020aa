package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

/**
 * Confirms a save; the effect name is read once at construction, so later changes to the dialog's
 * name are not used.
 */
final class SaveEffectListener implements ClickListener {
    private EffectSaveClickListener owner;
    private String effectName;

    SaveEffectListener(EffectSaveClickListener parent) {
        owner = parent;
        effectName = owner.parent.screen.fileDialog.getText();
    }

    @Override
    public void click(Actor actor, float x, float y) {
        // Written to local storage under the effects folder, named exactly as entered.
        FileHandle effectFile = Gdx.files.local("effects/" + effectName);
        owner.parent.screen.effect.save(effectFile);
        MainGame.getCallback().setOverlayVisible(true);

        owner.parent.screen.inputStage.removeActor(owner.parent.screen.messageDialog);
        owner.parent.screen.fileDialog = null;
        Gdx.input.setInputProcessor(owner.parent.screen.inputAdapter);
    }
}
