// Stand-in for libGDX 0.9: the GL constants the screens use.
package com.badlogic.gdx.graphics;

public interface GL10 extends GLCommon {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
}
