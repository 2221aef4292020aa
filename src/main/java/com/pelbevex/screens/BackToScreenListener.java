/*
 * Click handler for the Back button on the exception test screen: each click swaps the game's
 * current screen for a newly built MenuScreen.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

final class BackToScreenListener implements ClickListener {
	private ExceptionTestScreen owner;

	BackToScreenListener(ExceptionTestScreen owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.ui.ClickListener#click(com.badlogic.gdx.scenes.scene2d.Actor, float, float)
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		// The actor and click position are ignored.
		MainGame.getInstance().setScreen(new MenuScreen());
	}	
}
