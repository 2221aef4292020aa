// Stand-in for libGDX 0.9: called when a button is clicked.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ClickListener {
    public void click(Actor actor, float x, float y);
}
