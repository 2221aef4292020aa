// Stand-in for libGDX 0.9: the running application.
package com.badlogic.gdx;

public interface Application {
    public void log(String tag, String message);

    public void exit();
}
