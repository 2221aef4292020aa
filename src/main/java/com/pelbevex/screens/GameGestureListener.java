/*
 * Turns touch gestures on the effect screen into scrolling of two scroller rows and into moving
 * the particle effect. touchDown decides, for pointers 0 and 1, which row if any each finger holds
 * in touchedActors. pan, pinch and a fling started in fling then scroll that row, while taps, and
 * pans that hold no row, move the effect to the touched world point. It reads and writes the
 * screen's fields directly: preview timer, stage visibility and touch vectors. updateFling must be
 * called repeatedly from outside to run a fling down.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.pelbevex.core.ButtonScroller;
import com.pelbevex.core.Settings;

final class GameGestureListener implements GestureListener {

    private EffectScreen screen;
    /**
     * Row held by each pointer, indexed by pointer number; only pointers 0 and 1 are tracked.
     */
    private ButtonScroller[] touchedActors;
    /**
     * Set when both pointers hold a row, so the first pan or pinch event after that is swallowed
     * instead of scrolling.
     */
    private boolean ignoreNextPan;
    private boolean flinging;
    private float flingVelocity;
    /**
     * Makes the next tap do nothing; it is set when a touch only restarts the preview timer or
     * stops a fling.
     */
    private boolean suppressTap;

    /* Constructor */
    public GameGestureListener( EffectScreen screen ) {
        this.screen = screen;
        this.touchedActors = new ButtonScroller[ 2 ];
    }

    @Override
    public boolean touchDown(int x, int y, int pointer) {
        // Third and later fingers are ignored, which also keeps pointer a valid index into
        // touchedActors.
        if( pointer > 1 ) return false;

        // With the timer exactly at zero, the touch only restarts it (20 with fast preview, 10
        // otherwise) and its tap is swallowed, so no row is grabbed.
        if( screen.previewTimer == 0 ) {
            screen.previewTimer = Settings.fastPreview ? 20.0f : 10.0f;
            suppressTap = true;
            return false;
        } else {
            // Ends flinging on touchdown and suppresses the following tap.
            if( flinging )
                suppressTap = true;
            flinging = false;
        }

        // Selects the scroller that matches the coordinates
        if( screen.topRow != null && !screen.stageHidden ) {
            // Screen coordinates go to stage space and then into the row's own space, because hit
            // expects local coordinates; the shared touchPosition vector is overwritten each time.
            screen.uiStage.toStageCoordinates(x, y, screen.touchPosition);
            screen.topRow.toLocalCoordinates(screen.touchPosition);
            if( screen.topRow.hit( screen.touchPosition.x, screen.touchPosition.y ) != null ) {
                screen.previewTimer = 20.0f;
                // Selects the top row for dragging
                touchedActors[pointer] = screen.topRow;
                // If the other pointer already holds a row, this is a two-finger gesture, so the
                // next pan or pinch delta is skipped.
                if( (pointer == 0 && touchedActors[1] != null) || (pointer == 1 && touchedActors[0] != null) )
                    /* [0] and [1] are used in the same gesture */
                    ignoreNextPan = true;
                // Returning here means a touch on the top row never reaches the digit row test.
                return false;
            }
        }

        // Selects the scroller that matches the coordinates
        if( screen.digitRow != null && !screen.stageHidden ) {
            screen.uiStage.toStageCoordinates(x, y, screen.touchPosition);
            screen.digitRow.toLocalCoordinates(screen.touchPosition);
            if( screen.digitRow.hit(screen.touchPosition.x, screen.touchPosition.y) != null ) {
                screen.previewTimer = 20.0f;
                // Selects the digit row for dragging
                touchedActors[pointer] = screen.digitRow;
                if( (pointer == 0 && touchedActors[1] != null) || (pointer == 1 && touchedActors[0] != null) )
                    /* [0] and [1] are used in the same gesture */
                    ignoreNextPan = true;
            } else {
                // A touch outside the digit row releases this pointer's row; that only happens
                // while the digit row exists and the stage is shown.
                if( (pointer == 0 && touchedActors[1] != null) || (pointer == 1 && touchedActors[0] != null) )
                    /* [0] and [1] are used in the same gesture */
                    ignoreNextPan = true;
                touchedActors[pointer] = null;
            }
        }

        return false;
    }

    @Override
    public boolean tap(int x, int y, int count) {
        // Swallows exactly one tap, then clears the flag.
        if( suppressTap ) {
            suppressTap = false;
            return false;
        }

        // The tap goes to the UI stage first as pointer 0, button 0; the effect moves only if no
        // stage actor takes the touch.
        if( screen.uiStage.touchDown(x, y, 0, 0) ) return screen.uiStage.touchUp(x, y, 0, 0);

        // Kills the running effect, restarts the preview and moves the effect to the tap,
        // unprojected from screen to world coordinates; both held rows are released too.
        screen.effectManager.killTarget(screen.effect);
        screen.previewTimer = screen.previewDuration;
        screen.touchPoint.x = x;
        screen.touchPoint.y = y;
        screen.camera.unproject(screen.touchPoint);
        screen.effect.setPosition(screen.touchPoint.x, screen.touchPoint.y);
        ignoreNextPan = false;
        touchedActors[0] = null;
        touchedActors[1] = null;

        return false;
    }

    @Override
    public boolean longPress( int x, int y ) {
        // Toggles the UI stage; while it is hidden, both row hit tests in touchDown are skipped.
        screen.stageHidden = !screen.stageHidden;
        screen.previewTimer = screen.previewDuration;
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY) {
        // Only vertical speed counts: 450 starts a fling, while -250 or any purely horizontal
        // fling does not.
        if( Math.abs( velocityY ) > 300 ) {
            flinging = true;
            flingVelocity = velocityY;
        }
        return false;
    }

    @Override
    public boolean pan(int x, int y, int deltaX, int deltaY) {
        // Any pan clears a pending tap suppression.
        suppressTap = false;
        if( !ignoreNextPan ) {
            // Pointer 0's row wins over pointer 1's; with no row held, the pan moves the effect to
            // each pan point.
            if( touchedActors[0] != null ) {
                // Top row or digit row for [0]
                touchedActors[0].clampScroll(deltaY);
            } else if( touchedActors[1] != null ) {
                // Top row or digit row for [1]
                touchedActors[1].clampScroll(deltaY);
            } else {
                screen.effectManager.killTarget(screen.effect);
                screen.previewTimer = screen.previewDuration;
                screen.touchPoint.set(x, y, 0);
                screen.camera.unproject(screen.touchPoint);
                screen.effect.setPosition(screen.touchPoint.x, screen.touchPoint.y);
            }
        } else {
            ignoreNextPan = false;
        }

        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer,
                         Vector2 firstPointer, Vector2 secondPointer) {
    	
        // Measures each finger's vertical movement since the previous pinch call, not since the
        // gesture began, because the start vectors are reset below; y values of 100, then 112,
        // then 115 give deltas of 12 and then 3.
        float duy = firstPointer.y - initialFirstPointer.y;
        float dvy = secondPointer.y - initialSecondPointer.y;
        
        initialFirstPointer.set(firstPointer);
        initialSecondPointer.set(secondPointer);
        
        if( !ignoreNextPan ) {
            // Each finger scrolls its own row, and if both fingers hold the same row it gets both
            // deltas. The int cast truncates, so a delta of 0.9 scrolls nothing.
            if( touchedActors[0] != null ) {
                // Top row or digit row for [0]
                touchedActors[0].clampScroll( (int) duy );
            }
            if( touchedActors[1] != null ) {
                // Top row or digit row for [1]
                touchedActors[1].clampScroll( (int) dvy );
            }
        } else {
            ignoreNextPan = false;
        }

        return false;
    }

    public final void updateFling( float delta ) {
        if( flinging ) {
            // Decays the speed by 2 percent per call whatever delta is, so a fling starting at 300
            // falls below 100 after about 55 calls.
            flingVelocity *= 0.98f;
            // Scrolls the held row, pointer 0 first. The fling ends, and both rows are released,
            // when clampScroll returns true, when no row is held, or when speed drops under 100.
            if( (touchedActors[0]  != null ? touchedActors[0].clampScroll( flingVelocity * delta ) : (touchedActors[1] != null) ? touchedActors[1].clampScroll( flingVelocity * delta ) : true ) ||
                    Math.abs( flingVelocity ) < 100 ) {
                flingVelocity = 0;
                flinging = false;
                touchedActors[0] = null;
                touchedActors[1] = null;
            }
        }
    }
}
