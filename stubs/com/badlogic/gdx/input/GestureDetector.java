// Stand-in for libGDX 0.9: turns touches into taps, long presses, pans, flings and, with two
// pointers, pinches, by the thresholds its constructor takes, on the simulated clock. A long press
// is reported when the held touch next moves or is lifted.
package com.badlogic.gdx.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;

public class GestureDetector implements InputProcessor {
    public static interface GestureListener {
        public boolean touchDown(int x, int y, int pointer);

        public boolean tap(int x, int y, int count);

        public boolean longPress(int x, int y);

        public boolean fling(float velocityX, float velocityY);

        public boolean pan(int x, int y, int deltaX, int deltaY);

        public boolean zoom(float initialDistance, float distance);

        public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer, Vector2 secondPointer);
    }

    private final int halfTapSquareSize;
    private final float tapCountInterval;
    private final float longPressDuration;
    private final float maxFlingDelay;
    private final GestureListener listener;

    private final boolean[] down = new boolean[2];
    private final Vector2[] pointers = {new Vector2(), new Vector2()};
    private final Vector2[] initialPointers = {new Vector2(), new Vector2()};
    private final Vector2 tapStart = new Vector2();
    private final Vector2 lastTap = new Vector2();
    private boolean inTapSquare;
    private boolean longPressFired;
    private boolean pinching;
    private float gestureStartTime;
    private float lastTapTime = -1000;
    private float lastDragTime;
    private int tapCount;
    private float velocityX;
    private float velocityY;

    public GestureDetector(int halfTapSquareSize, float tapCountInterval, float longPressDuration, float maxFlingDelay, GestureListener listener) {
        this.halfTapSquareSize = halfTapSquareSize;
        this.tapCountInterval = tapCountInterval;
        this.longPressDuration = longPressDuration;
        this.maxFlingDelay = maxFlingDelay;
        this.listener = listener;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        if (pointer > 1)
            return false;
        down[pointer] = true;
        pointers[pointer].set(x, y);
        if (pointer == 0) {
            tapStart.set(x, y);
            inTapSquare = true;
            longPressFired = false;
            // Times are read from Gdx.graphics.time rather than System.nanoTime as in libGDX, so
            // every duration threshold is measured against that clock.
            gestureStartTime = lastDragTime = Gdx.graphics.time;
            velocityX = velocityY = 0;
        } else {
            inTapSquare = false;
        }
        if (down[0] && down[1]) {
            pinching = true;
            initialPointers[0].set(pointers[0]);
            initialPointers[1].set(pointers[1]);
        }
        return listener.touchDown(x, y, pointer);
    }

    private boolean checkLongPress() {
        if (inTapSquare && !longPressFired && Gdx.graphics.time - gestureStartTime >= longPressDuration) {
            longPressFired = true;
            listener.longPress((int) tapStart.x, (int) tapStart.y);
        }
        return longPressFired;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        if (pointer > 1 || !down[pointer] || checkLongPress())
            return false;
        Vector2 last = pointers[pointer];
        int deltaX = x - (int) last.x;
        int deltaY = y - (int) last.y;
        float elapsed = Math.max(Gdx.graphics.time - lastDragTime, Graphics.FRAME);
        lastDragTime = Gdx.graphics.time;
        last.set(x, y);
        if (pinching) {
            listener.zoom(initialPointers[0].dst(initialPointers[1]), pointers[0].dst(pointers[1]));
            return listener.pinch(initialPointers[0], initialPointers[1], pointers[0], pointers[1]);
        }
        if (inTapSquare && Math.abs(x - tapStart.x) <= halfTapSquareSize && Math.abs(y - tapStart.y) <= halfTapSquareSize)
            return false;
        inTapSquare = false;
        velocityX = deltaX / elapsed;
        velocityY = deltaY / elapsed;
        return listener.pan(x, y, deltaX, deltaY);
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if (pointer > 1 || !down[pointer])
            return false;
        down[pointer] = false;
        if (pinching) {
            pinching = false;
            return false;
        }
        if (checkLongPress() || pointer != 0)
            return false;
        if (inTapSquare) {
            boolean sameSpot = Math.abs(x - lastTap.x) <= halfTapSquareSize && Math.abs(y - lastTap.y) <= halfTapSquareSize;
            tapCount = sameSpot && Gdx.graphics.time - lastTapTime <= tapCountInterval ? tapCount + 1 : 1;
            lastTapTime = Gdx.graphics.time;
            lastTap.set(x, y);
            return listener.tap(x, y, tapCount);
        }
        if (Gdx.graphics.time - gestureStartTime > maxFlingDelay)
            return false;
        return listener.fling(velocityX, velocityY);
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
