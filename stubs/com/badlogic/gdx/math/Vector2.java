// Stand-in for libGDX 0.9: a 2D point.
package com.badlogic.gdx.math;

public final class Vector2 {
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        set(x, y);
    }

    public Vector2 set(Vector2 vector) {
        return set(vector.x, vector.y);
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public float dst(Vector2 vector) {
        return (float) Math.hypot(vector.x - x, vector.y - y);
    }
}
