/*
 * Lays out child Buttons in a single column or row, with a 10-pixel gap before each one, and keeps
 * the group anchored to a fixed top-left origin. Each Button added grows the group, re-places
 * every button from the start, and moves the group so its top edge sits at origin.y. clampScroll
 * then moves the group by a vertical delta but keeps it within the origin and screen limits.
 */
package com.pelbevex.core;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;

public final class ButtonScroller extends Button {
    /**
     * Top-left anchor of the group: x is the constructor's originX and y is 480, the top edge.
     */
    private Vector2 origin;
    /**
     * Created on the first Button added, so it stays null until then.
     */
    private Array<Button> buttons;

    private int orientation = 1;            // 0 - horizontal, 1 - vertical

    public ButtonScroller(float originX) {
        super(Textures.skin.getStyle("default-transparent", ButtonStyle.class));
        origin = new Vector2(originX, 480f);
        buttons = null;
    }

    @Override
    public void addActor(Actor actor) {
        if (actor == null)
            return;

        if (actor instanceof Button) {
            if (buttons == null)
                buttons = new Array<Button>();

            // Each button adds its own extent plus a 10-pixel gap along the layout axis, while the
            // cross axis takes the widest or tallest button.
            if (orientation == 0) {
                width += actor.width + 10f;                             // horizontal orientation
                height = Math.max(height, actor.height);
            }
            else {
                height += actor.height + 10f;                             // vertical orientation
                width = Math.max(width, actor.width);
            }

            buttons.add((Button) actor);
            super.addActor(actor);

            int count = buttons.size;
            float px = 10f;
            // Placement starts 10 pixels below the top. If height started at 0, two 50-high
            // buttons give height 120, so the first gets y 60, py drops to 50, and the second gets
            // y 0.
            float py = height - 10f;

            for (int i = 0; i < count; i++) {
                Button button = buttons.get(i);

                if (orientation == 0) {
                    button.y = (height - button.height) / 2f;
                    button.x = px;

                    px += 10f + button.width;
                }
                else {
                    button.x = (width - button.width) / 2f;
                    button.y = (py - button.height);

                    py -= 10f + button.height;
                }
            }

            // The group's top edge is pinned to origin.y, so a taller group extends further below
            // it.
            x = origin.x;
            y = origin.y - height;
        }
        else
            super.addActor(actor);
    }

    // if the original position is beyond limits, clamp the position at limits;
    // returns true only when both axes were clamped
    public boolean clampScroll(float deltaY) {
        float originalX = 0;
        // This is the position the delta would give; it is accepted only when it stays inside the
        // limits below.
        float originalY = y - deltaY;

        boolean clamped = true;

        // With originalX fixed at 0, this only keeps x between 800 - width and origin.x.
        if (x + originalX >= origin.x) {
            x = origin.x;
        }
        else if (x + originalX <= 800f - width) {
            x = 800f - width;
        }
        else {
            x = x + originalX;
            clamped = false;
        }

        // The group's bottom may not rise above 0 and its top may not drop below origin.y. With
        // height 600 and origin.y 480, y stays in -120..0, so y -120 with delta 50 gives -170,
        // which is clamped back to -120.
        if (originalY > 0f) {
            y = 0;
        }
        else if (originalY + height < origin.y) {
            y = origin.y - height;
        }
        else {
            y = originalY;
            clamped = false;
        }

        return clamped;
    }
}
