/*
 * Runs the desktop launcher in-process, with a scripted System.in and a captured System.out, and
 * cuts the captured text into dump blocks. run() resets the static state that would otherwise
 * carry between runs in one JVM and fixes the random seed. It points the working directory at the
 * test folder and restores the streams even when the game throws.
 */
package com.pelbevex;

import com.badlogic.gdx.math.MathUtils;
import com.pelbevex.core.Settings;
import com.pelbevex.core.Textures;
import com.pelbevex.desktop.DesktopLauncher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Runs the game as the README starts it, in a working folder, on the given input lines.
 */
final class GameRun {
    /** The design screen after the start, with no touch yet. */
    static final String DESIGN = "wait 2.5\ntap 610 60\nwait 0.1\n";
    /** Drags the top row of the design screen up by 460 pixels. */
    static final String SCROLL_TOP = "down 70 470\ndrag 70 300\ndrag 70 10\nwait 0.2\nup 70 10\n";

    static String run(File folder, String input, String... args) throws Exception {
        // These Settings fields are static and outlive a run, so a flag set by an earlier test
        // would change this one's screens; the four saved values are left to load() and the
        // folder's file.
        Settings.introShown = false;
        Settings.debug = false;
        Settings.effectPending = false;
        Settings.fastPreview = false;
        Textures.periodicSound = null;
        // A fixed seed makes any random effect movement repeat from run to run, so exact positions
        // can be asserted.
        MathUtils.random = new Random(7);
        // The game's local files, such as settings and effects/, then land in this folder, as the
        // tests that read them back confirm.
        System.setProperty("user.dir", folder.getPath());
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        // Autoflush is on, so lines printed before an exception still reach the buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            DesktopLauncher.main(args);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Each dump's lines, in order. */
    static List<String> dumps(String output) {
        // A line starting with "screen " opens a new dump, and each following line indented by two
        // spaces joins it; other lines, such as sounds or shared text, are skipped.
        List<String> dumps = new ArrayList<String>();
        for (String line : output.split("\n")) {
            if (line.startsWith("screen "))
                dumps.add(line + "\n");
            else if (line.startsWith("  ") && !dumps.isEmpty())
                dumps.set(dumps.size() - 1, dumps.get(dumps.size() - 1) + line + "\n");
        }
        return dumps;
    }

    /** The effect's position in the dump, as "X,Y". */
    static String effectAt(String dump) {
        // The greedy prefix picks the last effect line; if there is none, the pattern does not
        // match and the whole dump comes back unchanged.
        return dump.replaceAll("(?s).*\n  effect [^\n]* at (\\d+,\\d+)\n.*", "$1");
    }
}
