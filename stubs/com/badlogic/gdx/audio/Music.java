// Stand-in for libGDX 0.9: a music track. Starting and stopping it print its file; it plays for the
// length that its Ogg Vorbis file gives, on the simulated clock.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class Music {
    private final FileHandle file;
    private final float length;
    private boolean playing;
    private float start;

    public Music(FileHandle file) {
        this.file = file;
        byte[] data = file.readBytes();
        // the sample rate sits in the identification header that opens the first page, and the
        // last page's granule position counts the samples
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int rate = buffer.getInt(27 + (data[26] & 0xff) + 12);
        int last = data.length - 4;
        while (!new String(data, last, 4, StandardCharsets.ISO_8859_1).equals("OggS"))
            last--;
        length = (float) buffer.getLong(last + 6) / rate;
    }

    public void play() {
        System.out.println("music play " + file.path());
        playing = true;
        start = Gdx.graphics.time;
    }

    public void stop() {
        System.out.println("music stop " + file.path());
        playing = false;
    }

    /**
     * Becomes false once the file's length in simulated time has passed since play(); this stub
     * has no looping, pausing or volume.
     */
    public boolean isPlaying() {
        return playing && Gdx.graphics.time - start < length;
    }

    public void dispose() {
        playing = false;
    }
}
