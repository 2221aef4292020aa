// Stand-in for libGDX 0.9: internal files are the assets on the class path; local files live in
// the working directory (the user.dir property).
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;

public final class Files {
    /**
     * Class path only here; libGDX desktop checks the working directory first.
     */
    public FileHandle internal(String path) {
        return new FileHandle(path, null);
    }

    public FileHandle local(String path) {
        return new FileHandle(path, new File(System.getProperty("user.dir"), path));
    }

    public boolean isLocalStorageAvailable() {
        return true;
    }
}
