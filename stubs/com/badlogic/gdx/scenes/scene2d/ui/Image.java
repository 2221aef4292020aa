// Stand-in for libGDX 0.9: an image of a texture region.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
    private final TextureRegion region;

    public Image(TextureRegion region) {
        this.region = region;
    }

    @Override
    public float getPrefWidth() {
        return region.getRegionWidth();
    }

    @Override
    public float getPrefHeight() {
        return region.getRegionHeight();
    }

    @Override
    public String describe() {
        return region.toString();
    }
}
