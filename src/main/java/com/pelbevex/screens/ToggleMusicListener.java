/*
 * Click handler for the music button: it flips the music flag, writes all four settings to disk at
 * once, and shows the button's icon only while music is off.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.Settings;

/**
 * Flips Settings.musicOn and saves it. Unlike the other toggles, the click sound plays on
 * every press, both on and off.
 */
final class ToggleMusicListener implements ClickListener {
	private MenuScreen menu;
			
	ToggleMusicListener(MenuScreen menu) {
		this.menu = menu;
	}	

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.ui.ClickListener#click(com.badlogic.gdx.scenes.scene2d.Actor, float, float)
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		// The cast throws ClassCastException if the listener is attached to anything other than an
		// IconButton.
		IconButton b = (IconButton)actor;	
		
		Settings.musicOn = !Settings.musicOn;
		Settings.save();
		// Placed before the branch, so it is called whichever way the flag went; MenuTest expects
		// a click on both presses.
		IconButton.playClick();
		
		if ( Settings.musicOn ) {
			b.icon.visible = false;
		}
		else {				
			b.icon.visible = true;
		}						
	}
}
