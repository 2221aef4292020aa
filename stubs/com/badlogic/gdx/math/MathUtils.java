// Stand-in for libGDX 0.9: the maths helpers the game calls.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
    public static Random random = new Random();

    /** A random number from start to end, both included. */
    public static int random(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
