/*
 * Lets the Universal Tween Engine animate a scene2d Actor by reading and writing its public fields
 * directly, with the tween type number choosing which fields.
 */
package com.pelbevex.effects;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Tween types: 3 position (x, y), 5 alpha, 6 scale (x, y).
 */
public final class ActorAccessor implements TweenAccessor<Actor> {
    @Override
    public int getValues(Actor target, int tweenType, float[] returnValues) {
        // The return value tells the engine how many slots of returnValues were filled; 0 for an
        // unknown type means nothing is tweened.
        switch (tweenType) {
            case 3:
                returnValues[0] = target.x;
                returnValues[1] = target.y;
                return 2;
            case 5:
                // Only the alpha of the actor's color is touched, so its tint stays the same while
                // it fades.
                returnValues[0] = target.color.a;
                return 1;
            case 6:
                returnValues[0] = target.scaleX;
                returnValues[1] = target.scaleY;
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public void setValues(Actor target, int tweenType, float[] newValues) {
        // Must mirror getValues: each case writes back the same fields in the same slot order, or
        // a tween would push one field toward another's target.
        switch (tweenType) {
            case 3:
                target.x = newValues[0];
                target.y = newValues[1];
                break;
            case 5:
                target.color.a = newValues[0];
                break;
            case 6:
                target.scaleX = newValues[0];
                target.scaleY = newValues[1];
                break;
            // Unknown types are ignored, matching the 0 that getValues returns for them.
            default:
                break;
        }
    }
}
