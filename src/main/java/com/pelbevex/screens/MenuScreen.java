/*
 * Builds and runs the main menu. The constructor places a wordmark, five mode buttons and three
 * setting toggles on an 800x480 stage, plus a debug button when Settings.debug is set, and makes
 * this screen the input processor. The mode buttons and the debug button share one
 * MenuButtonListener; each toggle gets its own listener holding this screen. While
 * Settings.introShown is false, tweens and timelines animate the wordmark and the mode buttons,
 * and the constructor then sets the flag true. render advances those tweens and runs a small state
 * machine that starts the particle effect once and then draws background, particles and stage each
 * frame. Touches that no stage actor takes move the particle emitter.
 */
package com.pelbevex.screens;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.Settings;
import com.pelbevex.core.Textures;

/**
 * Main menu screen with the mode buttons and the settings toggles,
 * drawn over a particle effect on an 800x480 camera.
 */
public final class MenuScreen implements InputProcessor, Screen {

    // State
    private int state;
    /**
     * state is the phase this frame runs; nextState is copied into it at the end of render, so a
     * change made during a frame takes effect on the next one. Both start at 0.
     */
    private int nextState = 0;

    // Graphics
    private SpriteBatch batch;
    /**
     * Holds the wordmark and all buttons; it is drawn after the particles, so the widgets appear
     * on top of the effect.
     */
    private Stage stage;
    /**
     * Used for the background and particles and to turn touch positions into world coordinates;
     * the stage keeps its own view.
     */
    private OrthographicCamera camera;
    /**
     * Started once in state 0, then repositioned to touchPoint every frame in state 1.
     */
    private ParticleEffect particles;

    // Camera and touch helpers
    private Vector3 cameraCenter;
    /**
     * World-space emitter position: (400, 290) on the first frame, then the last unprojected touch
     * that no stage actor took.
     */
    private Vector3 touchPoint;
    /**
     * Holds every intro tween and timeline; render feeds it elapsed whole milliseconds, so a delta
     * of 0.0166 s becomes update(16).
     */
    private TweenManager tweenManager;

    /**
     * Menu screen instantiates and sets up all assets needed for the
     * menu.
     */
    public MenuScreen() {

        // Init graphics
        this.batch = MainGame.getBatch();
        // Same 800x480 size as the camera, drawing with the batch from MainGame instead of one
        // created here.
        this.stage = new Stage(800.0f, 480.0f, true,
                this.batch);

        // Permit input from user
        Gdx.input.setInputProcessor(this);
        // This screen receives all input and forwards touches to the stage itself. The back key is
        // caught, yet keyDown returns false for every key.
        Gdx.input.setCatchBackKey(true);

        // The same overlay call the dialog listeners make when they hand input back to a screen.
        MainGame.getCallback().setOverlayVisible(true);

        // Set camera
        this.camera = new OrthographicCamera(800.0f, 480.0f);

        // Set up camera aspects
        this.cameraCenter = new Vector3(
                this.camera.viewportWidth / 2.0f,
                this.camera.viewportHeight / 2.0f, 0.0f);
        // Centering at (400, 240) maps world (0, 0) to the bottom-left corner of the view, where
        // the background texture is drawn.
        this.camera.position.set(this.cameraCenter);
        this.camera.update();
        this.touchPoint = new Vector3();

        // Init tween manager
        this.tweenManager = new TweenManager();

        // Init particle effect
        this.particles = new ParticleEffect(
                Textures.particles);

        // Game listener
        final MenuButtonListener gameListener = new MenuButtonListener(
                this);

        // Wordmark
        final Image wordmark = new Image(
                Textures.iconTitle);
        // Sized to its texture region, with its origin at its center, so scaling happens around
        // the middle of the image.
        wordmark.width = Textures.iconTitle
                .getRegionWidth();
        wordmark.height = Textures.iconTitle
                .getRegionHeight();
        wordmark.originX = wordmark.width / 2.0f;
        wordmark.originY = wordmark.height / 2.0f;
        // Centered horizontally and raised 50 units: for a region 200 high, y = 240 - 100 + 50 =
        // 190.
        wordmark.x = 400.0f - wordmark.width / 2.0f;
        wordmark.y = 240.0f - wordmark.height / 2.0f
                + 50.0f;
        this.stage.addActor(wordmark);

        // Animate wordmark
        if (!Settings.introShown) {

            // Grow and fade in animation
            wordmark.scaleX = 0.15f;
            wordmark.scaleY = 0.15f;
            wordmark.color.a = 0.0f;
            // The two tweens on the wordmark run in parallel for 1500 ms, starting from the 0.15
            // scale and zero alpha set just above. Back.OUT overshoots before settling; Quad.INOUT
            // eases in and out.
            Tween
                    .to(wordmark, 6, 1500.0f)
                    .ease(Back.OUT)
                    .target(1.0f, 1.0f)
                    .start(this.tweenManager);
            Tween
                    .to(wordmark, 5, 1500.0f)
                    .ease(Quad.INOUT)
                    .target(1.0f)
                    .start(this.tweenManager);
        }

        // Watch button
        Button button = new IconButton(
                Textures.buttonUp,
                Textures.buttonDown,
                Textures.iconWatch, "watch");
        // Mode buttons are 180x80 at 75% alpha. Watch sits top-left at (100, 380), so its top edge
        // is at 460 of 480.
        button.width = 180.0f;
        button.height = 80.0f;
        button.x = 100.0f;
        button.y = 380.0f;
        button.color.a = 0.75f;
        // gameListener chooses its action from the name "watch" passed to the IconButton above.
        button.setClickListener(gameListener);
        // The intro sequence first applies a set step with (980, -80), beyond the 800x480 view. It
        // then tweens for 750 ms along a Catmull-Rom path through (310, 160) and ends at (100,
        // 380), the same values given to x and y here.
        this.stage.addActor(button);

        // Animate button
        if (!Settings.introShown) {

            // Slide into place animation
            Timeline
                    .createSequence()
                    .push(
                            Tween
                                    .set(button, 3)
                                    .target(
                                            button.width + 800.0f,
                                            -button.height))
                    .push(
                            Tween
                                    .to(button, 3, 750.0f)
                                    .ease(Quad.INOUT)
                                    .waypoint(
                                            (800.0f - button.width) / 2.0f,
                                            160.0f)
                                    .target(100.0f, 380.0f)
                                    .path(TweenPaths.catmullRom))
                    .start(this.tweenManager);
        }

        // Explore button
        button = new IconButton(
                Textures.buttonUp,
                Textures.buttonDown,
                Textures.iconExplore, "explore");
        button.width = 180.0f;
        button.height = 80.0f;
        // Mirror of watch: x = 800 - 180 - 100 = 520, keeping the same 100 unit margin; its intro
        // starts at (-180, -80), past the opposite corner.
        button.x = 800.0f - button.width - 100.0f;
        button.y = 380.0f;
        button.color.a = 0.75f;
        button.setClickListener(gameListener);
        this.stage.addActor(button);

        // Animate button
        if (!Settings.introShown) {

            // Slide into place animation
            Timeline
                    .createSequence()
                    .push(
                            Tween
                                    .set(button, 3)
                                    .target(
                                            -button.width,
                                            -button.height))
                    .push(
                            Tween
                                    .to(button, 3, 750.0f)
                                    .ease(Quad.INOUT)
                                    .waypoint(
                                            (800.0f - button.width) / 2.0f,
                                            160.0f)
                                    .target(
                                            800.0f
                                                    - (button.width + 100.0f),
                                            380.0f)
                                    .path(TweenPaths.catmullRom))
                    .start(this.tweenManager);
        }

        // About button
        button = new IconButton(
                Textures.buttonUp,
                Textures.buttonDown,
                Textures.iconAbout, "about");
        button.width = 180.0f;
        button.height = 80.0f;
        // About sits at (30, 160), level with learn, and its intro starts at (980, 560), above and
        // right of the view. All buttons except exit curve through the same waypoint, (310, 160).
        button.x = 30.0f;
        button.y = 160.0f;
        button.color.a = 0.75f;
        button.setClickListener(gameListener);
        this.stage.addActor(button);

        // Animate button
        if (!Settings.introShown) {

            // Slide into place animation
            Timeline
                    .createSequence()
                    .push(
                            Tween
                                    .set(button, 3)
                                    .target(
                                            button.width + 800.0f,
                                            480.0f
                                                    + button.height))
                    .push(
                            Tween
                                    .to(button, 3, 750.0f)
                                    .ease(Quad.INOUT)
                                    .waypoint(
                                            (800.0f - button.width) / 2.0f,
                                            160.0f)
                                    .target(30.0f, 160.0f)
                                    .path(TweenPaths.catmullRom))
                    .start(this.tweenManager);
        }

        // Learn button
        button = new IconButton(
                Textures.buttonUp,
                Textures.buttonDown,
                Textures.iconLearn, "learn");
        button.width = 180.0f;
        button.height = 80.0f;
        // x = 800 - 180 - 30 = 590, mirroring about's 30 unit margin; its intro starts at (-180,
        // 560).
        button.x = 800.0f - button.width - 30.0f;
        button.y = 160.0f;
        button.color.a = 0.75f;
        button.setClickListener(gameListener);
        this.stage.addActor(button);

        // Animate button
        if (!Settings.introShown) {

            // Slide into place animation
            Timeline
                    .createSequence()
                    .push(
                            Tween
                                    .set(button, 3)
                                    .target(
                                            -button.width,
                                            480.0f
                                                    + button.height))
                    .push(
                            Tween
                                    .to(button, 3, 750.0f)
                                    .ease(Quad.INOUT)
                                    .waypoint(
                                            (800.0f - button.width) / 2.0f,
                                            160.0f)
                                    .target(
                                            800.0f
                                                    - (button.width + 30.0f),
                                            160.0f)
                                    .path(TweenPaths.catmullRom))
                    .start(this.tweenManager);
        }

        // Exit button
        button = new IconButton(
                Textures.buttonUp,
                Textures.buttonDown,
                Textures.iconExit, "exit");
        button.width = 180.0f;
        button.height = 80.0f;
        // Centered: (800 - 180) / 2 = 310 at y 80. Its intro starts at (310, 560) and has no
        // waypoint, so it comes straight down.
        button.x = (800.0f - button.width) / 2.0f;
        button.y = 80.0f;
        button.color.a = 0.75f;
        button.setClickListener(gameListener);
        this.stage.addActor(button);

        // Animate button
        if (!Settings.introShown) {

            // Slide into place animation
            Timeline
                    .createSequence()
                    .push(
                            Tween
                                    .set(button, 3)
                                    .target(
                                            (800.0f - button.width) / 2.0f,
                                            480.0f
                                                    + button.height))
                    .push(
                            Tween
                                    .to(button, 3, 750.0f)
                                    .ease(Quad.INOUT)
                                    .target(
                                            (800.0f - button.width) / 2.0f,
                                            80.0f)
                                    .path(TweenPaths.catmullRom))
                    .start(this.tweenManager);
        }

        // Create the vibrate button
        button = new IconButton(
                Textures.iconVibrate,
                Textures.iconVibrate,
                Textures.iconOff, "vibrate");
        // No width or height is set, so the toggles keep the IconButton's own size; the three sit
        // in a row at x 600, 660 and 730, y 100.
        button.x = 600.0f;
        button.y = 100.0f;
        button.color.a = 0.75f;
        // The iconOff layer is visible only while the setting is off, so when the menu opens the
        // marker matches Settings.vibrationOn. The sound and music toggles below follow the same
        // rule.
        if (Settings.vibrationOn) {
            ((IconButton) button).icon.visible = false;
        } else {
            ((IconButton) button).icon.visible = true;
        }
        // Gets its own listener holding this screen instead of gameListener, so the "vibrate" name
        // never reaches the mode branches.
        button.setClickListener(
                new ToggleVibrateListener(this));
        this.stage.addActor(button);

        // Create the sound button
        button = new IconButton(
                Textures.iconSound,
                Textures.iconSound,
                Textures.iconOff, "sound");
        button.x = 660.0f;
        button.y = 100.0f;
        button.color.a = 0.75f;
        if (Settings.soundOn) {
            ((IconButton) button).icon.visible = false;
        } else {
            ((IconButton) button).icon.visible = true;
        }
        button.setClickListener(
                new ToggleSoundListener(this));
        this.stage.addActor(button);

        // Create the music button
        button = new IconButton(
                Textures.iconMusic,
                Textures.iconMusic,
                Textures.iconOff, "music");
        button.x = 730.0f;
        button.y = 100.0f;
        button.color.a = 0.75f;
        if (Settings.musicOn) {
            ((IconButton) button).icon.visible = false;
        } else {
            ((IconButton) button).icon.visible = true;
        }
        button.setClickListener(
                new ToggleMusicListener(this));
        this.stage.addActor(button);

        // The debug button exists only when Settings.debug is set; its name "debug" selects the
        // matching branch in MenuButtonListener.
        if (Settings.debug) {

            // Debug button
            button = new TextButton(
                    "DEBUG",
                    Textures.skin.getStyle(
                            "default-round",
                            TextButtonStyle.class),
                    "debug");
            button.width = 180.0f;
            button.height = 80.0f;
            // Placed in the bottom-left corner with no intro animation, even when the other
            // buttons animate.
            button.x = 0.0f;
            button.y = 0.0f;
            button.color.a = 0.75f;
            button.setClickListener(gameListener);
            this.stage.addActor(button);
        }

        // Intro animations only play the first time
        Settings.introShown = true;
    }

    @Override
    public final void dispose() {
    }

    /**
     * Each frame runs in order: advance tweens, run the update switch, run the draw switch, then
     * copy nextState into state.
     */
    @Override
    public final void render(final float delta) {

        // Update tween manager
        this.tweenManager.update((int) (delta * 1000.0f));

        // Update
        switch (this.state) {
        // First frame only: places the emitter at (400, 290), 50 above center, starts it and
        // resets the zoom. The draw switch has no case 0, so this frame draws nothing, and state
        // becomes 1 afterward.
        case 0:
            this.nextState = 1;
            this.touchPoint.x = 400.0f;
            this.touchPoint.y = 290.0f;
            this.touchPoint.z = 0.0f;
            this.particles.setPosition(this.touchPoint.x,
                    this.touchPoint.y);
            this.particles.start();
            this.camera.zoom = 1.0f;
            this.camera.update();
            break;
        // Every later frame keeps the emitter at the last touch point and runs stage actions with
        // this frame's delta.
        case 1:

            // Particles
            this.particles.setPosition(this.touchPoint.x,
                    this.touchPoint.y);

            // Stage
            this.stage.act(delta);

            break;
        default:
            break;
        }

        // Draw
        switch (this.state) {
        // Clears to opaque black, then draws the background at the origin and the particles with
        // the camera's matrix, and finally the stage on top. particles.draw with delta also
        // advances the effect.
        case 1:

            // Reset rendering
            Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f,
                    1.0f);
            Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

            // Batch
            this.batch
                    .setProjectionMatrix(this.camera.combined);
            this.batch.begin();
            this.batch.draw(Textures.background,
                    0.0f, 0.0f);
            this.particles.draw(this.batch, delta);
            this.batch.end();

            // Stage
            this.stage.draw();

            break;
        default:
            break;
        }

        // Advance state
        this.state = this.nextState;
    }

    /**
     * The lifecycle callbacks stay empty; setup happens in the constructor and per-frame work in
     * render.
     */
    @Override
    public final void pause() {
    }

    @Override
    public final void resize(final int width,
            final int height) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }

    @Override
    public final boolean keyDown(final int keycode) {
        // Returns false for every key, including the back key the constructor asks to catch.
        return false;
    }

    @Override
    public final boolean keyTyped(final char character) {
        return false;
    }

    @Override
    public final boolean keyUp(final int keycode) {
        return false;
    }

    @Override
    public final boolean touchDown(final int x, final int y,
            final int pointer, final int button) {
        // The stage gets each touch first. Only when no actor handles it is the screen point
        // unprojected through the camera, which flips y: on an 800x480 window, a touch at (100,
        // 80) becomes world (100, 400).
        if (!this.stage.touchDown(x, y, pointer, button)) {
            this.touchPoint.x = x;
            this.touchPoint.y = y;
            this.camera.unproject(this.touchPoint);
        }
        // Reports every touch as handled, whether or not a stage actor took it.
        return true;
    }

    @Override
    public final boolean touchDragged(final int x,
            final int y, final int pointer) {
        // Dragging over empty space moves the emitter on every event, so the effect follows the
        // finger.
        if (!this.stage.touchDragged(x, y, pointer)) {
            this.touchPoint.x = x;
            this.touchPoint.y = y;
            this.camera.unproject(this.touchPoint);
        }
        return true;
    }

    @Override
    public final boolean touchUp(final int x, final int y,
            final int pointer, final int button) {
        // Lifting over empty space also moves the emitter, so the effect stays where the finger
        // left the screen.
        if (!this.stage.touchUp(x, y, pointer, button)) {
            this.touchPoint.x = x;
            this.touchPoint.y = y;
            this.camera.unproject(this.touchPoint);
        }
        return true;
    }

    /**
     * Scroll events go only to the stage and never move the emitter.
     */
    @Override
    public final boolean scrolled(final int amount) {
        return this.stage.scrolled(amount);
    }

    @Override
    public final boolean touchMoved(final int x,
            final int y) {
        // Pointer movement without a touch is passed to the stage only, so hovering leaves
        // touchPoint unchanged.
        return this.stage.touchMoved(x, y);
    }
}
