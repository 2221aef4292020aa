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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.FlickScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.Textures;

/**
 * A screen to convey a message.
 *
 */
public final class MessageScreen implements InputProcessor, Screen {
	private SpriteBatch batch;

	private OrthographicCamera camera;

	private Vector3 cameraCenter;
	
	private Stage stage;
	
	/**
	 * Advanced in render() with milliseconds. touchDown checks it against the scroll pane.
	 */
	private TweenManager updater;
	
	private FlickScrollPane scrollPane;
	
	/**
	 * Set until the first frame has been rendered; that frame starts 
	 * scrolling the message once, if it does not fit on screen.
	 */
	private boolean pendingScroll;
	
	/**
	 * @param title text of the header
	 * @param message text shown in the scroll pane
	 */
	public MessageScreen(String title, String message) {
		this.batch = MainGame.getBatch();
				
		// The screen itself takes input so BACK and X can leave before the stage sees them.
		// Catching the back key keeps it from going to the OS.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
				
		this.camera = new OrthographicCamera(800, 480);
		
		this.cameraCenter = new Vector3(this.camera.viewportWidth/2, this.camera.viewportHeight/2, 0);
		
		this.camera.position.set(this.cameraCenter);
		
		this.camera.update();
		
		this.stage = new Stage(800, 480, true, this.batch);
	
		this.updater = new TweenManager();
		
		// First let's make a header.
		TextButton header = new TextButton(title, Textures.skin.getStyle("default-round-red", TextButtonStyle.class));
			
		header.touchable = false;
		
		// Second let's make the contents.
		Label message1 = new Label(message, Textures.skin.getStyle("vinque-white", LabelStyle.class));
		
		// centered
		message1.setAlignment(1);		
		message1.setWrap(true);
		
		this.scrollPane = new FlickScrollPane(message1);

		// Third grab the back button.
		Button backButton = new IconButton(Textures.buttonDown, Textures.buttonUp, Textures.backIcon, "back");
		
		backButton.setClickListener(new ExitToMenuFromMessageListener(this));
	
		// Finally grab a window to accumulate them.
		Window window = new Window("", Textures.skin.getStyle("default-dark-bg", WindowStyle.class), "window");
		
		window.x = 0f;
		window.y = 0f;
		
		window.width = 800f;
		window.height = 480f;

		window.row().fill().expandX();			
		window.add(header);
		
		window.row();			
		// The pane takes all remaining space, so the back button sits at the bottom.
		window.add(this.scrollPane).fill().expandX().expandY();
		
		window.row();			
		// right-aligned
		window.add(backButton).align(16);
		
		this.stage.addActor(window);				
		
		// Scrolling waits for the first render, once the stage has laid out the pane and its max Y
		// is known.
		this.pendingScroll = true;		
	}	

	/**
	 * @see com.badlogic.gdx.Screen#render(float)
	 */
	@Override
	public void render(float delta) {
		// At 60 fps, 0.0167 s becomes about 16.7 ms. The stage still gets seconds.
		float actDelta = 1000.0f * delta; // seconds to milliseconds.
		
		this.updater.update(actDelta);
		
		this.stage.act(delta);
				
		GLCommon gl = Gdx.gl;
		
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			
		this.batch.setProjectionMatrix(this.camera.combined);		
						
		this.batch.begin();
		
		// Draw the backdrop at the origin.
		this.batch.draw(Textures.background, 0f, 0f);
			
		// Stop the batch.
		this.batch.end();
		
		this.stage.draw();
		
		// The scroll length is movement * maxScroll: a max of 100 gives about 2292.
		float movement = 22.922636f;
		
		if ( this.pendingScroll ) {
			// Cleared before the check, so the scroll starts at most once, even when the message
			// fits.
			this.pendingScroll = false;
			
			float scrollSpeed = 7000;
			
			float maxScroll = this.scrollPane.getMaxY();
			
			// A max Y of zero or less means the text fits, so no scroll is started.
			if ( maxScroll > 0 ) {
				// Scroll the pane to its end, taking longer for longer messages.
				Tween.to(this.scrollPane, 1, movement * maxScroll).target(maxScroll).delay(scrollSpeed)
						.ease(Quad.INOUT).start(this.updater);		
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#resize(int, int)
	 */
	@Override
	public void resize(int width, int height) {
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#show()
	 */
	@Override
	public void show() {
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#hide()
	 */
	@Override
	public void hide() {
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#pause()
	 */
	@Override
	public void pause() {		
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#resume()
	 */
	@Override
	public void resume() {		
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#dispose()
	 */
	@Override
	public void dispose() {
	}

	/** (non-Javadoc)
	 * @see com.badlogic.gdx.InputProcessor#keyDown(int)
	 */
	@Override
	public boolean keyDown(int keycode) {
		boolean handled;
		
		// Both keys leave to a newly built menu. All other keys go to the stage.
		switch ( keycode ) {
			case Keys.BACK:
			case Keys.X: {				
				// Return to the menu.
				MainGame.getInstance().setScreen(new MenuScreen());
				handled = true;
				break;
			}
			default: {
				handled = stage.keyDown(keycode);
				break;
			}			
		}
				
		return handled;
	}

	/** (non-Javadoc)
	 * @see com.badlogic.gdx.InputProcessor#keyUp(int)
	 */
	@Override
	public boolean keyUp(int keycode) {
		// Remaining input is passed to the stage unchanged.
		return stage.keyUp(keycode);
	}

	@Override
	public boolean keyTyped(char character) {
		return stage.keyTyped(character);
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.InputProcessor#touchDown(int, int, int, int)
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// First detect whether the scroll pane is still being scrolled.
		if ( this.updater.containsTarget(this.scrollPane) ) {			
			// Immediately abort the scroll.
			updater.killAll();
		}
		
		// The touch is still forwarded after an abort, so the same press can start a flick.
		return this.stage.touchDown(x, y, pointer, button);		
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.InputProcessor#touchUp(int, int, int, int)
	 */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return this.stage.touchUp(x, y, pointer, button);
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.InputProcessor#touchDragged(int, int, int)
	 */
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return this.stage.touchDragged(x, y, pointer);
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.InputProcessor#touchMoved(int, int)
	 */
	@Override
	public boolean touchMoved(int x, int y) {
		return this.stage.touchMoved(x, y);
	}

	@Override
	public boolean scrolled(int amount) {
		return this.stage.scrolled(amount);
	}			
}
