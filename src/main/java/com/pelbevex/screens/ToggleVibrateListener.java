/*
 * Click handler for the vibration button: it flips the vibration flag, writes the settings file,
 * and shows the button's icon only while vibration is off.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.Settings;

/**
 * Flips Settings.vibrationOn and saves it right away. The button's icon is hidden while the
 * setting is on.
 */
final class ToggleVibrateListener implements ClickListener {
	private MenuScreen menu;
		
	ToggleVibrateListener(MenuScreen menu) {
		this.menu = menu;
	}	

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.ui.ClickListener#click(com.badlogic.gdx.scenes.scene2d.Actor, float, float)
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		// The actor must be an IconButton, or the cast throws before any setting changes.
		IconButton b = (IconButton)actor;
		Settings.vibrationOn = !Settings.vibrationOn;
		// Saving on every click keeps the file in step, so a restart reads back the latest state,
		// as MenuTest checks.
		Settings.save();
		
		// The click sound plays only when turning it on.
		if ( Settings.vibrationOn ) {
			IconButton.playClick();
			b.icon.visible = false;
		}
		else {				
			b.icon.visible = true;
		}				
	}
}
