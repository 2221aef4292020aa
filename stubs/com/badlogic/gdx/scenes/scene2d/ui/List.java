// Stand-in for libGDX 0.9: a list of text items, one a line; a touch selects the item under it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class List extends Actor {
    public static class ListStyle {
    }

    private final String[] items;
    private int selected;
    private SelectionListener listener;

    /**
     * The style is ignored; libGDX draws the items with its font and selection image.
     */
    public List(String[] items, ListStyle style, String name) {
        this.items = items;
        this.name = name;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public float getPrefWidth() {
        int longest = 0;
        for (String item : items)
            longest = Math.max(longest, item.length());
        return longest * Label.CHAR_WIDTH;
    }

    @Override
    public float getPrefHeight() {
        return items.length * Label.LINE_HEIGHT;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        int index = (int) ((height - y) / Label.LINE_HEIGHT);
        if (index >= 0 && index < items.length) {
            selected = index;
            if (listener != null)
                listener.selected(this, index, items[index]);
        }
        return true;
    }

    @Override
    public String describe() {
        return String.join(", ", items) + (items.length > 0 ? " | selected " + items[selected] : "");
    }
}
