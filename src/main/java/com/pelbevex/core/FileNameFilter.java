/*
 * Filters keystrokes in a scene2d TextField so a typed name holds only letters, digits, dots,
 * hyphens and underscores.
 */
package com.pelbevex.core;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Lets through only the characters that can stand in a file name, so a typed name stays inside
 * effects/.
 */
final class FileNameFilter implements TextField.TextFieldFilter {
    private FileDialog dialog;

    FileNameFilter(FileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean acceptChar(TextField textField, char key) {
        // Any other character, such as '/' or '!', is dropped, so typing "my/fx!" leaves "myfx".
        return Character.isLetterOrDigit(key) || key == '.' || key == '-' || key == '_';
    }
}
