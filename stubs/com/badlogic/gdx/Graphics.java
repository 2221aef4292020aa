// Stand-in for libGDX 0.9: the display. Nothing is drawn: a frame records what it would draw, one
// line each, and the clock is simulated at 60 frames a second.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public final class Graphics {
    public static final float FRAME = 1f / 60f;

    private final int width;
    private final int height;
    /** Seconds of game time since the start. */
    public float time;
    public Screen screen;
    public final List<String> drawn = new ArrayList<String>();

    public Graphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Fixed at 1/60 s; libGDX measures the time since the last frame.
     */
    public float getDeltaTime() {
        return FRAME;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
