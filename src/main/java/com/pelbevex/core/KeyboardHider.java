/*
 * Text field listener that hides the on-screen keyboard when Enter (a newline) is typed into a
 * FileDialog field.
 */
package com.pelbevex.core;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

final class KeyboardHider implements TextField.TextFieldListener {
    private FileDialog dialog;

    KeyboardHider(FileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyTyped(TextField widget, char character) {
        // Character 10 is the newline that Enter produces; other characters pass through
        // unchanged.
        if (character == 10)
            widget.getOnscreenKeyboard().show(false);
    }
}
