package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.MessageDialog;
import com.pelbevex.core.Textures;

/**
 * Listener to save the effect.
 */
final class EffectSaveClickListener implements ClickListener {

    final MenuClickListener screen;

    EffectSaveClickListener(MenuClickListener screen) {
        this.screen = screen;
    }

    @Override
    public final void click(final Actor actor, final float x,
            final float y) {

        // If a file with the helper's name already exists under the local "effects/" folder, a
        // YES/NO dialog opens. Otherwise the effect is saved at once.
        if (Gdx.files
                .local("effects/" + this.screen.screen.helper.getText())
                .exists()) {

            // Ask before overwriting the existing file
            this.screen.screen.settings = new MessageDialog(
                    "Confirm Overwrite",
                    "Overwrite " + this.screen.screen.helper.getText()
                            + "?", Textures.iconYes, "YES",
                    Textures.iconNo, "NO");
            this.screen.screen.settings
                    .setPositiveListener(new SaveEffectListener(
                            this));
            this.screen.screen.settings
                    .setNegativeListener(new CloseDialogListener(
                            this));

            // Show the dialog
            this.screen.screen.inputStage
                    .removeActor(this.screen.screen.helper);
            // The helper leaves the stage before the dialog is added, so only the dialog takes
            // input. Both dialog listeners receive this listener.
            this.screen.screen.helper = null;
            this.screen.screen.inputStage
                    .addActor(this.screen.screen.settings);
            // Centred on an 800-wide area with its top at 480: a 300x200 dialog lands at x = 250,
            // y = 280.
            this.screen.screen.settings.x = 400.0f
                    - (this.screen.screen.settings.width / 2.0f);
            this.screen.screen.settings.y = 480.0f
                    - this.screen.screen.settings.height;

        } else {

            // Save
            this.screen.screen.effect
                    .save(Gdx.files
                            .local("effects/"
                                    + this.screen.screen.helper
                                    .getText()));

            // Restore input
            MainGame.getCallback().setOverlayVisible(true);
            this.screen.screen.inputStage
                    .removeActor(this.screen.screen.helper);
            this.screen.screen.helper = null;
            Gdx.input
                    .setInputProcessor(this.screen.screen.inputAdapter);
        }
    }
}
