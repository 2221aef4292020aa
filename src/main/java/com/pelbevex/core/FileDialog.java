/*
 * Builds a file dialog: a title, a "File:" text field, a Collator-sorted name list in a flick
 * scroll pane between two red bars, and accept and cancel buttons, all inside one Window. Picking
 * a list entry copies its name into the field through ListSelectionListener, and KeyboardHider
 * hides the on-screen keyboard on Enter. A FileNameFilter built on this dialog is installed on the
 * field. Callers attach behaviour through setAcceptListener and setCancelListener and read the
 * chosen name with getText.
 */
package com.pelbevex.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.FlickScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

import java.text.Collator;
import java.util.Arrays;

public final class FileDialog extends WidgetGroup {
    private String defaultText;
    TextField textField;                        // package-private - used in ListSelectionListener

    private Button acceptButton;
    private Button cancelButton;

    private FileDialog(String title, String[] fileNames, String defaultText, Button acceptButton, Button cancelButton) {
        this.defaultText = defaultText;

        // Sorts the caller's array in place, using the default-locale Collator, so the list shows
        // names in locale order rather than by raw char code.
        Arrays.sort(fileNames, Collator.getInstance());

        List nameList = new List(fileNames, Textures.skin.getStyle("default-teal", List.ListStyle.class), "list");

        FlickScrollPane listScrollPane = new FlickScrollPane(nameList);

        Button topBlip = new Button(Textures.skin.getStyle("red-blip", Button.ButtonStyle.class));
        topBlip.touchable = false;

        Button bottomBlip = new Button(Textures.skin.getStyle("red-blip", Button.ButtonStyle.class));
        bottomBlip.touchable = false;

        // The field starts empty, with defaultText as its second string argument. getText falls
        // back to defaultText while the field is empty.
        textField = new TextField("", defaultText, Textures.skin.getStyle("default-orange", TextField.TextFieldStyle.class));
        textField.width = listScrollPane.width;

        // The buttons are kept so the listener setters can reach them after construction.
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;

        Table buttonGroup = new Table();
        buttonGroup.defaults();
        buttonGroup.row().expandX();
        buttonGroup.add(this.acceptButton);
        buttonGroup.add(this.cancelButton);
        buttonGroup.pack();

        Button titleButton = new TextButton(title, Textures.skin.getStyle("default-round-red", TextButton.TextButtonStyle.class));
        titleButton.touchable = false;

        Label fileName = new Label("File:", Textures.skin.getStyle("default-white", Label.LabelStyle.class));

        Window fileDialog = new Window("", Textures.skin.getStyle("default-dark-bg", Window.WindowStyle.class), "window");
        fileDialog.x = 0;
        fileDialog.y = 0;
        fileDialog.width = 800f;
        fileDialog.height = 480f;

        fileDialog.defaults().spaceBottom(5).spaceRight(5).spaceLeft(5).spaceTop(5);
        fileDialog.row().fill().expandX();
        fileDialog.add(titleButton).colspan(2);
        fileDialog.row();
        fileDialog.add(fileName);
        fileDialog.add(textField).fill().expandX();
        fileDialog.row().fill().expandX().colspan(2);
        fileDialog.add(topBlip);
        fileDialog.row().fill().expandX();
        // The list pane has a fixed size of 400 by 168 and spans both columns, as do the title,
        // the bars and the button row.
        fileDialog.add(listScrollPane).height(168).width(400).colspan(2);
        fileDialog.row().fill().expandX().colspan(2);
        fileDialog.add(bottomBlip);
        fileDialog.row();
        fileDialog.add(buttonGroup).fill().colspan(2);
        // pack sizes the window from its cells, and the group then copies the packed size.
        fileDialog.pack();

        width = fileDialog.width;
        height = fileDialog.height;

        addActor(fileDialog);

        layout();

        // The filter and listeners are attached after the layout is built, and each receives this
        // dialog.
        textField.setTextFieldFilter(new FileNameFilter(this));
        textField.setTextFieldListener(new KeyboardHider(this));

        nameList.setSelectionListener(new ListSelectionListener(this));
    }

    public FileDialog(String title, String[] fileNames, String defaultText,
                      TextureRegion saveImage, String saveText, TextureRegion cancelImage, String cancelText) {
        // Both buttons share the up/down backgrounds. The text only becomes the IconButton's name.
        this(title, fileNames, defaultText,
            new IconButton(Textures.buttonDown, Textures.buttonUp, saveImage, saveText),
            new IconButton(Textures.buttonDown, Textures.buttonUp, cancelImage, cancelText));
    }

    /**
     * An empty field yields defaultText, so accepting without typing still returns a name.
     */
    public String getText() {
        if (textField.getText().length() == 0)
            return defaultText;
        else
            return textField.getText();
    }

    /**
     * Sets the accept button's click listener through Button.setClickListener.
     */
    public void setAcceptListener(ClickListener listener) {
        acceptButton.setClickListener(listener);
    }

    public void setCancelListener(ClickListener listener) {
        cancelButton.setClickListener(listener);
    }

    /**
     * Reports zero preferred size. The size that counts is the width and height copied from the
     * packed window in the constructor.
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
