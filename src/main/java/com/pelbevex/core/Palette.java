/*
 * Shared colours and the list of music files that MusicPlayer cycles through.
 */
package com.pelbevex.core;

import com.badlogic.gdx.graphics.Color;

public final class Palette {
    public static final Color darkRed = new Color(191f / 255f, 0, 0, 1);
    public static final Color lightRed = new Color(1, 64f / 255f, 64f / 255f, 1);

    /**
     * MusicPlayer plays these in order, starting from the second entry.
     */
    public static final String[] musicTracks = { "data/FO-Atlantis.ogg", "data/FO-TheGreatUnknown.ogg", "data/FO-TheTalk.ogg" };
}
