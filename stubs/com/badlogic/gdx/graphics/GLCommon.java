// Stand-in for libGDX 0.9: the GL calls the screens make; nothing is drawn.
package com.badlogic.gdx.graphics;

public interface GLCommon {
    public void glClearColor(float red, float green, float blue, float alpha);

    public void glClear(int mask);
}
