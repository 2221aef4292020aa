// Stand-in for libGDX 0.9: shows its widget at the pane's width and scrolls it vertically by drags.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class FlickScrollPane extends WidgetGroup {
    private final Actor widget;
    private float scrollY;
    private float lastY;

    public FlickScrollPane(Actor widget) {
        this.widget = widget;
        addActor(widget);
    }

    public float getMaxY() {
        return Math.max(0, widget.height - height);
    }

    public float getScrollY() {
        return scrollY;
    }

    public void setScrollY(float scrollY) {
        this.scrollY = scrollY;
        layout();
    }

    @Override
    public void layout() {
        widget.width = width;
        widget.height = Math.max(widget.getPrefHeight(), height);
        scrollY = Math.max(0, Math.min(scrollY, getMaxY()));
        widget.x = 0;
        widget.y = height - widget.height + scrollY;
        super.layout();
    }

    @Override
    public float getPrefWidth() {
        return 0;
    }

    @Override
    public float getPrefHeight() {
        return 0;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        lastY = y;
        return true;
    }

    @Override
    public void touchDragged(float x, float y, int pointer) {
        // Moves by the exact drag distance only; libGDX's pane also keeps scrolling after a flick
        // and can scroll sideways.
        setScrollY(scrollY + y - lastY);
        lastY = y;
    }
}
