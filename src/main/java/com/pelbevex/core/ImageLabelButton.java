/*
 * Non-touchable panel tinted with bgColour, holding an image at its region's pixel size next to a
 * wrapping white label that fills the remaining width.
 */
package com.pelbevex.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class ImageLabelButton extends Button {
    public ImageLabelButton(TextureRegion image, String text, Color bgColour) {
        super(Textures.skin.getStyle("default-round-white", ButtonStyle.class));

        // The panel only displays content and takes no input.
        touchable = false;
        // The background colour tints the round white style.
        color.set(bgColour);

        row();
        add(new Image(image)).size(image.getRegionWidth(), image.getRegionHeight());

        Label label = new Label(text, Textures.skin.getStyle("default-white", Label.LabelStyle.class));
        label.setWrap(true);

        add(label).fill().expandX();
    }
}
