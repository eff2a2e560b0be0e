/*
 * Part of the food server stand-in (FoodServer): the server's side of the payload crypto of
 * com.android.amg.AMGUtil (src/main/c/amg/amg.c), with the same wire form and built-in key.
 */
package foodserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

final class PayloadCipher {

    private static final byte[] KEY = "food-tracker-payload-key-v1".getBytes(StandardCharsets.UTF_8);
    private static final SecureRandom RANDOM = new SecureRandom();

    private PayloadCipher() {
    }

    static String encrypt(String text) {
        int nonce = RANDOM.nextInt();
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        byte[] buf = new byte[plain.length + 4];
        buf[0] = (byte) (nonce >>> 24);
        buf[1] = (byte) (nonce >>> 16);
        buf[2] = (byte) (nonce >>> 8);
        buf[3] = (byte) nonce;
        System.arraycopy(plain, 0, buf, 4, plain.length);
        applyStream(buf, seedOf(nonce));
        return Base64.getEncoder().encodeToString(buf);
    }

    /** Null when the payload is no valid Base64 or too short. */
    static String decrypt(String payload) {
        byte[] buf;
        try {
            buf = Base64.getDecoder().decode(payload);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (buf.length < 4) return null;
        int nonce = (buf[0] & 0xff) << 24 | (buf[1] & 0xff) << 16 | (buf[2] & 0xff) << 8 | (buf[3] & 0xff);
        applyStream(buf, seedOf(nonce));
        return new String(buf, 4, buf.length - 4, StandardCharsets.UTF_8);
    }

    private static int seedOf(int nonce) {
        int h = 0x811c9dc5;
        for (byte b : KEY) {
            h ^= b & 0xff;
            h *= 16777619;
        }
        h ^= nonce;
        return h != 0 ? h : 0x9e3779b9;
    }

    private static void applyStream(byte[] buf, int state) {
        for (int i = 4; i < buf.length; i++) {
            state ^= state << 13;
            state ^= state >>> 17;
            state ^= state << 5;
            buf[i] ^= (byte) state;
        }
    }
}
