package com.pelbevex.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Non-touchable tinted panel with one label. Text always wraps; the centred flag selects centred
 * alignment.
 */
public final class LabelButton extends Button {
    public LabelButton(String text, Color textColour, Color bgColour, boolean centred) {
        super(Textures.skin.getStyle("default-round-white", ButtonStyle.class));

        touchable = false;

        color.set(bgColour);

        Label label = new Label(text,
            Textures.skin.getStyle("default-white", Label.LabelStyle.class));
        label.setWrap(true);

        if (centred)
            label.setAlignment(1);          // centered

        label.setColor(textColour);

        add(label).fill().expandX();
    }
}
