/*
 * Click handler for the exception test screen's Exception button. Every click throws an unchecked
 * RuntimeException out of the click callback, so it propagates up through the UI's input handling.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ThrowExceptionListener implements ClickListener {
	private ExceptionTestScreen owner;

	ThrowExceptionListener(ExceptionTestScreen owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.ui.ClickListener#click(com.badlogic.gdx.scenes.scene2d.Actor, float, float)
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		// Nothing catches it here.
		throw new RuntimeException("ForcedRunTimeExceptionThrown!");
	}	
}
