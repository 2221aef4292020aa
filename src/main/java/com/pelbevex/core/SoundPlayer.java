package com.pelbevex.core;

import com.badlogic.gdx.utils.Array;

public final class SoundPlayer {
    private Array<SoundEffect> sounds;
    private static SoundPlayer instance = null;
    private float timer;

    private int mode;                       // only the click sound plays unless this is 0

    public SoundPlayer() {
        sounds = new Array<SoundEffect>();
        mode = 0;

        instance = this;
    }

    /**
     * Nothing is played while soundOn is false. mode never leaves 0 here, so every sound plays.
     */
    public void playSound(SoundEffect sound) {
        if (Settings.soundOn) {
            if ((mode == 0) || (sound == Textures.clickSound))
                sound.play();
        }
    }

    public void update(float time) {
        timer -= time;

        if (timer <= 0f) {
            // Replays periodicSound every 1.5 s of capped frame time, through playSound, so only
            // while sound is on. The first update fires at once, because timer starts at 0.
            timer = 1.5f;

            if (Textures.periodicSound != null)
                playSound(Textures.periodicSound);
        }
    }
}
