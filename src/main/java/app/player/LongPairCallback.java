/*
 * Callback contract for pause, resume, stop, release and range seeking.
 */
package app.player;

public interface LongPairCallback {
    void pause();

    void resume();

    void stop();

    void release();

    void seekRange(long j, long j2);
}
