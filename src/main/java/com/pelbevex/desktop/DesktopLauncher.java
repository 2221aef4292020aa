/*
 * Runs MainGame in an LWJGL window and answers its ResultHandler calls by printing to standard
 * output, which the tests capture and match. Arguments are handled before the window opens. The
 * anonymous listener forwards every lifecycle call to the game unchanged and adds only the effect
 * refill on resume.
 */
package com.pelbevex.desktop;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.ResultHandler;
import com.pelbevex.core.Settings;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the game on the desktop backend at 800x480, and does the platform's part: the overlay (an
 * ad banner on a phone) is a stand-in that prints when it is shown or hidden, and share prints the
 * effect's text. Arguments: "debug" shows the menu's DEBUG button; any other is an effect file,
 * whose text is handed in at the start and again at each resume.
 */
public final class DesktopLauncher implements ResultHandler {
    public static void main(String[] args) throws IOException {
        String effectFile = null;
        for (String arg : args) {
            if (arg.equals("debug"))
                Settings.debug = true;
            else
                effectFile = arg;
        }
        // Read whole, in the platform's default charset; with several non-debug arguments only the
        // last one counts, and a missing file throws before the window opens.
        final String effect = effectFile == null ? null : new String(Files.readAllBytes(Paths.get(effectFile)));
        Settings.savedEffect = effect;

        final MainGame game = new MainGame(new DesktopLauncher());
        new LwjglApplication(new ApplicationListener() {
            public void create() {
                game.create();
            }

            public void resize(int width, int height) {
                game.resize(width, height);
            }

            public void render() {
                game.render();
            }

            public void pause() {
                game.pause();
            }

            public void resume() {
                // Setting savedEffect again on every resume offers the same text after each pause,
                // just as at start-up.
                if (effect != null)
                    Settings.savedEffect = effect;
                game.resume();
            }

            public void dispose() {
                game.dispose();
            }
        }, "Particle effects", 800, 480, false);
    }

    @Override
    public void onTextConfirmed(String fileName) {
    }

    @Override
    public void onChoice(boolean positive) {
    }

    @Override
    public void setOverlayVisible(boolean visible) {
        // EditorTest matches these exact lines: "overlay hidden" while a dialog is open and
        // "overlay shown" as the very last output.
        System.out.println(visible ? "overlay shown" : "overlay hidden");
    }

    @Override
    public void share(String text) {
        // The "share:" header lets the tests split the output and take the effect text that
        // follows each share.
        System.out.println("share:\n" + text);
    }
}
