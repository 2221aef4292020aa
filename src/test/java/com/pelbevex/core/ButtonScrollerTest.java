/*
 * Builds a ButtonScroller with ten 100-pixel-high buttons and checks that clampScroll keeps its y
 * between -620 and 0 and leaves x at the constructor's 680.
 */
package com.pelbevex.core;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ButtonScrollerTest {
    private static ButtonScroller scroller(int buttons, float height) {
        Textures.skin = new Skin(new FileHandle("data/uiskin.json", null), null);
        ButtonScroller scroller = new ButtonScroller(680f);
        for (int i = 0; i < buttons; i++) {
            Button button = new Button(null);
            button.width = 100f;
            button.height = height;
            scroller.addActor(button);
        }
        return scroller;
    }

    @Test
    public void scrollingStopsAtBothEnds() {
        ButtonScroller scroller = scroller(10, 100f);

        assertEquals(-620f, scroller.y, 0f);
        // Each step lowers y by the amount, then clamps it: -620 + 100 = -520 is in range, so
        // false; -520 + 1000 = 480 is cut to 0, so true; 0 - 2000 is cut to -620, so true.
        assertFalse(scroller.clampScroll(-100f));
        assertEquals(-520f, scroller.y, 0f);
        assertTrue(scroller.clampScroll(-1000f));
        assertEquals(0f, scroller.y, 0f);
        assertTrue(scroller.clampScroll(2000f));
        assertEquals(-620f, scroller.y, 0f);
        assertEquals(680f, scroller.x, 0f);
    }
}
