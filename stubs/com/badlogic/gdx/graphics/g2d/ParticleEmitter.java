// Stand-in for libGDX 0.9: one emitter of a particle effect. It keeps what an effect file holds
// (name, image, continuous flag, duration in ms, five scaling points per value, five tint colours)
// and its running time; no particles are simulated.
package com.badlogic.gdx.graphics.g2d;

import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ParticleEmitter {
    public static final class ScaledNumericValue {
        private float[] scaling = new float[5];

        public float[] getScaling() {
            return scaling;
        }
    }

    public static final class GradientColorValue {
        private float[] colors = new float[15];

        public float[] getColors() {
            return colors;
        }
    }

    private static final String[] VALUES = {"scaleX", "scaleY", "emission", "life", "velocity", "wind", "gravity", "angle", "rotation"};

    private final Map<String, ScaledNumericValue> values = new LinkedHashMap<String, ScaledNumericValue>();
    private final GradientColorValue tint = new GradientColorValue();
    private String name;
    private String imagePath;
    private boolean continuous;
    private float duration;
    private float durationTimer;
    TextureRegion image;

    ParticleEmitter() {
        for (String value : VALUES)
            values.put(value, new ScaledNumericValue());
    }

    ParticleEmitter(ParticleEmitter emitter) {
        this();
        set(emitter);
        image = emitter.image;
    }

    void set(ParticleEmitter emitter) {
        name = emitter.name;
        imagePath = emitter.imagePath;
        continuous = emitter.continuous;
        duration = emitter.duration;
        durationTimer = emitter.durationTimer;
        for (String value : VALUES)
            values.get(value).scaling = emitter.values.get(value).scaling.clone();
        tint.colors = emitter.tint.colors.clone();
    }

    /** Takes one "key: value" line of an effect file. */
    void read(String key, String value) {
        switch (key) {
            case "name": name = value; break;
            case "image": imagePath = value; break;
            case "continuous": continuous = Boolean.parseBoolean(value); break;
            case "duration": duration = Float.parseFloat(value); break;
            default:
                String[] numbers = value.split("\\s+");
                float[] target = key.equals("tint") ? tint.colors : values.containsKey(key) ? values.get(key).scaling : null;
                // Each scaled value needs exactly five numbers and tint fifteen; libGDX accepts
                // any number of timeline points.
                if (target == null || numbers.length != target.length)
                    throw new IllegalArgumentException("Invalid effect line: " + key + ": " + value);
                for (int i = 0; i < numbers.length; i++)
                    target[i] = Float.parseFloat(numbers[i]);
        }
    }

    public void save(Writer output) throws IOException {
        // Written in this stub's key: value form, which loadEmitters reads back; libGDX saves its
        // own sectioned format.
        output.write("name: " + name + "\nimage: " + imagePath + "\ncontinuous: " + continuous + "\nduration: " + duration + "\n");
        for (String value : VALUES)
            output.write(value + ":" + join(values.get(value).scaling) + "\n");
        output.write("tint:" + join(tint.colors) + "\n\n");
    }

    private static String join(float[] numbers) {
        StringBuilder text = new StringBuilder();
        for (float number : numbers)
            text.append(' ').append(number);
        return text.toString();
    }

    void start() {
        durationTimer = 0;
    }

    /**
     * Only the running time advances, in milliseconds; libGDX also spawns, moves and ages
     * particles.
     */
    void update(float delta) {
        durationTimer += delta * 1000;
        if (continuous && durationTimer >= duration)
            durationTimer = 0;
    }

    void setDuration(float duration) {
        this.duration = duration;
        durationTimer = 0;
        continuous = false;
    }

    public boolean isComplete() {
        // True as soon as the duration has run; libGDX also waits out the start delay and for the
        // last live particles to die, so effects finish later there.
        return !continuous && durationTimer >= duration;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isContinuous() {
        return continuous;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public ScaledNumericValue getScaleX() {
        return values.get("scaleX");
    }

    public ScaledNumericValue getScaleY() {
        return values.get("scaleY");
    }

    public ScaledNumericValue getEmission() {
        return values.get("emission");
    }

    public ScaledNumericValue getLife() {
        return values.get("life");
    }

    public ScaledNumericValue getVelocity() {
        return values.get("velocity");
    }

    public ScaledNumericValue getWind() {
        return values.get("wind");
    }

    public ScaledNumericValue getGravity() {
        return values.get("gravity");
    }

    public ScaledNumericValue getAngle() {
        return values.get("angle");
    }

    public ScaledNumericValue getRotation() {
        return values.get("rotation");
    }

    public GradientColorValue getTint() {
        return tint;
    }
}
