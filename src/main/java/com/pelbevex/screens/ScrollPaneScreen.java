/*
 * Shows an 800 by 480 screen: a background picture, then a full-size window holding an optional
 * header, the given content in a flick scroll pane and a back button. The screen is its own input
 * processor and passes touches and keys to its stage. Each frame updates the tween manager, acts
 * the stage, and draws the background and then the stage. After the first frame a delayed tween
 * scrolls the pane when its content overflows, and a touch cancels that scroll.
 */
package com.pelbevex.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.FlickScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.Textures;

public final class ScrollPaneScreen
    implements InputProcessor, Screen
{
    private FlickScrollPane scrollPane;
    private Stage stage;
    private SpriteBatch spriteBatch;
    private OrthographicCamera camera;
    private Vector3 center;
    private TweenManager tweens;
    /**
     * Set by the constructor and cleared on the first render, so the scroll tween is created at
     * most once.
     */
    private boolean pendingIntro;

    public ScrollPaneScreen(Actor header, Actor content)
    {
        spriteBatch = MainGame.getBatch();
        stage = new Stage(800F, 480F, true, spriteBatch);
        // Input goes to this screen rather than the stage, and setCatchBackKey makes the BACK key
        // reach keyDown.
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
        MainGame.getCallback().setOverlayVisible(true);
        camera = new OrthographicCamera(800F, 480F);
        // Centring the camera at (400, 240) maps world coordinates 0 to 800 and 0 to 480 onto the
        // view, matching the stage size.
        center = new Vector3(camera.viewportWidth / 2.0F, camera.viewportHeight / 2.0F, 0.0F);
        camera.position.set(center);
        camera.update();
        tweens = new TweenManager();
        scrollPane = new FlickScrollPane(content);
        Button button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.backIcon, "back");
        button.setClickListener(new ExitToMenuListener(this));
        Window window = new Window("", Textures.skin.getStyle("default-dark-bg", Window.WindowStyle.class), "window");
        window.x = 0.0F;
        window.y = 0.0F;
        window.width = 800F;
        window.height = 480F;
        // A null header leaves only the scroll pane and button rows.
        if(header != null)
        {
            window.row();
            window.add(header).fill().expand();
        }
        window.row();
        window.add(scrollPane).fill().expandX().expandY();
        window.row();
        window.add(button).align(16);
        stage.addActor(window);
        pendingIntro = true;
    }

    @Override
    public final void render(float delta)
    {
        // Tween times are counted in thousandths of a second, so the 7000 delay below is 7
        // seconds.
        tweens.update(1000F * delta);
        stage.act(delta);
        GLCommon gl = Gdx.gl;
        gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        spriteBatch.setProjectionMatrix(camera.combined);
        spriteBatch.begin();
        spriteBatch.draw(Textures.background, 0.0F, 0.0F);
        spriteBatch.end();
        stage.draw();
        // After the first frame, animate the scroll pane if its content overflows
        if(pendingIntro)
        {
            pendingIntro = false;
            // The tween moves the pane to getMaxY over 22.922636 time units per unit of maxY; a
            // maxY of 100 gives about 2292 ms, roughly 2.3 seconds, eased in and out.
            if(scrollPane.getMaxY() > 0.0F)
                Tween.to(scrollPane, 1, 22.922636F * scrollPane.getMaxY()).target(scrollPane.getMaxY()).delay(7000F).ease(Quad.INOUT).start(tweens);
        }
    }

    /**
     * Lifecycle callbacks other than render hold no work; the sprite batch comes from
     * MainGame.getBatch and is shared.
     */
    @Override
    public final void resize(int width, int height)
    {
    }

    @Override
    public final void show()
    {
    }

    @Override
    public final void hide()
    {
    }

    @Override
    public final void pause()
    {
    }

    @Override
    public final void resume()
    {
    }

    @Override
    public final void dispose()
    {
    }

    @Override
    public final boolean keyDown(int keycode)
    {
        boolean handled;
        // BACK and X return to the menu, as in the editor.
        if(keycode == Keys.BACK || keycode == Keys.X)
        {
            MainGame.getInstance().setScreen(new MenuScreen());
            handled = true;
        } else
        {
            // Other keys go to the stage, and its answer is returned.
            handled = stage.keyDown(keycode);
        }
        return handled;
    }

    @Override
    public final boolean keyUp(int keycode)
    {
        return stage.keyUp(keycode);
    }

    @Override
    public final boolean keyTyped(char character)
    {
        return stage.keyTyped(character);
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer, int button)
    {
        // A touch during the automatic scroll stops it before the stage sees the touch; killAll
        // ends every tween in the manager, not only that one.
        if(tweens.containsTarget(scrollPane))
            tweens.killAll();
        return stage.touchDown(x, y, pointer, button);
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button)
    {
        return stage.touchUp(x, y, pointer, button);
    }

    @Override
    public final boolean touchDragged(int x, int y, int pointer)
    {
        return stage.touchDragged(x, y, pointer);
    }

    @Override
    public final boolean touchMoved(int x, int y)
    {
        return stage.touchMoved(x, y);
    }

    @Override
    public final boolean scrolled(int amount)
    {
        return stage.scrolled(amount);
    }
}
