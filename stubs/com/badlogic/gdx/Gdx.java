// Stand-in for libGDX 0.9: the engine's global services, set by the backend.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GLCommon;

public final class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static Audio audio;
    public static GLCommon gl;
}
