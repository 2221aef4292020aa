// Stand-in for libGDX 0.9: a button; each click flips its checked state, then calls its listener.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class Button extends Table {
    public static class ButtonStyle {
    }

    private ClickListener listener;
    private boolean checked;

    /**
     * The style is ignored; libGDX draws the button from it.
     */
    public Button(ButtonStyle style) {
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        return true;
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        if (x >= 0 && x < width && y >= 0 && y < height) {
            checked = !checked;
            if (listener != null)
                listener.click(this, x, y);
        }
    }
}
