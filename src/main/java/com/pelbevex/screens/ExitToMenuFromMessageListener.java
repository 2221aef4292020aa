/*
 * Back button handler for MessageScreen: it calls IconButton.playClick, then replaces the current
 * screen with a new MenuScreen.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.MainGame;

final class ExitToMenuFromMessageListener implements ClickListener {
	private MessageScreen owner;

	ExitToMenuFromMessageListener(MessageScreen owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.ui.ClickListener#click(com.badlogic.gdx.scenes.scene2d.Actor, float, float)
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		// The back-key path in MessageScreen switches screens without this call.
		IconButton.playClick();
		// Go to the main menu.
		MainGame.getInstance().setScreen(new MenuScreen());
	}	
}
