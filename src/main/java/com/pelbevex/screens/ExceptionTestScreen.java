/*
 * Shows a full-screen window with an "Exception" button, whose click throws a RuntimeException,
 * and a "Back" button that switches to the menu screen. The constructor builds the stage, camera
 * and widgets and takes over input. Render then draws the background with the shared batch and
 * puts the stage on top. The lifecycle hooks other than render do nothing.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.Textures;

public final class ExceptionTestScreen implements Screen {
	private SpriteBatch batch;
	
	private OrthographicCamera camera;
	
	private Vector3 cameraCenter;
	
	private Stage stage;

	public ExceptionTestScreen() {
		batch = MainGame.getBatch();
		
		// The 800 by 480 virtual size matches the camera below, and the stage draws through the
		// game's shared batch.
		stage = new Stage(800, 480, true, batch);
				
		// Input goes straight to the stage, so button clicks reach the two listeners.
		Gdx.input.setInputProcessor(stage);
		
		camera = new OrthographicCamera(800, 480);
		
		// Centering the camera at (400, 240) puts world (0, 0) at the viewport's bottom-left
		// corner, so the background drawn at the origin lines up with the stage.
		cameraCenter = new Vector3(camera.viewportWidth/2, camera.viewportHeight/2, 0);
		
		camera.position.set(cameraCenter);

		// This recomputes the combined matrix that render passes to the batch; without it the new
		// position would not apply.
		camera.update();
		
		TextButton exception = 
				new TextButton("Exception", Textures.skin.getStyle("default-round", TextButtonStyle.class));
				
		exception.setClickListener(new ThrowExceptionListener(this));			
		
		TextButton returnTo = new TextButton("Back", Textures.skin.getStyle("default-round", TextButtonStyle.class));
	
		returnTo.setClickListener(new BackToScreenListener(this));
		
		Window window = new Window("", Textures.skin.getStyle("default-dark-bg", WindowStyle.class), "window");
		
		// The window covers the whole 800 by 480 stage, starting at its origin.
		window.x = 0f;
		window.y = 0f;
		
		window.width = 800f;
		window.height = 480f;
		
		// Every cell gets 10 units of space on each side, which separates the two stacked buttons.
		window.defaults().spaceBottom(10).spaceRight(10).spaceLeft(10).spaceTop(10);
		
		window.row();			
		window.add(exception);
		
		window.row();			
		window.add(returnTo);
		
		stage.addActor(window);				
	}	
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#render(float)
	 */
	@Override
	public void render(float delta) {
		// Actions advance before drawing, so this frame shows their latest state.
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
		
		// The stage is drawn after the batch has ended because it begins the shared batch itself;
		// calling begin on a batch that is already drawing throws.
		this.stage.draw();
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
}
