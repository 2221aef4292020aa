/*
 * The libGDX Game at the root of the app. The constructor stores the platform callback and the
 * instance and registers Tween accessors. create builds the shared SpriteBatch, sound and music
 * players, loads Settings and shows the splash screen. Each frame renders the current screen with
 * a capped delta and then ticks both players. resume returns to a fresh EffectScreen whenever a
 * saved effect exists. The static getters return null until the constructor or create has set
 * their fields.
 */
package com.pelbevex.core;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.FlickScrollPane;
import com.pelbevex.effects.ActorAccessor;
import com.pelbevex.effects.PositionAccessor;
import com.pelbevex.effects.PositionedParticleEffect;
import com.pelbevex.effects.ScrollAccessor;
import com.pelbevex.screens.EffectScreen;
import com.pelbevex.screens.SplashScreen;

public final class MainGame extends Game {
    private static SpriteBatch batch;
    private static SoundPlayer soundPlayer;
    private static MainGame instance;
    private static ResultHandler platformCallback;

    private static MusicPlayer musicPlayer;
    private static Holder holder;
    private static Unused helper;

    public MainGame(ResultHandler callback) {
        super();
        instance = this;
        platformCallback = callback;

        // set up accessors
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        Tween.registerAccessor(PositionedParticleEffect.class, new PositionAccessor());
        Tween.registerAccessor(FlickScrollPane.class, new ScrollAccessor());
        // Limits each tween to 15 waypoints.
        Tween.setWaypointsLimit(15);
    }

    @Override
    public void create() {
        // create the SpriteBatch used throughout the game
        batch = new SpriteBatch();

        soundPlayer = new SoundPlayer();
        musicPlayer = new MusicPlayer();
        holder = new Holder();
        helper = new Unused();

        // Settings load before the first screen, so screens and players can read them.
        Settings.load();

        setScreen(new SplashScreen());
    }

    @Override
    public void resume() {
        if (Settings.savedEffect != null) {
            if (this.getScreen() instanceof EffectScreen) {
                // If the app is already on an EffectScreen with no pending flag, the flag is set
                // and the screen is replaced rather than resumed.
                if (!Settings.effectPending) {
                    Settings.effectPending = true;
                    setScreen(new EffectScreen());
                } else {
                    super.resume();
                }
            } else {
                // On any other screen, the current screen resumes first, then the app switches to
                // an EffectScreen with the pending flag set.
                super.resume();

                Settings.effectPending = true;
                setScreen(new EffectScreen());
            }
        } else {
            super.resume();
        }
    }

    @Override
    public void render() {
        // The frame delta is capped at 1/30 s, so a 0.2 s stall advances screens and the sound
        // timer by only about 0.033 s.
        float time = Math.min(Gdx.graphics.getDeltaTime(), 1f / 30f);

        if (getScreen() != null) {
            getScreen().render(time);
        }

        // The players are ticked after the screen renders, with the same capped time.
        soundPlayer.update(time);
        musicPlayer.update();
    }

    public static SpriteBatch getBatch() {
        return batch;
    }

    public static SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public static MainGame getInstance() {
        return instance;
    }

    public static ResultHandler getCallback() {
        return platformCallback;
    }
}
