// Stand-in for libGDX 0.9: the device input; a vibration is printed.
package com.badlogic.gdx;

public final class Input {
    public static final class Keys {
        public static final int BACK = 4;
        public static final int X = 52;
        public static final int ENTER = 66;
        public static final int DEL = 67;
    }

    private InputProcessor processor;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }

    /**
     * Ignored here; libGDX uses it to stop Android's back key exiting.
     */
    public void setCatchBackKey(boolean catchBack) {
    }

    public void vibrate(int milliseconds) {
        System.out.println("vibrate " + milliseconds);
    }
}
