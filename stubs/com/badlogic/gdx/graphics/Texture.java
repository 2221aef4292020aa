// Stand-in for libGDX 0.9: an image, known here only by its file's name; nothing is drawn.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public final class Texture {
    private final String name;

    public Texture(FileHandle file) {
        name = file.name();
    }

    public void dispose() {
    }

    @Override
    public String toString() {
        return name;
    }
}
