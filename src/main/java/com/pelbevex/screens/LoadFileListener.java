/*
 * Handles the accept button of the load dialog by loading effects/ plus the typed name into the
 * screen's current effect when that file exists. On success the dialog closes and input returns to
 * inputAdapter. Otherwise the dialog is replaced by a "File not found" message, which
 * ErrorDismissListener closes later.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.MessageDialog;
import com.pelbevex.core.Textures;

final class LoadFileListener
    implements ClickListener
{
    final MenuClickListener parent;

    LoadFileListener(MenuClickListener menuclicklistener)
    {
        parent = menuclicklistener;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        FileHandle filehandle = Gdx.files.local("effects/" + parent.screen.fileDialog.getText());
        if(filehandle.exists())
        {
            parent.screen.effect.loadFromFile(filehandle);
            // Recentres the loaded effect at (400, 240), the middle of the 800 by 480 stage.
            parent.screen.effect.setPosition(400F, 240F);
            MainGame.getCallback().setOverlayVisible(true);
            parent.screen.inputStage.removeActor(parent.screen.fileDialog);
            parent.screen.fileDialog = null;
            Gdx.input.setInputProcessor(parent.screen.inputAdapter);
        } else
        {
            // The overlay stays hidden and input stays on inputStage here, so only the message
            // reacts until it is dismissed.
            parent.screen.messageDialog = new MessageDialog("File not found", "Tap OK to continue", Textures.okIcon, "OK");
            parent.screen.messageDialog.setPositiveListener(new ErrorDismissListener(this));
            parent.screen.inputStage.removeActor(parent.screen.fileDialog);
            parent.screen.fileDialog = null;
            parent.screen.inputStage.addActor(parent.screen.messageDialog);
            parent.screen.messageDialog.x = 400F - parent.screen.messageDialog.width / 2.0F;
            parent.screen.messageDialog.y = 480F - parent.screen.messageDialog.height;
        }
    }
}
