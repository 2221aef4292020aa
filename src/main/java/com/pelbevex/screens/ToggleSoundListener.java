/*
 * Click handler for the sound button: it flips the sound flag, saves all four settings and keeps
 * the icon visible only while sound is off.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.Settings;

/**
 * Flips Settings.soundOn and saves it at once. The actor must be an IconButton. Its icon is
 * hidden while the setting is on.
 */
final class ToggleSoundListener implements ClickListener {
	private MenuScreen menu;
		
	ToggleSoundListener(MenuScreen menu) {
		this.menu = menu;
	}	

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.ui.ClickListener#click(com.badlogic.gdx.scenes.scene2d.Actor, float, float)
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		IconButton b = (IconButton)actor;					
		// The flag is flipped before the branch tests it, so the click follows the new value;
		// MenuTest expects no click when sound is turned off.
		Settings.soundOn = !Settings.soundOn;
		Settings.save();
		
		// Only switching on plays the click.
		if ( Settings.soundOn ) {
			IconButton.playClick();
			// A visible icon marks the setting as off: the dumps show a "disabled" image on a
			// button that is switched off.
			b.icon.visible = false;
		}
		else {				
			b.icon.visible = true;
		}		
	}
}
