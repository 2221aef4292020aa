// Stand-in for libGDX 0.9: a stage of actors over the 800x480 screen. A touch goes to the deepest
// actor under it that takes it; that actor gets the drags and the up. draw() records each visible
// actor with its bounds in screen pixels (y down), a long text cut.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import java.util.HashMap;
import java.util.Map;

public class Stage implements InputProcessor {
    private final Group root = new Group();
    private final Map<Integer, Actor> touchFocus = new HashMap<Integer, Actor>();
    private TextField keyboardFocus;

    /**
     * Stretch and batch are ignored and only the size is kept; libGDX builds its camera viewport
     * from them and draws with the batch.
     */
    public Stage(float width, float height, boolean stretch, SpriteBatch batch) {
        root.width = width;
        root.height = height;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public void removeActor(Actor actor) {
        root.removeActor(actor);
    }

    private void layout() {
        for (Actor actor : root.children)
            if (actor instanceof WidgetGroup)
                ((WidgetGroup) actor).layout();
    }

    public void act(float delta) {
        root.act(delta);
    }

    public void draw() {
        layout();
        for (Actor actor : root.children)
            describe(actor, 0, 0);
    }

    private void describe(Actor actor, float parentX, float parentY) {
        if (!actor.visible)
            return;
        float x = parentX + actor.x;
        float y = parentY + actor.y;
        StringBuilder line = new StringBuilder(actor.getClass().getSimpleName());
        if (actor.name != null)
            line.append(" name=").append(actor.name);
        String text = actor.describe();
        if (text != null)
            line.append(" text=\"").append((text.length() > 60 ? text.substring(0, 57) + "..." : text).replace("\n", "\\n")).append('"');
        if (actor instanceof Button && ((Button) actor).isChecked())
            line.append(" checked");
        if (actor.color.a != 1)
            line.append(" alpha=").append(actor.color.a);
        if (actor.scaleX != 1 || actor.scaleY != 1)
            line.append(" scale=").append(actor.scaleX).append(',').append(actor.scaleY);
        line.append(" at ").append(Math.round(x)).append(',').append(Math.round(root.height - y - actor.height))
            .append(' ').append(Math.round(actor.width)).append('x').append(Math.round(actor.height));
        Gdx.graphics.drawn.add(line.toString());
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).children)
                describe(child, x, y);
    }

    public Vector2 toStageCoordinates(int x, int y, Vector2 out) {
        return out.set(x * root.width / Gdx.graphics.getWidth(), (Gdx.graphics.getHeight() - y) * root.height / Gdx.graphics.getHeight());
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        layout();
        Vector2 point = toStageCoordinates(x, y, new Vector2());
        for (Actor actor = root.hit(point.x, point.y); actor != null; actor = actor.parent) {
            Vector2 local = actor.toLocalCoordinates(new Vector2(point.x, point.y));
            if (actor.touchDown(local.x, local.y, pointer)) {
                touchFocus.put(pointer, actor);
                // The stage sets keyboard focus here; in libGDX the text field claims it when
                // touched.
                if (actor instanceof TextField)
                    keyboardFocus = (TextField) actor;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        Actor actor = touchFocus.get(pointer);
        if (actor == null)
            return false;
        Vector2 local = actor.toLocalCoordinates(toStageCoordinates(x, y, new Vector2()));
        actor.touchDragged(local.x, local.y, pointer);
        return true;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        Actor actor = touchFocus.remove(pointer);
        if (actor == null)
            return false;
        Vector2 local = actor.toLocalCoordinates(toStageCoordinates(x, y, new Vector2()));
        actor.touchUp(local.x, local.y, pointer);
        return true;
    }

    @Override
    public boolean touchMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Ignored here; libGDX passes key presses to the actor with keyboard focus.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        if (keyboardFocus == null)
            return false;
        keyboardFocus.keyTyped(character);
        return true;
    }
}
