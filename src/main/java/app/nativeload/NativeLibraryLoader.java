/*
 * Loads the native libraries named in a static list, making one attempt per loader instance;
 * ensureLoaded turns a failed load into a CryptoInitializationException carrying the stored link
 * error.
 */
package app.nativeload;

import com.facebook.crypto.exception.CryptoInitializationException;

import java.util.Iterator;

public final class NativeLibraryLoader {

    public static final NameList libraries;

    public boolean loaded;
    /**
     * Defaults to true. tryLoad loads only while this is true and clears it after one attempt, so
     * a failure is never retried.
     */
    public boolean loadPending = true;
    public volatile UnsatisfiedLinkError loadError;

    static {
        NameList strings = new NameList();
        libraries = strings;
        strings.add("conceal");
    }

    /**
     * Both methods are synchronized, so concurrent callers share the single attempt and see its
     * outcome.
     */
    public synchronized void ensureLoaded() throws CryptoInitializationException {
        if (!tryLoad()) {
            throw new CryptoInitializationException(this.loadError);
        }
    }

    public synchronized boolean tryLoad() {
        if (!loadPending) {
            return loaded;
        }
        try {
            Iterator iter = libraries.iterator();
            while (iter.hasNext()) {
                // If any library fails to link, the loop stops and loaded ends false, though
                // libraries loaded before it stay loaded.
                System.loadLibrary((String) iter.next());
            }
            loaded = true;
        } catch (UnsatisfiedLinkError error) {
            loadError = error;
            loaded = false;
        }
        loadPending = false;
        return loaded;
    }
}
