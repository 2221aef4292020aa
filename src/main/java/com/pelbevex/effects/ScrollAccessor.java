/*
 * Lets the Tween Engine animate a FlickScrollPane's vertical scroll position, so a pane can be
 * scrolled smoothly by a tween.
 */
package com.pelbevex.effects;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.scenes.scene2d.ui.FlickScrollPane;

/**
 * Tween type 1: the pane's vertical scroll position.
 */
public final class ScrollAccessor implements TweenAccessor<FlickScrollPane> {
    @Override
    public int getValues(FlickScrollPane target, int tweenType, float[] returnValues) {
        // The tween type is not checked, so every type is treated as scroll and exactly one value
        // is returned.
        returnValues[0] = target.getScrollY();
        return 1;
    }

    @Override
    public void setValues(FlickScrollPane target, int tweenType, float[] newValues) {
        target.setScrollY(newValues[0]);
    }
}
