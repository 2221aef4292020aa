// Stand-in for libGDX 0.9: a button drawn with an up and a down image; it prefers the up image's size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageButton extends Button {
    private final TextureRegion up;

    /**
     * The down image is dropped; libGDX shows it while pressed.
     */
    public ImageButton(TextureRegion up, TextureRegion down) {
        super(null);
        this.up = up;
    }

    public ImageButton(TextureRegion up, TextureRegion down, TextureRegion checked) {
        this(up, down);
    }

    @Override
    public float getPrefWidth() {
        return up.getRegionWidth();
    }

    @Override
    public float getPrefHeight() {
        return up.getRegionHeight();
    }
}
