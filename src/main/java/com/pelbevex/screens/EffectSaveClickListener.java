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

    final MenuClickListener parent;

    EffectSaveClickListener(MenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void click(final Actor actor, final float x,
            final float y) {

        // If a file with the file dialog's name already exists under the local "effects/" folder, a
        // YES/NO dialog opens. Otherwise the effect is saved at once.
        if (Gdx.files
                .local("effects/" + this.parent.screen.fileDialog.getText())
                .exists()) {

            // Ask before overwriting the existing file
            this.parent.screen.messageDialog = new MessageDialog(
                    "Confirm Overwrite",
                    "Overwrite " + this.parent.screen.fileDialog.getText()
                            + "?", Textures.iconYes, "YES",
                    Textures.iconNo, "NO");
            this.parent.screen.messageDialog
                    .setPositiveListener(new SaveEffectListener(
                            this));
            this.parent.screen.messageDialog
                    .setNegativeListener(new CloseDialogListener(
                            this));

            // Show the dialog
            this.parent.screen.inputStage
                    .removeActor(this.parent.screen.fileDialog);
            // The file dialog leaves the stage before the dialog is added, so only the dialog takes
            // input. Both dialog listeners receive this listener.
            this.parent.screen.fileDialog = null;
            this.parent.screen.inputStage
                    .addActor(this.parent.screen.messageDialog);
            // Centred on an 800-wide area with its top at 480: a 300x200 dialog lands at x = 250,
            // y = 280.
            this.parent.screen.messageDialog.x = 400.0f
                    - (this.parent.screen.messageDialog.width / 2.0f);
            this.parent.screen.messageDialog.y = 480.0f
                    - this.parent.screen.messageDialog.height;

        } else {

            // Save
            this.parent.screen.effect
                    .save(Gdx.files
                            .local("effects/"
                                    + this.parent.screen.fileDialog
                                    .getText()));

            // Restore input
            MainGame.getCallback().setOverlayVisible(true);
            this.parent.screen.inputStage
                    .removeActor(this.parent.screen.fileDialog);
            this.parent.screen.fileDialog = null;
            Gdx.input
                    .setInputProcessor(this.parent.screen.inputAdapter);
        }
    }
}
