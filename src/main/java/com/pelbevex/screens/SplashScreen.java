/*
 * Shows a centered logo on a green background while the game's shared assets are loaded into the
 * static fields of Textures, then switches to the next screen. render drives a SplashState machine
 * by one step per call. The first call only advances the state, so the logo is drawn before the
 * blocking load, and the second loads sounds, skin, atlas regions and the base particle effect.
 * Later calls wait until more than one second has passed in total, then open EffectScreen with
 * fast preview when Settings holds a saved effect, and MenuScreen otherwise. The logo texture is
 * released in dispose, which hide calls.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.Settings;
import com.pelbevex.core.SoundEffect;
import com.pelbevex.core.Textures;

public final class SplashScreen implements Screen {
    private SpriteBatch batch;
    /**
     * Fixed 800 by 480 view; resize is empty, so the logo is laid out in these units whatever the
     * window size.
     */
    private OrthographicCamera camera;
    private Vector3 cameraCenter;
    /**
     * Seconds since construction, summed over every state, so time spent loading counts toward the
     * one second minimum.
     */
    private float elapsedTime;
    private TextureRegion region;
    private Texture texture;
    private SplashState state;

    public SplashScreen() {
        batch = MainGame.getBatch();

        camera = new OrthographicCamera(800, 480);
        // Centering the camera at (400, 240) puts world (0, 0) at the bottom left corner of the
        // view.
        cameraCenter = new Vector3(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        camera.position.set(cameraCenter);
        camera.update();

        state = SplashState.PRE_ASSETS_LOAD;

        texture = new Texture(Gdx.files.internal("data/gushiku256.png"));
        // Only the 256 by 256 area at the texture's origin is drawn.
        region = new TextureRegion(texture, 0, 0, 256, 256);
        elapsedTime = 0;
        // Cleared once when the splash is built; nothing in this class sets it again.
        Settings.splashRunning = false;
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
        // Leaving the screen releases the logo texture; dispose tolerates a second call.
        dispose();
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void render(float delta) {
        // Time is added before the state switch, so the call that reaches a state also counts its
        // own delta.
        elapsedTime += delta;
        switch( state ) {
            // This call only advances the state; the drawing at the end of render then shows the
            // logo once before the next call blocks on loading.
            case PRE_ASSETS_LOAD:
                /* Do any loading-screen-related tasks */
                state = SplashState.ASSETS_LOAD;

                break;

            // All loading below happens in this one call, so its whole duration lands in
            // elapsedTime and counts toward the one second wait.
            case ASSETS_LOAD:
                // Initialize here sound effects.
                Textures.clickSound = new SoundEffect(Gdx.audio.newSound( Gdx.files.internal("data/TickFlimbo.ogg") ));
                Textures.periodicSound = new SoundEffect(Gdx.audio.newSound( Gdx.files.internal("data/Silence.ogg") ));

                // Load the skin
                Textures.skin = new Skin(Gdx.files.internal("data/uiskin.json"), Gdx.files.internal("data/uiskin.png"));

                // Loads texture atlasses
                TextureAtlas atlas = new TextureAtlas( Gdx.files.internal("data/pack") );
                // The atlas is kept in Textures, and the particle effect below takes its images
                // from it.
                Textures.atlas = atlas;

                // Load the texture regions that show the main interface
                Textures.background = atlas.findRegion("basicbg");
                // findRegion returns null for a name missing from the atlas, and that null is
                // stored as is.
                Textures.iconAngle = atlas.findRegion("angle");
                Textures.buttonUp = atlas.findRegion("buttongrey");
                Textures.buttonDown = atlas.findRegion("buttonteal");
                Textures.buttonGreyWideRegion = atlas.findRegion("buttongreywide");
                Textures.buttonTealWideRegion = atlas.findRegion("buttontealwide");
                Textures.iconWatch = atlas.findRegion("watchtext");
                Textures.iconExplore = atlas.findRegion("designtext");
                Textures.iconExit = atlas.findRegion("exittext");
                Textures.iconLearn = atlas.findRegion("learntext");
                Textures.iconAbout = atlas.findRegion("abouttext");
                Textures.backIcon = atlas.findRegion("backtext");
                Textures.saveIcon = atlas.findRegion("savetext");
                Textures.loadIcon = atlas.findRegion("loadtext");
                Textures.deleteIcon = atlas.findRegion("deletetext");
                Textures.cancelIcon = atlas.findRegion("canceltext");
                Textures.iconYes = atlas.findRegion("yestext");
                Textures.iconNo = atlas.findRegion("notext");
                Textures.okIcon = atlas.findRegion("oktext");
                Textures.deleteFileIcon = atlas.findRegion("delete");
                Textures.iconEmission = atlas.findRegion("emit");
                Textures.iconGravity = atlas.findRegion("gravity");
                Textures.iconHue = atlas.findRegion("hue");
                Textures.iconLife = atlas.findRegion("life");
                Textures.iconLoad = atlas.findRegion("load");
                Textures.iconMagnitude1Down = atlas.findRegion("mag1down");
                Textures.iconMagnitude1Up = atlas.findRegion("mag1up");
                Textures.iconMagnitude2Down = atlas.findRegion("mag2down");
                Textures.iconMagnitude2Up = atlas.findRegion("mag2up");
                Textures.iconMagnitude3Down = atlas.findRegion("mag3down");
                Textures.iconMagnitude3Up = atlas.findRegion("mag3up");
                Textures.iconMagnitude4Down = atlas.findRegion("mag4down");
                Textures.iconMagnitude4Up = atlas.findRegion("mag4up");
                Textures.iconMagnitude5Down = atlas.findRegion("mag5down");
                Textures.iconMagnitude5Up = atlas.findRegion("mag5up");
                Textures.iconMagnitudeAllDown = atlas.findRegion("magalldown");
                Textures.iconMagnitudeAllUp = atlas.findRegion("magallup");
                Textures.iconReset = atlas.findRegion("reset");
                Textures.iconRotation = atlas.findRegion("rotate");
                Textures.iconSaturation = atlas.findRegion("saturation");
                Textures.iconSave = atlas.findRegion("save");
                Textures.iconShare = atlas.findRegion("share");
                Textures.iconSizeX = atlas.findRegion("sizx");
                Textures.iconSizeY = atlas.findRegion("sizy");
                Textures.iconValue = atlas.findRegion("value");
                Textures.iconVelocity = atlas.findRegion("velocity");
                Textures.iconWind = atlas.findRegion("wind");
                Textures.iconOff = atlas.findRegion("disabled");
                Textures.iconVibrate = atlas.findRegion("vibrate");
                Textures.iconSound = atlas.findRegion("sound");
                Textures.iconMusic = atlas.findRegion("music");
                Textures.iconTitle = atlas.findRegion("titletext");

                // Loads the particle emitters

                Textures.particles = new ParticleEffect();
                // Passing the atlas makes the emitters take their images from the pack instead of
                // from separate image files.
                Textures.particles.load(Gdx.files.internal("data/base.p"), Textures.atlas);

                // New state
                state = SplashState.POST_ASSETS_LOAD;

                break;

            // Waits until elapsedTime exceeds one second, then resets it; if loading already took
            // longer, the next call moves straight on.
            case POST_ASSETS_LOAD:
                /* Keeps the splash visible for at least one second */
                if(elapsedTime > 1) {
                    elapsedTime = 0;
                    state = SplashState.SPLASH_END;

                }
                break;

            //When this "loading-screen" is done, we switch to the effect screen or the menu screen.
            case SPLASH_END:
                // A saved effect opens the effect screen with fast preview on, which makes the
                // touch wake-up timer in the effect screen's gesture handling restart at 20
                // instead of 10.
                if( Settings.savedEffect != null ) {
                    Settings.fastPreview = true;
                    MainGame.getInstance().setScreen( new EffectScreen() );
                } else MainGame.getInstance().setScreen( new MenuScreen() );
                break;
            default:
                // Any other state value restarts the sequence from the beginning.
                state = SplashState.PRE_ASSETS_LOAD;
                break;

        }


        // Nothing is drawn once the state is SPLASH_END, including the call that set it and the
        // call that switches screens.
        if( state != SplashState.SPLASH_END ) {
            Gdx.gl.glClearColor(0, 0.7f, 0, 1);
            Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

            camera.update();

            batch.setProjectionMatrix(camera.combined);
            
            // Blending lets transparent logo pixels show the green clear color.
            batch.enableBlending();

            batch.begin();

            // Centers the region: (800 - 256) / 2 = 272 across and (480 - 256) / 2 = 112 up.
            batch.draw(region, (camera.viewportWidth - region.getRegionWidth()) / 2, (camera.viewportHeight - region.getRegionHeight()) / 2);
            batch.end();
        }
    }

    @Override
    public final void dispose() {
        // Nulling the field after dispose turns a repeated call into a log message instead of a
        // second dispose of the same texture.
        if(texture != null) {
            texture.dispose();
            texture = null;
        } else Gdx.app.log("matchcard", "SplashScreen: trying to dispose a null texture.");
    }
}
