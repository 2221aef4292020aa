/*
 * Plays Palette.musicTracks in a loop. update is polled each frame: with music on, it loads and
 * starts the next track when none is loaded or the current one has stopped. With music off, it
 * stops and releases the current track.
 */
package com.pelbevex.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public final class MusicPlayer {
    private Music track;
    private int trackIndex;

    private final static int ACTIVATED = 1;

    /**
     * Static, so it is shared by every instance. Each constructor sets it to ACTIVATED.
     */
    private static int active;          // 1 - on

    public MusicPlayer() {
        active = ACTIVATED;
        trackIndex = 0;
    }

    private Music nextTrack() {
        // The index advances before loading, so from 0 the order with three tracks is 1, 2, 0, 1
        // and so on.
        trackIndex++;

        if (trackIndex >= Palette.musicTracks.length)
            trackIndex = 0;

        // A new Music is created on each call. The caller disposes the previous one first.
        return Gdx.audio.newMusic(Gdx.files.internal(Palette.musicTracks[trackIndex]));
    }

    public void update() {
        if (active == ACTIVATED) {
            if (Settings.musicOn) {
                if (track != null) {
                    if (!track.isPlaying()) {
                        // The finished track is released before the next one replaces it.
                        track.dispose();

                        track = nextTrack();

                        if (track != null) {
                            track.play();
                        }
                    }
                } else {
                    // no track loaded yet: start the next one
                    track = nextTrack();

                    if (track != null) {
                        track.play();
                    }
                }
            } else if (track != null) {
                // music is off: stop and release the current track
                if (track.isPlaying())
                    track.stop();

                // Clearing the track means that turning music back on starts the next track in the
                // list.
                track.dispose();
                track = null;
            }
        }
    }
}
