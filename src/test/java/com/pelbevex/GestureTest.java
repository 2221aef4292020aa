/*
 * Checks touch handling on the design screen: taps and drags move the effect, and a long press
 * hides and restores the control rows. Drags and flings scroll the rows only within their limits,
 * and idling hides the rows while the effect moves on its own. Row positions come from the y in
 * each ButtonScroller dump line, and effect positions from GameRun.effectAt.
 */
package com.pelbevex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.List;

import static com.pelbevex.GameRun.DESIGN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class GestureTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Gives the y of the row at the given x; with no match the whole dump is returned, so
     * assertEquals fails and prints it.
     */
    private static String rowTop(String dump, int x) {
        return dump.replaceAll("(?s).*\n  ButtonScroller at " + x + ",(-?\\d+) .*", "$1");
    }

    @Test
    public void tapsAndDragsMoveTheEffectLongPressTogglesTheControlsAndBackLeaves() throws Exception {
        // A tap moves the effect and so does a drag; then two 2.1 s presses at the centre hide and
        // restore the rows, and a key event goes back to the menu.
        String output = GameRun.run(folder.getRoot(), DESIGN + "tap 400 100\ndump\ndown 400 300\ndrag 450 300\ndrag 500 320\nwait 0.2\nup 500 320\ndump\n"
            + "down 400 240\nwait 2.1\nup 400 240\ndump\ndown 400 240\nwait 2.1\nup 400 240\ndump\nkey 4\nwait 0.1\ndump\n");
        List<String> dumps = GameRun.dumps(output);

        assertEquals("400,100", GameRun.effectAt(dumps.get(0)));
        assertEquals("500,320", GameRun.effectAt(dumps.get(1)));
        assertFalse(dumps.get(2), dumps.get(2).contains("ButtonScroller"));
        assertTrue(dumps.get(3), dumps.get(3).contains("ButtonScroller"));
        // Neither long press moves the effect away from where the drag left it.
        assertEquals("500,320", GameRun.effectAt(dumps.get(3)));
        assertTrue(dumps.get(4), dumps.get(4).startsWith("screen MenuScreen"));
    }

    @Test
    public void dragsFlingsAndTwoFingersScrollTheRowsWithinTheirLimits() throws Exception {
        // Scrolls the right row down, up by 200, and up again without the pause so it flings; then
        // two fingers drag both rows at once.
        String output = GameRun.run(folder.getRoot(), DESIGN + "down 730 200\ndrag 730 300\ndrag 730 400\nwait 0.2\nup 730 400\ndump\n"
            + "down 730 400\ndrag 730 300\ndrag 730 200\nwait 0.2\nup 730 200\ndump\n"
            + "down 730 400\ndrag 730 300\ndrag 730 200\nup 730 200\nwait 2\ndump\n"
            + "down 70 400 0\ndown 730 400 1\ndrag 70 390 0\ndrag 70 300 0\ndrag 730 500 1\nup 730 500 1\nwait 0.2\nup 70 300 0\ndump\n");
        List<String> dumps = GameRun.dumps(output);

        // Dragging down from the top is held at 0.
        assertEquals("0", rowTop(dumps.get(0), 680));
        assertEquals("-200", rowTop(dumps.get(1), 680));
        // The fling runs to -840, which is the 1320-high row minus the 480-high window.
        assertEquals("-840", rowTop(dumps.get(2), 680));
        // Finger 0 drags the left row up 100 pixels but ends at -90; finger 1 drags the right row
        // 100 down, from -840 to -740.
        assertEquals("-90", rowTop(dumps.get(3), 20));
        assertEquals("-740", rowTop(dumps.get(3), 680));
    }

    @Test
    public void idleHidesTheControlsAndTheEffectWandersUntilTheNextTouch() throws Exception {
        // The rows are still shown after 19.5 s of no input and gone by 20.5 s; the effect moves
        // between the next two dumps, and a tap brings the rows back.
        String output = GameRun.run(folder.getRoot(), DESIGN + "wait 19.5\ndump\nwait 1\ndump\nwait 0.5\ndump\ntap 300 300\ndump\n");
        List<String> dumps = GameRun.dumps(output);

        assertTrue(dumps.get(0), dumps.get(0).contains("ButtonScroller"));
        assertFalse(dumps.get(1), dumps.get(1).contains("ButtonScroller"));
        assertNotEquals(GameRun.effectAt(dumps.get(1)), GameRun.effectAt(dumps.get(2)));
        assertTrue(dumps.get(3), dumps.get(3).contains("ButtonScroller"));
        // The tap that restores the controls does not also move the effect to the tap point.
        assertNotEquals("300,300", GameRun.effectAt(dumps.get(3)));
    }
}
