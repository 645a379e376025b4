// Stand-in for AndroidWaveRecorder WaveRecorder (a microphone device): writes a 16 kHz mono 16-bit
// WAV file of silence as long as the recording ran.
package com.github.squti.androidwaverecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes a WAV file of zeros, unlike the library, which records the microphone; its length follows
 * the time between start and stop.
 */
public class WaveRecorder {
    private static final int SAMPLE_RATE = 16000;
    private final String filePath;
    private long startedAt = -1;

    public WaveRecorder(String filePath) {
        this.filePath = filePath;
    }

    public void startRecording() {
        startedAt = System.currentTimeMillis();
    }

    public void stopRecording() {
        if (startedAt < 0) return;
        int dataSize = (int) ((System.currentTimeMillis() - startedAt) * SAMPLE_RATE / 1000) * 2;
        startedAt = -1;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataSize);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            out.write(header.array());
            out.write(new byte[dataSize]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
