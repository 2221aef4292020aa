// Stand-in for libGDX 0.9: a rectangle of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    private final Texture texture;
    private final int width;
    private final int height;

    /**
     * x and y are dropped; libGDX keeps them as texture coordinates.
     */
    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }

    @Override
    public String toString() {
        return texture.toString();
    }
}
