/*
 * Closes the "File not found" message that LoadFileListener shows: it shows the overlay again,
 * removes and clears the screen's messageDialog and gives input back to inputAdapter, reaching the
 * screen through the loader's parent.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.MainGame;

final class ErrorDismissListener
    implements ClickListener
{
    private LoadFileListener owner;

    ErrorDismissListener(LoadFileListener loadfilelistener)
    {
        owner = loadfilelistener;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        MainGame.getCallback().setOverlayVisible(true);
        owner.parent.screen.inputStage.removeActor(owner.parent.screen.messageDialog);
        owner.parent.screen.messageDialog = null;
        Gdx.input.setInputProcessor(owner.parent.screen.inputAdapter);
    }
}
