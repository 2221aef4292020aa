/*
 * Drives the editor on the design screen with scripted input lines and checks its dumps, the
 * shared text and the saved files. Each test starts from DESIGN. It picks an aspect in the left
 * row, centred at x 70, and changes its magnitudes with the right row at x 730. It then reads the
 * result from dump blocks, from the text after each "share:" line, or from files under the
 * temporary folder's effects directory. Dialog buttons and list rows are hit by fixed screen
 * points, so these tests depend on the exact layout.
 */
package com.pelbevex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.pelbevex.GameRun.DESIGN;
import static com.pelbevex.GameRun.SCROLL_TOP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EditorTest {
    /** Taps on the top row once it is scrolled up three times. */
    private static final String SAVE = "tap 70 20\nwait 0.1\n", LOAD = "tap 70 130\nwait 0.1\n", DELETE = "tap 70 240\nwait 0.1\n",
        SHARE = "tap 70 330\n", RESET = "tap 70 440\n";
    /**
     * Three drags of 460 pixels move the left row up 1380 pixels in all, just inside the 1390 that
     * an 1870-high row can scroll in a 480-high window.
     */
    private static final String TO_FILES = SCROLL_TOP + SCROLL_TOP + SCROLL_TOP;
    /** The dialogs' buttons. */
    private static final String ACCEPT = "tap 300 367\nwait 0.1\n", YES = "tap 300 342\nwait 0.1\n", NO = "tap 500 342\nwait 0.1\n",
        OK = "tap 400 342\nwait 0.1\n";

    /**
     * A fresh folder per test, which GameRun makes the working directory, so the settings file and
     * effects/ start out absent.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Resolves a name under effects/ in the test folder, where the game's save, load and delete
     * work; effect("") gives the directory itself.
     */
    private File effect(String name) {
        return new File(folder.getRoot(), "effects/" + name);
    }

    @Test
    public void anAspectThenAMagnitudeChangesTheEffectAndTheLabelShowsItThenFades() throws Exception {
        // Picks the first aspect and raises it one step, then picks the aspect at y 280 on the
        // right and the one at y 170 on the left, and finally idles 6.5 s.
        String output = GameRun.run(folder.getRoot(), DESIGN + "dump\ntap 70 60\ntap 730 60\nwait 0.1\ndump\ntap 730 280\ntap 70 170\nwait 0.1\ndump\nwait 6.5\ndump\n");
        List<String> dumps = GameRun.dumps(output);

        // The first dump fixes the layout the taps rely on: the left row is 1870 high at x 20 and
        // the right row 1320 high at x 680.
        assertTrue(dumps.get(0), dumps.get(0).contains("ButtonScroller at 20,0 100x1870") && dumps.get(0).contains("ButtonScroller at 680,0 100x1320"));
        // One step raises each of the five shown values by 1, from 100 80 60 40 20 to 101 81 61 41
        // 21, and the aspect picked at y 60 stays checked.
        assertTrue(dumps.get(1), dumps.get(1).contains("Label text=\"101 81 61 41 21\" at 0,0")
            && dumps.get(1).contains("IconButton checked alpha=0.5 at 20,10 100x100\n  Image text=\"sizx\""));
        // point 1 up, then the size Y toggle unchecks size X and blanks the label
        assertTrue(dumps.get(2), dumps.get(2).contains("Label text=\"\"") && dumps.get(2).contains("IconButton alpha=0.5 at 20,10 100x100")
            && dumps.get(2).contains("IconButton checked alpha=0.5 at 20,120 100x100"));
        // After 6.5 s with no input the label is still there, but blank and fully faded.
        assertTrue(dumps.get(3), dumps.get(3).contains("Label text=\"\" alpha=0.0"));
    }

    @Test
    public void magnitudesScaleByTheAspectAndClamp() throws Exception {
        // Picks the aspect at y 280, steps it up 11 times, then picks the first aspect and steps
        // it down 250 times, then steps the aspect at y 390.
        String output = GameRun.run(folder.getRoot(), DESIGN + "tap 70 280\ntap 730 60\nwait 0.1\ndump\n"
            + "tap 730 60\n".repeat(10) + "wait 0.1\ndump\ntap 70 60\n" + "tap 730 170\n".repeat(250) + "wait 0.1\ndump\n"
            + "tap 70 390\ntap 730 390\nwait 0.1\ndump\n");
        List<String> dumps = GameRun.dumps(output);

        // One step shows 110 for every point.
        assertTrue(dumps.get(0), dumps.get(0).contains("Label text=\"110 110 110 110 110\""));
        // Eleven steps would pass 200, so the values stop at 200, the upper clamp.
        assertTrue(dumps.get(1), dumps.get(1).contains("Label text=\"200 200 200 200 200\""));
        // 250 one-unit steps down from 100 80 60 40 20 would go far below -100, so every point is
        // pinned at -100.
        assertTrue(dumps.get(2), dumps.get(2).contains("Label text=\"-100 -100 -100 -100 -100\""));
        // life, point 2 up by 0.1
        assertTrue(dumps.get(3), dumps.get(3).contains("Label text=\"100 100 80 70 60\""));
    }

    @Test
    public void hueWrapsAndValueRoundTripsThroughTheTint() throws Exception {
        // The hue control is two scrolls up in the left row; three down steps are shared, then one
        // up step is shared again.
        String hue = SCROLL_TOP + SCROLL_TOP + "tap 70 130\n";
        String output = GameRun.run(folder.getRoot(), DESIGN + hue + "tap 730 170\n".repeat(3) + SCROLL_TOP + SHARE
            + "tap 730 60\n" + SHARE);
        // Splitting on the header makes shared[1] the text after the first share and shared[2] the
        // text after the second; shared[0] holds everything printed before them.
        String[] shared = output.split("share:\n");

        // Tint lines are compared by their exact float text, so any change to the hue step or its
        // rounding fails here.
        assertTrue(shared[1], shared[1].contains("tint: 1.0 0.0 0.11764706 1.0 0.13333334 0.0 "));
        assertTrue(shared[2], shared[2].contains("tint: 1.0 0.003921569 0.0 1.0 0.25490198 0.0 "));

        // A second run starts again from a fresh design screen and repeats the pattern with the
        // value control: one step down, share, one step up, share.
        String value = SCROLL_TOP + SCROLL_TOP + "tap 70 350\n";
        output = GameRun.run(folder.getRoot(), DESIGN + value + "tap 730 170\n" + SCROLL_TOP + SHARE + "tap 730 60\n" + SHARE);
        shared = output.split("share:\n");
        assertTrue(shared[1], shared[1].contains("tint: 0.9019608 0.22352941 0.0 "));
        assertTrue(shared[2], shared[2].contains("tint: 1.0 0.24705882 0.0 "));
    }

    @Test
    public void shareHandsTheEffectsTextToThePlatform() throws Exception {
        // Raises the first aspect one step, then scrolls to the file buttons and shares.
        String output = GameRun.run(folder.getRoot(), DESIGN + "tap 70 60\ntap 730 60\n" + TO_FILES + SHARE);

        // The \d* after each scaleX number allows for float digits beyond the second decimal,
        // while scaleY must still print exactly 1.0 0.8 0.6 0.4 0.2.
        assertTrue(output, output.matches("(?s).*share:\nname: plasma\nimage: particle.png\ncontinuous: true\nduration: 3000.0\n"
            + "scaleX: 1.01\\d* 0.81\\d* 0.61\\d* 0.41\\d* 0.21\\d*\nscaleY: 1.0 0.8 0.6 0.4 0.2\n.*tint: .*"));
    }

    @Test
    public void resetBringsTheBaseEffectBackAtTheCentre() throws Exception {
        // A run with no edits yields the base effect's shared text, which serves as the reference.
        String base = GameRun.run(folder.getRoot(), DESIGN + TO_FILES + SHARE).split("share:\n")[1];
        // This run changes a magnitude and moves the effect to 400,100 before Reset, so each
        // assertion below proves one part was undone.
        String output = GameRun.run(folder.getRoot(), DESIGN + "tap 70 60\ntap 730 60\ntap 400 100\n" + TO_FILES + RESET + "wait 0.1\ndump\n" + SHARE);

        // 400,240 is the centre of the 800x480 window.
        assertEquals("400,240", GameRun.effectAt(GameRun.dumps(output).get(0)));
        assertTrue(output, output.contains("Label text=\"\" at 0,0"));
        assertEquals(base, output.split("share:\n")[1]);
    }

    @Test
    public void saveFiltersTheNameDefaultsItAndAsksBeforeOverwriting() throws Exception {
        // Types "my/fx!" and accepts it as myfx; accepts again with no name typed, which must
        // create NewFileName; picks myfx and declines the overwrite; then raises the magnitude
        // once more and overwrites myfx with YES.
        String output = GameRun.run(folder.getRoot(), DESIGN + "tap 70 60\ntap 730 60\n" + TO_FILES + SAVE + "dump\ntap 480 88\ntype my/fx!\nkey 66\n"
            + ACCEPT + SAVE + "dump\n" + ACCEPT + SAVE + "tap 300 145\n" + ACCEPT + "dump\n" + NO + "tap 730 60\n" + SAVE + "tap 300 145\n" + ACCEPT + YES);
        List<String> dumps = GameRun.dumps(output);

        assertTrue(dumps.get(0), dumps.get(0).contains("TextButton text=\"Select File to Save:\"") && dumps.get(0).contains("List name=list text=\"\""));
        // Tapping the name field reports the keyboard shown, and the key sent after typing hides
        // it.
        assertTrue(output, output.contains("keyboard shown\nkeyboard hidden\n"));
        assertTrue(dumps.get(1), dumps.get(1).contains("List name=list text=\"myfx | selected myfx\""));
        assertTrue(dumps.get(2), dumps.get(2).contains("Label text=\"Overwrite myfx?\""));
        // NewFileName was saved after one step, so it keeps 1.01.
        assertTrue(Files.readString(effect("NewFileName").toPath()).contains("\nscaleX: 1.01 "));
        // myfx was overwritten after a second step, so it must now start with 1.02.
        assertTrue(Files.readString(effect("myfx").toPath()), Files.readString(effect("myfx").toPath()).startsWith("name: plasma\nimage: particle.png\ncontinuous: true\nduration: 3000.0\nscaleX: 1.02"));
        assertTrue(output, output.contains("overlay hidden\n") && output.endsWith("overlay shown\n"));
    }

    @Test
    public void loadListsTheFilesAndLoadsThePickAtTheCentre() throws Exception {
        // With no effects directory, Load shows "No files found", and OK closes it without leaving
        // a MessageDialog behind.
        String none = GameRun.run(folder.getRoot(), DESIGN + TO_FILES + LOAD + "dump\n" + OK + "dump\n");
        assertTrue(none, GameRun.dumps(none).get(0).contains("TextButton text=\"No files found\""));
        assertFalse(none, GameRun.dumps(none).get(1).contains("MessageDialog"));

        // Two copies of the packaged base effect are renamed inside, so the loaded one can be told
        // apart by its name in the dump.
        effect("").mkdirs();
        Files.writeString(effect("b").toPath(), Files.readString(new File("src/main/resources/data/base.p").toPath()).replace("plasma", "bee"));
        Files.writeString(effect("a").toPath(), Files.readString(new File("src/main/resources/data/base.p").toPath()).replace("plasma", "ant"));
        // The effect is first moved to 400,100, so loading must bring it back to 400,240; typing
        // "c", a name with no file, must give "File not found".
        String output = GameRun.run(folder.getRoot(), DESIGN + "tap 400 100\n" + TO_FILES + LOAD + "dump\ntap 300 177\n" + ACCEPT + "dump\n"
            + LOAD + "tap 480 88\ntype c\n" + ACCEPT + "dump\n" + OK);
        List<String> dumps = GameRun.dumps(output);
        // a is listed before b, although b was written first, and a is preselected.
        assertTrue(dumps.get(0), dumps.get(0).contains("TextButton text=\"Select File to Load:\"") && dumps.get(0).contains("List name=list text=\"a, b | selected a\""));
        assertTrue(dumps.get(1), dumps.get(1).contains("effect bee at 400,240"));
        assertTrue(dumps.get(2), dumps.get(2).contains("TextButton text=\"File not found\""));
    }

    @Test
    public void deleteAsksFirstAndRemovesTheFile() throws Exception {
        String none = GameRun.run(folder.getRoot(), DESIGN + TO_FILES + DELETE + "dump\n" + OK);
        assertTrue(none, GameRun.dumps(none).get(0).contains("TextButton text=\"No files found\""));

        effect("a").createNewFile();
        effect("b").createNewFile();
        // Picks b and declines, then types x to get "File not found", then picks b again and
        // confirms with YES.
        String output = GameRun.run(folder.getRoot(), DESIGN + TO_FILES + DELETE + "tap 300 177\n" + ACCEPT + "dump\n" + NO
            + DELETE + "tap 480 88\ntype x\n" + ACCEPT + "dump\n" + OK + DELETE + "tap 300 177\n" + ACCEPT + YES + "dump\n");
        List<String> dumps = GameRun.dumps(output);
        assertTrue(dumps.get(0), dumps.get(0).contains("Label text=\"Delete b?\""));
        assertTrue(dumps.get(1), dumps.get(1).contains("TextButton text=\"File not found\""));
        // After YES no dialog of any kind is left on screen, and only b is gone.
        assertFalse(dumps.get(2), dumps.get(2).contains("Dialog"));
        assertTrue(effect("a").exists());
        assertFalse(effect("b").exists());
    }
}
