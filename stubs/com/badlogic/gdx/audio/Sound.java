// Stand-in for libGDX 0.9: a sound effect; playing it prints its file.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public final class Sound {
    private final FileHandle file;
    private long plays;

    public Sound(FileHandle file) {
        this.file = file;
    }

    public long play(float volume) {
        // Volume is ignored here; libGDX applies it.
        System.out.println("sound " + file.path());
        return plays++;
    }
}
