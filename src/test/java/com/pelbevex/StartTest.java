/*
 * Runs the game for 1.2 seconds and dumps at 0.9 and at 1.2 seconds. The splash must still be up
 * at the first dump and the menu at the second. Every atlas region in Textures must be loaded, and
 * the menu must hold five IconButtons.
 */
package com.pelbevex;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.pelbevex.core.Textures;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void splashLoadsTheAssetsThenShowsTheMenuAfterOneSecond() throws Exception {
        List<String> dumps = GameRun.dumps(GameRun.run(folder.getRoot(), "wait 0.9\ndump\nwait 0.3\ndump\n"));

        assertTrue(dumps.get(0), dumps.get(0).startsWith("screen SplashScreen\n  region gushiku256.png at 272,112 256x256"));
        assertTrue(dumps.get(1), dumps.get(1).startsWith("screen MenuScreen\n  region basicbg at 0,0 800x480"));
        for (Field field : Textures.class.getFields())
            if (field.getType() == AtlasRegion.class)
                assertNotNull(field.getName(), field.get(null));
        // Split gives one more piece than there are matches, hence the minus one; the names may
        // repeat, since only the total is checked.
        assertEquals(5, dumps.get(1).split("IconButton name=(watch|explore|learn|about|exit) ").length - 1);
    }
}
