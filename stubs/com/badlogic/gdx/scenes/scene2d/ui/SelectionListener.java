// Stand-in for libGDX 0.9: called when a list item is selected.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface SelectionListener {
    public void selected(Actor actor, int index, String value);
}
