/*
 * Wraps a Sound that can be null. play starts it at full volume, records the returned play id and
 * marks the effect as playing.
 */
package com.pelbevex.core;

import com.badlogic.gdx.audio.Sound;

public final class SoundEffect {
    private Sound sound;
    private long playId;
    private int state;
    private float volume;
    private static int stateIdle = 0;
    private static int statePlaying = 1;
    private static int stateLoaded = 2;
    private static int stateDone = 3;

    public SoundEffect(Sound file) {
        sound = file;
        state = stateIdle;
    }

    public void play() {
        // With no Sound, play does nothing and the state stays idle.
        if (sound != null) {
            playId = sound.play(1f);
            volume = 1f;
            state = statePlaying;
        }
    }
}
