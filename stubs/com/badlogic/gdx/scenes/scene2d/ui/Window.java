// Stand-in for libGDX 0.9: a window; a table with a title that these screens leave empty.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class Window extends Table {
    public static class WindowStyle {
    }

    /**
     * Title and style are ignored.
     */
    public Window(String title, WindowStyle style, String name) {
        this.name = name;
    }
}
