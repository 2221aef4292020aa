/*
 * Turns touches into gestures through the given listener and routes keys for the effect editor.
 * BACK and X stop every managed effect and switch to a new MenuScreen. Other key presses, releases
 * and typed characters go to the screen's uiStage, whose answer is returned as handled.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.input.GestureDetector;
import com.pelbevex.core.MainGame;

final class ScreenGestureDetector extends GestureDetector
{
    private EffectScreen screen;

    public ScreenGestureDetector(EffectScreen effectscreen, GestureDetector.GestureListener gesturelistener)
    {
        super(20, 0.5F, 2.0F, 0.15F, gesturelistener);
        screen = effectscreen;
    }

    @Override
    public final boolean keyDown(int keycode)
    {
        boolean handled = true;
        switch(keycode)
        {
        // BACK and X leave the editor for the menu
        case Keys.X:
        case Keys.BACK:
            // Managed effects are stopped before the menu screen replaces this one.
            screen.effectManager.killAll();
            MainGame.getInstance().setScreen(new MenuScreen());
            break;
        default:
            handled = screen.uiStage.keyDown(keycode);
            break;
        }
        return handled;
    }

    @Override
    public final boolean keyUp(int keycode)
    {
        return screen.uiStage.keyUp(keycode);
    }

    @Override
    public final boolean keyTyped(char character)
    {
        return screen.uiStage.keyTyped(character);
    }
}
