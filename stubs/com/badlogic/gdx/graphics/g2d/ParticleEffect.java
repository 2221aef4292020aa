// Stand-in for libGDX 0.9: a particle effect, its emitters read from the plain text format that
// ParticleEmitter writes (blank-line separated, each starting with its "name:" line).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.io.Writer;

public class ParticleEffect {
    private final Array<ParticleEmitter> emitters = new Array<ParticleEmitter>();
    private float x;
    private float y;

    public ParticleEffect() {
    }

    public ParticleEffect(ParticleEffect effect) {
        for (int i = 0; i < effect.emitters.size; i++)
            emitters.add(new ParticleEmitter(effect.emitters.get(i)));
    }

    public void load(FileHandle effectFile, TextureAtlas atlas) {
        loadEmitters(new BufferedReader(new StringReader(effectFile.readString())));
        loadEmitterImages(atlas);
    }

    /**
     * Expects key: value lines, each name line starting a new emitter; effect files in libGDX's
     * own sectioned layout fail here with IllegalArgumentException.
     */
    public void loadEmitters(BufferedReader reader) {
        emitters.clear();
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] field = line.split(":", 2);
                if (line.isBlank())
                    continue;
                if (field.length != 2 || (emitters.size == 0 && !field[0].equals("name")))
                    throw new IllegalArgumentException("Invalid effect line: " + line);
                if (field[0].equals("name"))
                    emitters.add(new ParticleEmitter());
                emitters.get(emitters.size - 1).read(field[0].trim(), field[1].trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void loadEmitterImages(TextureAtlas atlas) {
        for (int i = 0; i < emitters.size; i++) {
            ParticleEmitter emitter = emitters.get(i);
            // "image: particle.png" is the atlas region "particle"
            String imageFile = emitter.getImagePath();
            emitter.image = atlas.findRegion(imageFile.replaceFirst("\\.[^.]*$", ""));
            if (emitter.image == null)
                throw new IllegalArgumentException("The atlas has no region for the effect's image " + imageFile);
        }
    }

    public void save(Writer output) throws IOException {
        for (int i = 0; i < emitters.size; i++)
            emitters.get(i).save(output);
    }

    public void start() {
        for (int i = 0; i < emitters.size; i++)
            emitters.get(i).start();
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setDuration(int duration) {
        for (int i = 0; i < emitters.size; i++)
            emitters.get(i).setDuration(duration);
    }

    public boolean isComplete() {
        for (int i = 0; i < emitters.size; i++)
            if (!emitters.get(i).isComplete())
                return false;
        return true;
    }

    public void draw(SpriteBatch batch, float delta) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < emitters.size; i++) {
            emitters.get(i).update(delta);
            names.append(' ').append(emitters.get(i).getName());
        }
        // Nothing is drawn here, where libGDX draws the particles; one line is recorded with y
        // flipped to screen pixels, so 400,100 on an 800x480 screen reads 400,380.
        Gdx.graphics.drawn.add("effect" + names + " at " + Math.round(x) + "," + Math.round(Gdx.graphics.getHeight() - y));
    }

    public Array<ParticleEmitter> getEmitters() {
        return emitters;
    }
}
