// Stand-in for libGDX 0.9: records each region drawn, with its bounds in screen pixels (y down).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;

public final class SpriteBatch {
    public void setProjectionMatrix(float[] projection) {
    }

    public void enableBlending() {
    }

    public void disableBlending() {
    }

    public void begin() {
    }

    public void end() {
    }

    /**
     * Works outside begin()/end(); libGDX throws IllegalStateException there.
     */
    public void draw(TextureRegion region, float x, float y) {
        int height = region.getRegionHeight();
        Gdx.graphics.drawn.add("region " + region + " at " + Math.round(x) + ","
            + Math.round(Gdx.graphics.getHeight() - y - height) + " " + region.getRegionWidth() + "x" + height);
    }
}
