// Stand-in for libGDX 0.9: a one-line text field. A touch gives it the keyboard; each typed
// character passes its filter, backspace deletes. The on-screen keyboard prints when shown or hidden.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class TextField extends Actor {
    public static class TextFieldStyle {
    }

    public static interface TextFieldListener {
        public void keyTyped(TextField textField, char key);
    }

    public static interface TextFieldFilter {
        public boolean acceptChar(TextField textField, char key);
    }

    public static interface OnscreenKeyboard {
        public void show(boolean visible);
    }

    private String text;
    private TextFieldFilter filter;
    private TextFieldListener listener;

    public TextField(String text, String messageText, TextFieldStyle style) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextFieldFilter(TextFieldFilter filter) {
        this.filter = filter;
    }

    public void setTextFieldListener(TextFieldListener listener) {
        this.listener = listener;
    }

    public OnscreenKeyboard getOnscreenKeyboard() {
        // Only prints; libGDX's default keyboard shows the device keyboard through Gdx.input.
        return visible -> System.out.println(visible ? "keyboard shown" : "keyboard hidden");
    }

    @Override
    public float getPrefWidth() {
        return 10 * Label.CHAR_WIDTH;
    }

    @Override
    public float getPrefHeight() {
        return Label.LINE_HEIGHT + 10;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        getOnscreenKeyboard().show(true);
        return true;
    }

    /**
     * Edits only the end, with no cursor; libGDX inserts and deletes at the cursor.
     */
    public void keyTyped(char key) {
        if (key == '\b')
            text = text.substring(0, Math.max(0, text.length() - 1));
        else if (key >= ' ' && (filter == null || filter.acceptChar(this, key)))
            text += key;
        if (listener != null)
            listener.keyTyped(this, key);
    }

    @Override
    public String describe() {
        return text;
    }
}
