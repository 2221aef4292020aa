// Stand-in for libGDX 0.9: a scene2d actor with public bounds. Coordinates are local to the
// parent, y up. An actor that reacts to touch takes it by returning true from touchDown.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class Actor {
    public Group parent;
    public String name;
    public float x, y, width, height;
    public float originX, originY;
    public float scaleX = 1, scaleY = 1;
    public final Color color = new Color(1, 1, 1, 1);
    public boolean touchable = true;
    public boolean visible = true;

    /**
     * Does nothing here; libGDX's act also runs the actor's actions.
     */
    public void act(float delta) {
    }

    public Actor hit(float x, float y) {
        return visible && touchable && x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Turns stage coordinates into this actor's. */
    public Vector2 toLocalCoordinates(Vector2 stageCoordinates) {
        // Subtracts positions only, where libGDX also undoes scale and rotation.
        for (Actor actor = this; actor != null; actor = actor.parent)
            stageCoordinates.set(stageCoordinates.x - actor.x, stageCoordinates.y - actor.y);
        return stageCoordinates;
    }

    public float getPrefWidth() {
        return width;
    }

    public float getPrefHeight() {
        return height;
    }

    public boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    public void touchDragged(float x, float y, int pointer) {
    }

    public void touchUp(float x, float y, int pointer) {
    }

    /** What the stand-in display shows as the actor's text. */
    public String describe() {
        return null;
    }
}
