// Stand-in for libGDX 0.9's desktop backend, headless: it creates the listener, then reads one
// command a line from standard input and renders frames on a simulated clock, 1/60 s a frame.
//   wait S            render frames for S seconds of game time
//   tap X Y           touch down then up (pixels of the screen, origin top left)
//   down|drag|up X Y [P]   move pointer P (default 0)
//   key N             key down then up (libGDX key code: 4 BACK, 52 X, 66 ENTER, 67 backspace)
//   type TEXT         a typed character each
//   pause, resume     the listener's pause() and resume()
//   dump              print the screen's class and what the last frame drew
// One frame is rendered after each input command. At the end of the input, or after exit(), the
// listener is paused and disposed. An exception thrown by the game ends the program.
package com.badlogic.gdx.backends.lwjgl;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.Set;

public final class LwjglApplication implements Application {
    private final ApplicationListener listener;
    private boolean exit;

    /**
     * Runs everything inside the constructor and returns only after the input ends or exit() is
     * called; libGDX's constructor starts its loop on a new thread and returns at once.
     */
    public LwjglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20) {
        this.listener = listener;
        Gdx.app = this;
        Gdx.graphics = new Graphics(width, height);
        Gdx.input = new Input();
        Gdx.files = new Files();
        Gdx.audio = new Audio();
        Gdx.gl = new GL10() {
            public void glClearColor(float red, float green, float blue, float alpha) {
            }

            public void glClear(int mask) {
            }
        };
        listener.create();
        listener.resize(width, height);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        try {
            for (String line = input.readLine(); line != null && !exit; line = input.readLine())
                run(line.trim());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        listener.pause();
        listener.dispose();
    }

    private void run(String line) {
        String[] words = line.split("\\s+");
        InputProcessor processor = Gdx.input.getInputProcessor();
        boolean touch = Set.of("tap", "down", "drag", "up").contains(words[0]);
        int x = touch ? Integer.parseInt(words[1]) : 0;
        int y = touch ? Integer.parseInt(words[2]) : 0;
        int pointer = touch && words.length > 3 ? Integer.parseInt(words[3]) : 0;
        if (line.isEmpty())
            return;
        // Without an input processor the command is dropped, but a frame still renders.
        if (processor == null && (touch || words[0].equals("key") || words[0].equals("type"))) {
            frame();
            return;
        }
        switch (words[0]) {
            case "wait":
                // Seconds round to whole frames: wait 1.2 renders 72 and wait 0.1 renders 6;
                // exit() cuts it short.
                for (int frame = Math.round(Float.parseFloat(words[1]) * 60); frame > 0 && !exit; frame--)
                    frame();
                return;
            case "dump":
                System.out.println("screen " + (Gdx.graphics.screen == null ? null : Gdx.graphics.screen.getClass().getSimpleName()));
                for (String drawn : Gdx.graphics.drawn)
                    System.out.println("  " + drawn);
                return;
            case "tap":
                processor.touchDown(x, y, 0, 0);
                // Looked up again so that, if touchDown switched screens, the touch up reaches the
                // new processor.
                Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
                break;
            case "down":
                processor.touchDown(x, y, pointer, 0);
                break;
            case "drag":
                processor.touchDragged(x, y, pointer);
                break;
            case "up":
                processor.touchUp(x, y, pointer, 0);
                break;
            case "key":
                int key = Integer.parseInt(words[1]);
                processor.keyDown(key);
                if (key == Input.Keys.ENTER || key == Input.Keys.DEL)
                    Gdx.input.getInputProcessor().keyTyped(key == Input.Keys.ENTER ? '\n' : '\b');
                Gdx.input.getInputProcessor().keyUp(key);
                break;
            case "type":
                for (char character : line.substring(4).trim().toCharArray())
                    Gdx.input.getInputProcessor().keyTyped(character);
                break;
            case "pause":
                listener.pause();
                break;
            case "resume":
                listener.resume();
                break;
            default:
                System.err.println("unknown command: " + line);
                return;
        }
        frame();
    }

    private void frame() {
        Gdx.graphics.drawn.clear();
        listener.render();
        Gdx.graphics.time += Graphics.FRAME;
    }

    @Override
    public void log(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    @Override
    public void exit() {
        exit = true;
    }
}
