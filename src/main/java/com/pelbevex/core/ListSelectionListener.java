/*
 * Copies the name picked in the FileDialog's file list into that dialog's text field.
 */
package com.pelbevex.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.SelectionListener;

final class ListSelectionListener implements SelectionListener {
    private FileDialog dialog;

    ListSelectionListener(FileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void selected(Actor widget, int index, String name) {
        // Reaches the package-private textField directly and replaces anything the user has typed.
        dialog.textField.setText(name);
    }
}
