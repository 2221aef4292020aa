/*
 * Handles the accept button of the delete dialog by checking whether effects/ holds a file with
 * the typed name. It swaps the file dialog for a message dialog: a YES/NO delete confirmation, or
 * a "File not found" notice. The message's buttons get listeners built with this object, so they
 * reach the screen through parent. Input stays on inputStage, where it was put when the delete
 * dialog opened, so the new message gets the next touches.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MessageDialog;
import com.pelbevex.core.Textures;

/**
 * Accept on the delete dialog. The chosen name is read from fileDialog before it is removed and
 * nulled. The name is appended to "effects/" as typed.
 */
final class DeleteConfirmListener
    implements ClickListener
{
    final MenuClickListener parent;

    DeleteConfirmListener(MenuClickListener menuclicklistener)
    {
        parent = menuclicklistener;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        FileHandle filehandle = Gdx.files.local("effects/" + parent.screen.fileDialog.getText());
        if(filehandle.exists())
        {
            parent.screen.messageDialog = new MessageDialog("Confirm Delete", "Delete " + parent.screen.fileDialog.getText() + "?", Textures.iconYes, "YES", Textures.iconNo, "NO");
            parent.screen.messageDialog.setPositiveListener(new DeleteEffectFileListener(this));
            parent.screen.messageDialog.setNegativeListener(new DismissOverlayAltListener(this));
        } else
        {
            parent.screen.messageDialog = new MessageDialog("File not found", "Tap OK to continue", Textures.okIcon, "OK");
            parent.screen.messageDialog.setPositiveListener(new DismissOverlayListener(this));
        }
        parent.screen.inputStage.removeActor(parent.screen.fileDialog);
        parent.screen.fileDialog = null;
        parent.screen.inputStage.addActor(parent.screen.messageDialog);
        // Centres the message across the 800-wide stage and puts its top at the top edge of the
        // 480-high stage; a 300-wide dialog lands at x = 250.
        parent.screen.messageDialog.x = 400F - parent.screen.messageDialog.width / 2.0F;
        parent.screen.messageDialog.y = 480F - parent.screen.messageDialog.height;
    }
}
