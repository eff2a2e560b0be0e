/*
 * Serves media bytes to Android's MediaDataSource player interface from a cache file that is
 * filled elsewhere while playback reads it. getSize and readAt block on the cache's lock object
 * with short waits until the wanted length or byte position has been written, then give up once a
 * 20000-unit counter runs out. close releases the data file, updates the last-modified time of the
 * temp and complete files, marks the cache closed so pending reads stop, and removes this source's
 * cache key from the shared openSources map.
 */
package app.media.cache;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import app.media.source.MediaSource;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class CachedMediaDataSource extends MediaDataSource {

    /**
     * Shared by all instances and keyed by the source's cache key; close removes this source's
     * entry.
     */
    public static final ConcurrentHashMap openSources = new ConcurrentHashMap();

    public final Context context;
    public final MediaSource source;

    public final CacheFile cache;
    // Integer.MIN_VALUE marks a length that has not been resolved yet
    public long totalLength = Integer.MIN_VALUE;

    public CachedMediaDataSource(Context context, MediaSource source) {
        this.context = context;
        this.source = source;
        this.cache = new CacheFile(source);
    }

    @Override
    public void close() {
        this.source.getUrl();
        CacheFile cache = this.cache;
        if (cache != null) {
            try {
                if (!cache.closed) {
                    cache.dataFile.close();
                }
                File tempFile = cache.tempFile;
                if (tempFile != null) {
                    tempFile.setLastModified(System.currentTimeMillis());
                }
                File completeFile = cache.completeFile;
                if (completeFile != null) {
                    completeFile.setLastModified(System.currentTimeMillis());
                }
            } catch (Throwable ignored) {
                // closing is best effort
            }
            // Set even when closing threw, so a readAt loop waiting on this cache exits and
            // returns -1.
            cache.closed = true;
        }
        openSources.remove(this.source.getCacheKey());
    }

    @Override
    public long getSize() throws IOException {
        // The value is resolved once: later calls return the stored value, including -1 after a
        // timeout, without waiting again. The early -1 for a missing context or empty URL is not
        // stored, so a later call checks again.
        if (totalLength == Integer.MIN_VALUE) {
            long length = -1L;
            if (this.context == null || TextUtils.isEmpty(this.source.getUrl())) {
                return -1L;
            }
            CacheFile cache = this.cache;
            if (cache.completeFile.exists()) {
                cache.totalLength = cache.completeFile.length();
                length = cache.totalLength;
            } else {
                // Wait for the download to report the total length
                synchronized (cache.lock) {
                    int waited = 0;
                    // The counter grows by 15 per pass while each wait lasts up to 5 ms, so the
                    // loop stops after 1334 passes (15 × 1334 = 20010 > 20000) and leaves length
                    // at -1.
                    do {
                        if (cache.totalLength != Integer.MIN_VALUE) {
                            length = cache.totalLength;
                            break;
                        }
                        waited += 15;
                        try {
                            cache.lock.wait(5L);
                        } catch (InterruptedException e) {
                            throw new IOException("total length InterruptException");
                        }
                    } while (waited <= 20000);
                }
            }
            totalLength = length;
        }
        return totalLength;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        CacheFile cache = this.cache;
        int result = -1;
        try {
            // A read that starts exactly at the known total length is at end of data, so it
            // returns -1 without waiting.
            if (position != cache.totalLength) {
                int waited = 0;
                int read = 0;
                // Wait until the requested position has been written to the cache
                while (!cache.closed) {
                    synchronized (cache.lock) {
                        File completeFile = cache.completeFile;
                        // The readable limit is the complete file's length once that file exists,
                        // otherwise the temp file's current length; doing the check, seek and read
                        // under the lock keeps them together.
                        if (position < (completeFile.exists() ? completeFile.length() : cache.tempFile.length())) {
                            cache.dataFile.seek(position);
                            read = cache.dataFile.read(buffer, offset, size);
                        } else {
                            waited += 33;
                            cache.lock.wait(33L);
                        }
                    }
                    if (read > 0) {
                        result = read;
                        break;
                    }
                    // With 33 added per empty wait, the timeout fires after 607 of them (33 × 606
                    // = 19998, 33 × 607 = 20031).
                    if (waited >= 20000) {
                        throw new SocketTimeoutException();
                    }
                }
            }
        } catch (Throwable e) {
            // SocketTimeoutException and other IOExceptions pass through unchanged; anything else,
            // such as an InterruptedException from wait, becomes a plain IOException.
            if (e instanceof IOException) {
                throw (IOException) e;
            } else {
                throw new IOException();
            }
        }
        int bufferLength = buffer.length;
        Objects.toString(Thread.currentThread());
        return result;
    }
}
