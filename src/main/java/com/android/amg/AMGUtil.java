package com.android.amg;

import android.content.Context;

/**
 * Payload crypto of the food server: every request body is encrypted and every reply decrypted
 * here, and the token request carries a fresh proof made by {@link #getToken}. The work is done in
 * the native library amg (src/main/c/amg).
 *
 * <p>Wire form: Base64 (no line breaks) of a 4-byte nonce followed by the payload XORed with a
 * key stream drawn from the key and the nonce. An empty key means the app's built-in key.
 */
public final class AMGUtil {

    static {
        System.loadLibrary("amg");
    }

    private AMGUtil() {
    }

    /**
     * Encrypts the UTF-8 text {@code plain} with {@code key} (empty: the built-in key); null when
     * plain is null.
     */
    public static native String encrypt(Context context, String plain, String key);

    /**
     * Decrypts a payload made by {@link #encrypt} with the built-in key; null when it is no valid
     * payload.
     */
    public static native String decrypt(Context context, String payload);

    /**
     * The proof a token request sends: "token:" and the time in milliseconds, encrypted with
     * {@code key} (empty: the built-in key).
     */
    public static native String getToken(Context context, String key);
}
