// Stand-in for libGDX 0.9: a text label in a fixed-size stand-in font; a wrapping label breaks its
// words within its width.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    public static class LabelStyle {
    }

    public static final int CHAR_WIDTH = 16;
    public static final int LINE_HEIGHT = 32;

    private String text;
    private boolean wrap;

    /**
     * Style is ignored; sizes come from CHAR_WIDTH and LINE_HEIGHT, not a font.
     */
    public Label(String text, LabelStyle style) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    /**
     * Empty, so alignment has no effect; libGDX uses it to place the text within the label.
     */
    public void setAlignment(int alignment) {
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    public void setColor(float r, float g, float b, float a) {
        this.color.set(r, g, b, a);
    }

    @Override
    public float getPrefWidth() {
        if (wrap)
            return 0;
        int longest = 0;
        for (String line : text.split("\n"))
            longest = Math.max(longest, line.length());
        return longest * CHAR_WIDTH;
    }

    @Override
    public float getPrefHeight() {
        int perLine = wrap && width >= CHAR_WIDTH ? (int) (width / CHAR_WIDTH) : Integer.MAX_VALUE;
        int lines = 0;
        for (String paragraph : text.split("\n", -1)) {
            int length = 0;
            lines++;
            for (String word : paragraph.split(" ")) {
                if (length > 0 && length + 1 + word.length() > perLine) {
                    lines++;
                    length = 0;
                }
                length += (length > 0 ? 1 : 0) + word.length();
            }
        }
        return lines * LINE_HEIGHT;
    }

    @Override
    public String describe() {
        return text;
    }
}
