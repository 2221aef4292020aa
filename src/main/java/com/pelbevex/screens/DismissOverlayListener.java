/*
 * Dismisses the message dialog: the overlay callback is set visible, the dialog leaves the input
 * stage and the screen's input adapter takes input back.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

final class DismissOverlayListener implements ClickListener {
	private DeleteConfirmListener owner;

	DismissOverlayListener(DeleteConfirmListener owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.ui.ClickListener#click(com.badlogic.gdx.scenes.scene2d.Actor, float, float)
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		MainGame.getCallback().setOverlayVisible(true);

		// Remove the overlay.
		this.owner.parent.screen.inputStage.removeActor(this.owner.parent.screen.messageDialog);
		this.owner.parent.screen.messageDialog = null;
		// Without this reset, input would stay with whichever processor was active while the
		// dialog was shown.
		Gdx.input.setInputProcessor(this.owner.parent.screen.inputAdapter);
	}
}
