// Stand-in for libGDX 0.9: an application listener that keeps the current screen and hands it
// resizes, pauses and resumes.
package com.badlogic.gdx;

/**
 * No render() here; libGDX's Game renders the current screen with the frame delta.
 */
public abstract class Game implements ApplicationListener {
    private Screen screen;

    public void setScreen(Screen screen) {
        if (this.screen != null)
            this.screen.hide();
        this.screen = screen;
        Gdx.graphics.screen = screen;
        if (screen != null) {
            screen.show();
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    public Screen getScreen() {
        return screen;
    }

    public void resize(int width, int height) {
        if (screen != null)
            screen.resize(width, height);
    }

    public void pause() {
        if (screen != null)
            screen.pause();
    }

    public void resume() {
        if (screen != null)
            screen.resume();
    }

    public void dispose() {
        if (screen != null)
            screen.hide();
    }
}
