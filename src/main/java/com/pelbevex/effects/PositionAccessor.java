/*
 * Lets the Tween Engine move a PositionedParticleEffect by reading its stored x and y and writing
 * both back through setPosition.
 */
package com.pelbevex.effects;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween type 1: the effect's position (x, y).
 */
public final class PositionAccessor implements TweenAccessor<PositionedParticleEffect> {
    @Override
    public int getValues(PositionedParticleEffect target, int tweenType, float[] returnValues) {
        // The tween type is not checked, so every type is treated as position and both slots are
        // always filled.
        returnValues[0] = target.getX();
        returnValues[1] = target.getY();
        return 2;
    }

    @Override
    public void setValues(PositionedParticleEffect target, int tweenType, float[] newValues) {
        target.setPosition(newValues[0], newValues[1]);
    }
}
