// Stand-in for libGDX 0.9: a skin read from its JSON file, whose "styles" object holds, under each
// style class's name, the named styles. Styles carry no looks here.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.files.FileHandle;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Skin {
    private final JsonObject styles;

    /**
     * The texture file is ignored; libGDX loads it for the styles' images.
     */
    public Skin(FileHandle skinFile, FileHandle textureFile) {
        styles = JsonParser.parseString(skinFile.readString()).getAsJsonObject().getAsJsonObject("styles");
    }

    public <T> T getStyle(String name, Class<T> type) {
        JsonObject named = styles.getAsJsonObject(type.getName());
        if (named == null || !named.has(name))
            throw new IllegalArgumentException("The skin has no " + type.getSimpleName() + " called " + name);
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
