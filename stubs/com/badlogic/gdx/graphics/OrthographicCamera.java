// Stand-in for libGDX 0.9: a 2D camera; unproject turns screen pixels (y down) into world units.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

public final class OrthographicCamera {
    public float viewportWidth;
    public float viewportHeight;
    public float zoom = 1;
    public final Vector3 position = new Vector3();
    public final float[] combined = new float[16];

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /**
     * Empty here, so combined is never filled; libGDX recomputes the projection and view matrices.
     */
    public void update() {
    }

    public void unproject(Vector3 vector) {
        vector.x = position.x + (vector.x / Gdx.graphics.getWidth() - 0.5f) * viewportWidth * zoom;
        vector.y = position.y + (0.5f - vector.y / Gdx.graphics.getHeight()) * viewportHeight * zoom;
    }
}
