/*
 * Click handler that ScrollPaneScreen uses to leave for the main menu. It calls
 * IconButton.playClick first, then sets a new MenuScreen.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.MainGame;

final class ExitToMenuListener implements ClickListener {
	private ScrollPaneScreen owner;
	
	ExitToMenuListener(ScrollPaneScreen owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.ui.ClickListener#click(com.badlogic.gdx.scenes.scene2d.Actor, float, float)
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		// Each click builds a fresh MenuScreen instead of reusing one.
		IconButton.playClick();
		// Go to the main menu.
		MainGame.getInstance().setScreen(new MenuScreen());
	}	
	
}
