// Stand-in for libGDX 0.9: a group that lays out its children before it is drawn or touched.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class WidgetGroup extends Group {
    public void layout() {
        for (Actor child : children)
            if (child instanceof WidgetGroup)
                ((WidgetGroup) child).layout();
    }

    public void pack() {
        width = getPrefWidth();
        height = getPrefHeight();
        layout();
    }
}
