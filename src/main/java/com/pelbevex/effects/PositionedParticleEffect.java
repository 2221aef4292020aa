/*
 * Wraps a copy of a libGDX ParticleEffect that remembers its last position, so tweens can read it
 * back. Effect text moves through char arrays, so a file and text handed in by the platform share
 * one load path, and saving and sharing share one encode path.
 */
package com.pelbevex.effects;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.pelbevex.core.Textures;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A copy of an effect that keeps its position for PositionAccessor, and reads and writes the
 * effect's text with its images from Textures.atlas. A loaded effect starts playing.
 */
public final class PositionedParticleEffect extends ParticleEffect {
    private float x;
    private float y;

    public PositionedParticleEffect(ParticleEffect effect) {
        // The copy takes the given effect's emitters, but x and y start at 0 until setPosition is
        // called, whatever the copied effect's position.
        super(effect);
    }

    @Override
    public void setPosition(float x, float y) {
        // The base class moves the emitters; the two fields only mirror the last call, for getX
        // and getY.
        super.setPosition(x, y);
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void loadFromFile(FileHandle file) {
        loadFromChars(file.readString().toCharArray());
    }

    public void loadFromChars(char[] chars) {
        // Order matters: the emitters are parsed first, then their images are looked up in the
        // shared atlas, which must already be loaded, and only then does the effect start.
        loadEmitters(new BufferedReader(new CharArrayReader(chars)));
        loadEmitterImages(Textures.atlas);
        start();
    }

    public char[] encodeToChars() {
        CharArrayWriter writer = new CharArrayWriter();
        try {
            save(writer);
        } catch (IOException e) {
            // CharArrayWriter itself never throws, but save declares IOException, so it is
            // rethrown unchecked.
            throw new UncheckedIOException(e);
        }
        return writer.toCharArray();
    }

    public void save(FileHandle file) {
        // Passing false replaces any existing file with the full encoded text.
        file.writeString(new String(encodeToChars()), false);
    }
}
