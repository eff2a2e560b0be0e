/*
 * libamg: the payload crypto behind com.android.amg.AMGUtil.
 *
 * A payload is Base64 (standard alphabet, with padding, no line breaks) of
 *   nonce (4 bytes, big endian) || text XOR keystream
 * The key stream is a 32-bit xorshift generator seeded with FNV-1a of the key mixed with the
 * nonce; byte i of the stream is the low byte of the generator's i-th output. The food server
 * (stubs/) does the same in Java. An empty key stands for the built-in key below.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <stdio.h>
#include <time.h>

#define FN(name) Java_com_android_amg_AMGUtil_##name

static const char BUILTIN_KEY[] = "food-tracker-payload-key-v1";
static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static uint32_t seed_of(const char *key, size_t key_len, uint32_t nonce) {
    uint32_t h = 2166136261u;
    for (size_t i = 0; i < key_len; i++) {
        h ^= (unsigned char) key[i];
        h *= 16777619u;
    }
    h ^= nonce;
    return h ? h : 0x9e3779b9u;
}

static void apply_stream(unsigned char *buf, size_t len, uint32_t state) {
    for (size_t i = 0; i < len; i++) {
        state ^= state << 13;
        state ^= state >> 17;
        state ^= state << 5;
        buf[i] ^= (unsigned char) (state & 0xff);
    }
}

static char *b64_encode(const unsigned char *in, size_t len) {
    char *out = malloc(4 * ((len + 2) / 3) + 1);
    size_t o = 0;
    for (size_t i = 0; i < len; i += 3) {
        uint32_t v = (uint32_t) in[i] << 16;
        if (i + 1 < len) v |= (uint32_t) in[i + 1] << 8;
        if (i + 2 < len) v |= in[i + 2];
        out[o++] = B64[(v >> 18) & 63];
        out[o++] = B64[(v >> 12) & 63];
        out[o++] = i + 1 < len ? B64[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < len ? B64[v & 63] : '=';
    }
    out[o] = 0;
    return out;
}

static int b64_value(char c) {
    const char *p = c ? strchr(B64, c) : NULL;
    return p ? (int) (p - B64) : -1;
}

/* Returns the decoded bytes, or NULL when the text is no padded Base64. */
static unsigned char *b64_decode(const char *in, size_t *out_len) {
    size_t len = strlen(in);
    if (len == 0 || len % 4 != 0) return NULL;
    unsigned char *out = malloc(len / 4 * 3);
    size_t o = 0;
    for (size_t i = 0; i < len; i += 4) {
        int a = b64_value(in[i]), b = b64_value(in[i + 1]);
        int c = in[i + 2] == '=' ? 0 : b64_value(in[i + 2]);
        int d = in[i + 3] == '=' ? 0 : b64_value(in[i + 3]);
        if (a < 0 || b < 0 || c < 0 || d < 0 || (in[i + 2] == '=' && in[i + 3] != '=')) {
            free(out);
            return NULL;
        }
        uint32_t v = (uint32_t) a << 18 | (uint32_t) b << 12 | (uint32_t) c << 6 | (uint32_t) d;
        out[o++] = (unsigned char) (v >> 16);
        if (in[i + 2] != '=') out[o++] = (unsigned char) (v >> 8);
        if (in[i + 3] != '=') out[o++] = (unsigned char) v;
    }
    *out_len = o;
    return out;
}

static uint32_t next_nonce(void) {
    static uint32_t counter = 0;
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    return (uint32_t) ts.tv_nsec ^ (uint32_t) ts.tv_sec * 2654435761u ^ ++counter * 40503u;
}

static jstring encrypt_text(JNIEnv *env, const char *text, size_t text_len, const char *key, size_t key_len) {
    if (key_len == 0) {
        key = BUILTIN_KEY;
        key_len = strlen(BUILTIN_KEY);
    }
    uint32_t nonce = next_nonce();
    unsigned char *buf = malloc(text_len + 4);
    buf[0] = (unsigned char) (nonce >> 24);
    buf[1] = (unsigned char) (nonce >> 16);
    buf[2] = (unsigned char) (nonce >> 8);
    buf[3] = (unsigned char) nonce;
    memcpy(buf + 4, text, text_len);
    apply_stream(buf + 4, text_len, seed_of(key, key_len, nonce));
    char *encoded = b64_encode(buf, text_len + 4);
    jstring result = (*env)->NewStringUTF(env, encoded);
    free(buf);
    free(encoded);
    return result;
}

JNIEXPORT jstring JNICALL
FN(encrypt)(JNIEnv *env, jclass clazz, jobject context, jstring plain, jstring key) {
    (void) clazz; (void) context;
    if (plain == NULL) return NULL;
    const char *text = (*env)->GetStringUTFChars(env, plain, NULL);
    const char *k = key ? (*env)->GetStringUTFChars(env, key, NULL) : "";
    jstring result = encrypt_text(env, text, strlen(text), k, strlen(k));
    (*env)->ReleaseStringUTFChars(env, plain, text);
    if (key) (*env)->ReleaseStringUTFChars(env, key, k);
    return result;
}

JNIEXPORT jstring JNICALL
FN(decrypt)(JNIEnv *env, jclass clazz, jobject context, jstring payload) {
    (void) clazz; (void) context;
    if (payload == NULL) return NULL;
    const char *in = (*env)->GetStringUTFChars(env, payload, NULL);
    size_t len = 0;
    unsigned char *buf = b64_decode(in, &len);
    (*env)->ReleaseStringUTFChars(env, payload, in);
    if (buf == NULL || len < 4) {
        free(buf);
        return NULL;
    }
    uint32_t nonce = (uint32_t) buf[0] << 24 | (uint32_t) buf[1] << 16 | (uint32_t) buf[2] << 8 | buf[3];
    apply_stream(buf + 4, len - 4, seed_of(BUILTIN_KEY, strlen(BUILTIN_KEY), nonce));
    /* The text is handed to Java as modified UTF-8; a NUL inside it marks a wrong payload. */
    if (memchr(buf + 4, 0, len - 4) != NULL) {
        free(buf);
        return NULL;
    }
    char *text = malloc(len - 3);
    memcpy(text, buf + 4, len - 4);
    text[len - 4] = 0;
    jstring result = (*env)->NewStringUTF(env, text);
    free(buf);
    free(text);
    return result;
}

JNIEXPORT jstring JNICALL
FN(getToken)(JNIEnv *env, jclass clazz, jobject context, jstring key) {
    (void) clazz; (void) context;
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    char proof[64];
    int n = snprintf(proof, sizeof proof, "token:%lld", (long long) ts.tv_sec * 1000LL + ts.tv_nsec / 1000000);
    const char *k = key ? (*env)->GetStringUTFChars(env, key, NULL) : "";
    jstring result = encrypt_text(env, proof, (size_t) n, k, strlen(k));
    if (key) (*env)->ReleaseStringUTFChars(env, key, k);
    return result;
}
