/*
 * Holds game-wide flags as static fields that any screen reads and writes; only the four on/off
 * values outlive a restart. save() writes them as one line of space-separated booleans, and load()
 * splits that line back in the same order.
 */
package com.pelbevex.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Game state shared by the screens. save() keeps the three on/off settings and the editor flag in a
 * local file that load() reads back; with no file yet, vibration, sound and music are on.
 */
public final class Settings {
    public static final String version = "1.0";

    public static boolean vibrationOn;
    public static boolean soundOn;
    public static boolean musicOn;
    public static boolean editorEnabled;

    // an effect's text handed in by the platform, shown by the next EffectScreen
    public static String savedEffect;
    public static boolean effectPending;
    public static boolean fastPreview;
    public static boolean splashRunning;
    public static boolean introShown;
    public static boolean debug;

    private static FileHandle file() {
        return Gdx.files.local("settings");
    }

    public static void load() {
        // With no file the default string is split instead; parseBoolean gives false for any word
        // but "true", and a file with fewer than four words throws ArrayIndexOutOfBoundsException.
        String[] values = (file().exists() ? file().readString() : "true true true false").split("\\s+");
        vibrationOn = Boolean.parseBoolean(values[0]);
        soundOn = Boolean.parseBoolean(values[1]);
        musicOn = Boolean.parseBoolean(values[2]);
        editorEnabled = Boolean.parseBoolean(values[3]);
    }

    public static void save() {
        // Passing false overwrites the file, so it always holds exactly one line, such as "false
        // false true false", in the order load() reads.
        file().writeString(vibrationOn + " " + soundOn + " " + musicOn + " " + editorEnabled + "\n", false);
    }
}
