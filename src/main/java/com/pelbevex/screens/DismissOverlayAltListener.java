/*
 * Closes the message dialog without deleting anything. It runs the same teardown steps that
 * DeleteEffectFileListener runs after its deletion.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

final class DismissOverlayAltListener implements ClickListener {
	private DeleteConfirmListener owner;

	DismissOverlayAltListener(DeleteConfirmListener owner) {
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
		// The field is cleared only after removeActor, because that call needs the dialog
		// reference; input then goes back to the screen's adapter.
		this.owner.parent.screen.messageDialog = null;
		Gdx.input.setInputProcessor(this.owner.parent.screen.inputAdapter);
	}
}
