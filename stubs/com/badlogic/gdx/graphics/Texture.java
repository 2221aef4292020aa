// Stand-in for libGDX 0.9: an image; only its size is read, from the PNG header.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.nio.ByteBuffer;

public final class Texture {
    private final String name;
    private final int width;
    private final int height;

    public Texture(FileHandle file) {
        ByteBuffer header = ByteBuffer.wrap(file.readBytes());
        name = file.name();
        width = header.getInt(16);
        height = header.getInt(20);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void dispose() {
    }

    @Override
    public String toString() {
        return name;
    }
}
