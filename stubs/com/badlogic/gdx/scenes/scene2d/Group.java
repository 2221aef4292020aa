// Stand-in for libGDX 0.9: an actor holding children.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    public final List<Actor> children = new ArrayList<Actor>();

    public void addActor(Actor actor) {
        if (actor.parent != null)
            actor.parent.removeActor(actor);
        children.add(actor);
        actor.parent = this;
    }

    public void removeActor(Actor actor) {
        if (children.remove(actor))
            actor.parent = null;
    }

    @Override
    public void act(float delta) {
        for (Actor child : new ArrayList<Actor>(children))
            child.act(delta);
    }

    @Override
    public Actor hit(float x, float y) {
        if (!visible || !touchable)
            return null;
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            // Only the position is subtracted; libGDX also undoes the child's scale and rotation.
            Actor hit = child.hit(x - child.x, y - child.y);
            if (hit != null)
                return hit;
        }
        return super.hit(x, y);
    }
}
