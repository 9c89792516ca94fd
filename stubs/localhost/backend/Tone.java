// Part of the backend stand-in (see Backend): the sound of a seeded audio attachment.
package localhost.backend;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A WAV file (PCM, 8 kHz, 16 bit, mono) with a 440 Hz tone.
 */
final class Tone {

    private static final int RATE = 8000;

    private Tone() {
    }

    static byte[] wav(int seconds) {
        int samples = RATE * Math.max(1, seconds);
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        }
        return wav.array();
    }
}
