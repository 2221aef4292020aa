/*
 * Launches the game with a copy of the base effect handed in and checks three dumps. The first
 * shows that effect on an EffectScreen at 400,240. After the back key the MenuScreen shows its
 * plasma effect. After pause and resume the handed-in effect is back.
 */
package com.pelbevex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertTrue;

public class OpenEffectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anEffectHandedInShowsAtTheStartAndAgainWhenTheGameResumes() throws Exception {
        File shared = folder.newFile("shared.p");
        // Renaming plasma to gift lets the dumps tell the handed-in effect apart from the menu's.
        Files.writeString(shared.toPath(), Files.readString(new File("src/main/resources/data/base.p").toPath()).replace("plasma", "gift"));
        // Key 4 is BACK, and wait 1.2 renders 72 frames.
        String output = GameRun.run(folder.getRoot(), "wait 1.2\ndump\nkey 4\nwait 0.1\ndump\npause\nresume\nwait 0.1\ndump\n", shared.getPath());
        List<String> dumps = GameRun.dumps(output);

        assertTrue(dumps.get(0), dumps.get(0).startsWith("screen EffectScreen\n  region basicbg at 0,0 800x480\n  effect gift at 400,240\n"));
        assertTrue(dumps.get(1), dumps.get(1).startsWith("screen MenuScreen\n  region basicbg at 0,0 800x480\n  effect plasma"));
        assertTrue(dumps.get(2), dumps.get(2).startsWith("screen EffectScreen\n  region basicbg at 0,0 800x480\n  effect gift at 400,240\n"));
    }
}
