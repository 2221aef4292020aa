/*
 * Checks the menu: the intro, the saved toggles, the music and periodic sound, the learn and about
 * pages, exit, and the debug screen. Each run starts the game fresh in the test's folder; a second
 * run in the same test reads the settings file the first one left, which is how a restart is
 * tested. Sounds, music, vibration and the overlay show up as printed lines between the dumps.
 */
package com.pelbevex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class MenuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void introSlidesTheButtonsAndGrowsTheTitleOnceAndAMissMovesTheEffect() throws Exception {
        // Dumps at 1.5 s, during the intro, and at 3.5 s, after it; the tap at 400,420 misses
        // every button; 190,60 opens the watch screen, and the key event leaves it.
        String output = GameRun.run(folder.getRoot(), "wait 1.5\ndump\nwait 2\ndump\ntap 400 420\ndump\ntap 190 60\nkey 4\nwait 0.1\ndump\n");
        List<String> dumps = GameRun.dumps(output);

        // During the intro the watch button has not yet reached its resting place, and the title
        // is still fading in and scaled.
        assertFalse(dumps.get(0), dumps.get(0).contains("IconButton name=watch alpha=0.75 at 100,20 180x80"));
        assertTrue(dumps.get(0), dumps.get(0).matches("(?s).*Image text=\"titletext\" alpha=0\\.\\d+ scale=[\\d.]+,[\\d.]+ at.*"));
        assertTrue(dumps.get(1), dumps.get(1).contains("IconButton name=watch alpha=0.75 at 100,20 180x80"));
        assertTrue(dumps.get(1), dumps.get(1).contains("IconButton name=exit alpha=0.75 at 310,320 180x80"));
        assertTrue(dumps.get(1), dumps.get(1).contains("Image text=\"titletext\" at 250,140 300x100"));
        assertEquals("400,420", GameRun.effectAt(dumps.get(2)));
        // back from the watch screen: a new menu without the intro
        assertTrue(dumps.get(3), dumps.get(3).startsWith("screen MenuScreen") && dumps.get(3).contains("IconButton name=watch alpha=0.75 at 100,20"));
    }

    @Test
    public void togglesFlipSaveAndAreObeyedAfterARestart() throws Exception {
        // 688,352 and 628,352 are the centres of the 56-wide sound and vibrate buttons at 660,324
        // and 600,324; 120,280 is the about button.
        String soundOff = GameRun.run(folder.getRoot(), "wait 2.5\ntap 688 352\ntap 628 352\ndump\ntap 120 280\n");
        assertTrue(soundOff, soundOff.contains("IconButton name=sound checked alpha=0.75 at 660,324 56x56\n  Image text=\"disabled\" at 660,324"));
        // turning vibration off neither clicks nor vibrates; the about button then clicks silently
        assertFalse(soundOff, soundOff.contains("sound data/TickFlimbo.ogg"));
        assertFalse(soundOff, soundOff.contains("vibrate 25"));
        // Only sound and vibration are off; music and the editor flag keep their defaults, in
        // load()'s order.
        assertEquals("false false true false\n", Files.readString(new File(folder.getRoot(), "settings").toPath()));

        // The restart reads that file back, turns sound on again, then taps music at 758,352
        // twice, 0.1 s apart.
        String restarted = GameRun.run(folder.getRoot(), "wait 2.5\ndump\ntap 688 352\ntap 758 352\nwait 0.1\ntap 758 352\n");
        assertTrue(restarted, restarted.contains("IconButton name=vibrate alpha=0.75 at 600,324 56x56\n  Image text=\"disabled\""));
        // with sound off the periodic sound is silent too
        assertFalse(restarted, restarted.substring(0, restarted.indexOf("screen ")).contains("sound data/Silence.ogg"));
        assertTrue(restarted, GameRun.dumps(restarted).get(0).endsWith("IconButton name=music alpha=0.75 at 730,324 56x56\n"));
        // sound on again clicks; music clicks both ways, off stops the track, on again plays the next one
        assertTrue(restarted, restarted.contains("sound data/TickFlimbo.ogg\nsound data/TickFlimbo.ogg\nmusic stop data/FO-TheGreatUnknown.ogg\n"
            + "sound data/TickFlimbo.ogg\nmusic play data/FO-TheTalk.ogg\n"));
        assertFalse(restarted, restarted.contains("vibrate 25"));
    }

    @Test
    public void musicPlaysTheTracksInTurnAndThePeriodicSoundEveryOneAndAHalfSeconds() throws Exception {
        // A single run with 12 s of idle time on the menu.
        String output = GameRun.run(folder.getRoot(), "wait 12\n");

        assertTrue(output, output.startsWith("music play data/FO-TheGreatUnknown.ogg\n"));
        // The track names must first appear in the order GreatUnknown, TheTalk, Atlantis.
        assertTrue(output, output.matches("(?s)[^\n]*GreatUnknown[^T]*music play data/FO-TheTalk.ogg\n.*music play data/FO-Atlantis.ogg\n.*"));
        // split gives one more piece than there are matches; every line ends with a newline, so
        // the last piece is never empty or dropped.
        assertEquals(7, output.split("sound data/Silence.ogg").length - 1);
    }

    @Test
    public void learnAndAboutScrollByThemselvesUntilTouchedAndBackReturns() throws Exception {
        // Learn is at 680,280 and about at 120,280; each page is dumped just after opening, after
        // a long wait, and 1 s after a touch.
        String output = GameRun.run(folder.getRoot(), "wait 2.5\ntap 680 280\nwait 0.1\ndump\nwait 15\ndump\ntap 400 240\nwait 1\ndump\nkey 4\n"
            + "tap 120 280\nwait 0.1\ndump\nwait 7.5\ndump\ntap 400 240\nwait 1\ndump\ntap 750 430\nwait 0.1\ndump\n");
        List<String> dumps = GameRun.dumps(output);

        assertTrue(dumps.get(0), dumps.get(0).startsWith("screen ScrollPaneScreen") && dumps.get(0).contains("Label text=\"OVERVIEW\""));
        assertTrue(dumps.get(0), dumps.get(0).contains("Image text=\"sizx\"") && dumps.get(0).contains("IconButton name=back"));
        // page is 0 then 3, so dumps 1 and 2 are compared for learn and dumps 4 and 5 for about.
        for (int page = 0; page < 6; page += 3) {
            // Captures the pane's y and the y of its first child; after the wait the child's y
            // must be below the pane's, so the text has scrolled on its own.
            String[] tops = dumps.get(page + 1).replaceAll("(?s).*FlickScrollPane at 0,(\\d+) [^\n]*\n  \\w+ [^\n]* at 0,(-?\\d+) .*", "$1 $2").split(" ");
            assertTrue(dumps.get(page + 1), Integer.parseInt(tops[1]) < Integer.parseInt(tops[0]));
            // Everything before the first region line, and below everything after the last, must
            // match before and after the touch, so the touch stopped the scrolling.
            assertEquals(dumps.get(page + 1).replaceAll("(?s)\n  region.*", ""), dumps.get(page + 2).replaceAll("(?s)\n  region.*", ""));
            assertEquals(dumps.get(page + 1).replaceAll("(?s).*\n  region", ""), dumps.get(page + 2).replaceAll("(?s).*\n  region", ""));
        }
        // The about page's text ends with " v1.0", the value of Settings.version.
        assertTrue(dumps.get(3), dumps.get(3).startsWith("screen MessageScreen") && dumps.get(3).matches("(?s).*TextButton text=\"[^\n]* v1\\.0\" at 0,0 .*"));
        // The tap at 750,430 is the back button.
        assertTrue(dumps.get(6), dumps.get(6).startsWith("screen MenuScreen"));
    }

    @Test
    public void exitSavesTheSettingsAndEndsTheGame() throws Exception {
        // Exit at 400,360 ends the game before the dump is read, so no screen line is printed, yet
        // the settings file is written.
        String output = GameRun.run(folder.getRoot(), "wait 2.5\ntap 400 360\ndump\n");

        assertTrue(new File(folder.getRoot(), "settings").exists());
        assertFalse(output, output.contains("screen "));
    }

    @Test
    public void debugOpensTheTestScreenWhoseButtonsThrowOrGoBack() throws Exception {
        // With the debug argument, the button at 90,440 opens the test screen, and its button at
        // 400,276 returns to the menu.
        String output = GameRun.run(folder.getRoot(), "wait 2.5\ntap 90 440\nwait 0.1\ndump\ntap 400 276\nwait 0.1\ndump\n", "debug");
        List<String> dumps = GameRun.dumps(output);
        assertTrue(dumps.get(0), dumps.get(0).contains("TextButton text=\"Exception\" at 318,178"));
        assertTrue(dumps.get(1), dumps.get(1).startsWith("screen MenuScreen") && dumps.get(1).contains("name=debug text=\"DEBUG\""));

        // The button at 400,204 throws; the exception passes out of main and run() after the
        // streams are restored.
        RuntimeException thrown = assertThrows(RuntimeException.class,
            () -> GameRun.run(folder.getRoot(), "wait 2.5\ntap 90 440\ntap 400 204\n", "debug"));
        assertEquals("ForcedRunTimeExceptionThrown!", thrown.getMessage());
        // A run without the argument must not show the DEBUG button, which holds only because
        // run() clears Settings.debug.
        assertFalse(GameRun.run(folder.getRoot(), "wait 2.5\ndump\n").contains("DEBUG"));
    }
}
