// Stand-in for libGDX 0.9: a button showing a line of text in the stand-in font.
package com.badlogic.gdx.scenes.scene2d.ui;

public class TextButton extends Button {
    public static class TextButtonStyle extends ButtonStyle {
    }

    private final String text;

    public TextButton(String text, TextButtonStyle style) {
        super(style);
        this.text = text;
    }

    public TextButton(String text, TextButtonStyle style, String name) {
        this(text, style);
        this.name = name;
    }

    @Override
    public float getPrefWidth() {
        // CHAR_WIDTH per character plus 20; libGDX measures the text with the style's font.
        return text.length() * Label.CHAR_WIDTH + 20;
    }

    @Override
    public float getPrefHeight() {
        return Label.LINE_HEIGHT + 20;
    }

    @Override
    public String describe() {
        return text;
    }
}
