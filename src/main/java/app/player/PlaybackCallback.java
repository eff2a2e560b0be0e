/*
 * Callback contract for reset, scheduling, range setting and advancing.
 */
package app.player;

public interface PlaybackCallback {
    void reset();

    void scheduleAt(long j, int i);

    void setRange(long j, long j2);

    void advanceBy(long j, int i);
}
