/*
 * Saves three non-continuous copies of the base effect under effects/, opens watch mode with a
 * tap, then dumps every half second for 80 seconds. Every dump must be an EffectScreen without the
 * scroller. The effects must run plasma first, then the saved ones in file order, wrapping round.
 * They must appear at more than 20 distinct points.
 */
package com.pelbevex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WatchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void watchPlaysEachSavedEffectInTurnAlongThePaths() throws Exception {
        String base = Files.readString(new File("src/main/resources/data/base.p").toPath());
        new File(folder.getRoot(), "effects").mkdirs();
        for (String name : new String[] {"cat", "ant", "bee"})
            Files.writeString(new File(folder.getRoot(), "effects/" + name.charAt(0)).toPath(), base.replace("plasma", name).replace("continuous: true", "continuous: false"));
        String output = GameRun.run(folder.getRoot(), "wait 2.5\ntap 190 60\n" + "wait 0.5\ndump\n".repeat(160));
        List<String> dumps = GameRun.dumps(output);

        StringBuilder turns = new StringBuilder();
        Set<String> places = new LinkedHashSet<String>();
        for (String dump : dumps) {
            assertFalse(dump, dump.contains("ButtonScroller"));
            String name = dump.replaceAll("(?s).*\n  effect (\\w+) at.*", "$1");
            if (turns.length() == 0 || !turns.toString().endsWith(name + " "))
                turns.append(name).append(' ');
            places.add(GameRun.effectAt(dump));
        }
        assertTrue(turns.toString(), turns.toString().startsWith("plasma ant bee cat ant "));
        assertTrue(places.toString(), places.size() > 20);
        assertEquals(dumps.size(), output.split("screen EffectScreen").length - 1);
    }
}
