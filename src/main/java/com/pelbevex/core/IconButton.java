/*
 * Image button whose icon is centred over the background and does not take touches. The static
 * playClick gives the shared click feedback: the click sound, plus a short vibration when enabled.
 */
package com.pelbevex.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

public final class IconButton extends ImageButton {
    public Image icon;

    public IconButton(TextureRegion region, TextureRegion region2, TextureRegion region3, String name) {
        // region2 sets the button's size. Callers pass Textures.buttonDown as region and buttonUp
        // as region2.
        super(region2, region);

        this.name = name;

        width = region2.getRegionWidth();
        height = region2.getRegionHeight();

        Image icon = new Image(region3);
        icon.width = region3.getRegionWidth();
        icon.height = region3.getRegionHeight();
        // This centres the icon: a 100-wide button with a 40-wide icon puts the icon at x 30.
        icon.x = width / 2f - (icon.width / 2f);
        icon.y = height / 2f - (icon.height / 2f);
        // The icon ignores touches, so presses on it reach the button.
        icon.touchable = false;
        this.icon = icon;

        addActor(icon);
    }

    /**
     * Unlike the first constructor, this one sets neither name nor the public icon field, which
     * stays null.
     */
    public IconButton(TextureRegion region, TextureRegion region2, TextureRegion region3) {
        super(region2, region, region);

        width = region2.getRegionWidth();
        height = region2.getRegionHeight();

        Image icon = new Image(region3);
        icon.width = region3.getRegionWidth();
        icon.height = region3.getRegionHeight();
        icon.x = width / 2f - (icon.width / 2f);
        icon.y = height / 2f - (icon.height / 2f);
        icon.touchable = false;

        addActor(icon);
    }

    public static void playClick() {
        MainGame.getSoundPlayer().playSound(Textures.clickSound);

        if (Settings.vibrationOn) {
            // Vibrates for 25 ms, and only when Settings.vibrationOn is set.
            Gdx.input.vibrate(25);
        }
    }
}
