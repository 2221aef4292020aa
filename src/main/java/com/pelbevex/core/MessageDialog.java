/*
 * Builds a message dialog: a title, a centred, wrapping message in a 400 by 240 cell, and one or
 * two icon buttons, all inside one Window. Two buttons share the bottom row side by side. A single
 * button spans both columns. The listener setters skip a missing button, so they can be called on
 * either form.
 */
package com.pelbevex.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class MessageDialog extends WidgetGroup {
    private Button positiveButton;
    private Button negativeButton;

    private MessageDialog(String title, String message, Button positiveButton, Button negativeButton) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;

        Button titleButton = new TextButton(title, Textures.skin.getStyle("default-round-red", TextButton.TextButtonStyle.class));
        titleButton.touchable = false;

        Label messageLabel = new Label(message, Textures.skin.getStyle("default-white", Label.LabelStyle.class));
        // Alignment 1 centres the text, as the LabelButton panel's centred flag does.
        messageLabel.setAlignment(1);           // centered
        messageLabel.setWrap(true);

        Window messageDialog = new Window("", Textures.skin.getStyle("default-dark-bg", Window.WindowStyle.class), "window");
        messageDialog.x = 0;
        messageDialog.y = 0;

        messageDialog.row().fill().expandX();
        messageDialog.add(titleButton).colspan(2);
        messageDialog.row();
        messageDialog.add(messageLabel).expand().fill().colspan(2).width(400).height(240);
        messageDialog.row();

        // With both buttons, each takes one of the two columns under the message.
        if ((this.positiveButton != null) && (this.negativeButton != null)) {
            messageDialog.add(this.positiveButton);
            messageDialog.add(this.negativeButton);
        }
        else if (this.positiveButton != null) {
            messageDialog.add(this.positiveButton).colspan(2);
        }
        else
            messageDialog.add(this.negativeButton).colspan(2);

        // pack sizes the window from its cells, and the group then copies the packed size.
        messageDialog.pack();

        width = messageDialog.width;
        height = messageDialog.height;

        addActor(messageDialog);

        layout();
    }

    public MessageDialog(String title, String message, TextureRegion positiveImage, String positiveText, TextureRegion negativeImage, String negativeText) {
        this(title, message,
            new IconButton(Textures.buttonDown, Textures.buttonUp, positiveImage, positiveText),
            new IconButton(Textures.buttonDown, Textures.buttonUp, negativeImage, negativeText));
    }

    public MessageDialog(String title, String message, TextureRegion image, String text) {
        // The single-button form passes no negative button, so setNegativeListener does nothing
        // for it.
        this(title, message, new IconButton(Textures.buttonDown, Textures.buttonUp, image, text), null);
    }

    public void setPositiveListener(ClickListener listener) {
        if (positiveButton != null)
            positiveButton.setClickListener(listener);
    }

    public void setNegativeListener(ClickListener listener) {
        if (negativeButton != null)
            negativeButton.setClickListener(listener);
    }

    /**
     * Reports zero preferred size. The size that counts is the width and height copied from the
     * packed window.
     */
    @Override
    public float getPrefWidth() {
        return 0f;
    }

    @Override
    public float getPrefHeight() {
        return 0f;
    }
}
