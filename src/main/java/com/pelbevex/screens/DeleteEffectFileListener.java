/*
 * Handles a confirmed delete of an effect file. A click removes the named file under the local
 * effects folder if it exists, then closes the message dialog and gives input back to the screen's
 * adapter.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

final class DeleteEffectFileListener implements ClickListener {
	private DeleteConfirmListener owner;

	private String effectName;

	DeleteEffectFileListener(DeleteConfirmListener owner) {
		this.owner = owner;

		// The name is read from the file dialog once, here, so edits made after construction do
		// not change which file gets deleted.
		this.effectName = this.owner.parent.screen.fileDialog.getText();
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.ui.ClickListener#click(com.badlogic.gdx.scenes.scene2d.Actor, float, float)
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		FileHandle handle = Gdx.files.local("effects/" + this.effectName);

		if ( handle.exists() ) {
			handle.delete();
		}

		MainGame.getCallback().setOverlayVisible(true);

		// Remove the overlay.
		this.owner.parent.screen.inputStage.removeActor(this.owner.parent.screen.messageDialog);
		this.owner.parent.screen.messageDialog = null;
		Gdx.input.setInputProcessor(this.owner.parent.screen.inputAdapter);
	}
}
