// Stand-in for libGDX 0.9: a file. An internal one (no local file) is read from the class path.
package com.badlogic.gdx.files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

public final class FileHandle {
    private final String path;
    private final File file;

    public FileHandle(String path, File file) {
        this.path = path;
        this.file = file;
    }

    public String path() {
        return path;
    }

    public String name() {
        return new File(path).getName();
    }

    public FileHandle sibling(String name) {
        String sibling = new File(new File(path).getParent(), name).getPath();
        return new FileHandle(sibling, file == null ? null : new File(file.getParentFile(), name));
    }

    public boolean exists() {
        return file == null ? FileHandle.class.getClassLoader().getResource(path) != null : file.exists();
    }

    public FileHandle[] list() {
        File[] children = file.listFiles();
        if (children == null)
            return new FileHandle[0];
        // Sorted by name here; libGDX's list() keeps File.list order, which the platform leaves
        // unspecified.
        Arrays.sort(children);
        FileHandle[] handles = new FileHandle[children.length];
        for (int i = 0; i < children.length; i++)
            handles[i] = new FileHandle(new File(path, children[i].getName()).getPath(), children[i]);
        return handles;
    }

    public void mkdirs() {
        file.mkdirs();
    }

    public boolean delete() {
        return file.delete();
    }

    public byte[] readBytes() {
        try (InputStream input = file == null ? FileHandle.class.getClassLoader().getResourceAsStream(path)
                : Files.newInputStream(file.toPath())) {
            if (input == null)
                throw new FileNotFoundException(path);
            return input.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException("Can't read " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public void writeString(String string, boolean append) {
        try {
            // Parent folders aren't created here, so a missing folder throws; libGDX's writeString
            // creates them first.
            Files.writeString(file.toPath(), string, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException("Can't write " + path, e);
        }
    }
}
