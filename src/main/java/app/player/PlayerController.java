/*
 * Declares the contract of a media player controller. The contract covers position and duration
 * queries, queue editing through addItem and removeItem, and playback control. Listeners come in
 * two kinds: IntPairCallback and PlaybackCallback are added through add methods, while a single
 * BooleanCallback is set through setBooleanCallback. The item view in use is returned by
 * getViewHolder.
 */
package app.player;

import session.SaveMealFoodsCoroutine;

import media.FragmentAction;

public interface PlayerController {
    long getPosition();

    int getRepeatMode();

    long getBufferPosition();

    void setBufferingEnabled(boolean z);

    void prepareNext();

    void setLooping(boolean z);

    boolean isPlaying();

    int getIndex();

    SaveMealFoodsCoroutine getSessionInfo();

    boolean isMuted();

    long getDuration();

    ItemView getViewHolder();

    void clearQueue();

    void setShuffle(boolean z);

    void skipTo(long j);

    boolean isRepeating();

    void start();

    void seekTo(long j);

    void addIntPairCallback(IntPairCallback intPairCallback);

    void setSilent(boolean z);

    void setMode(boolean z, int i);

    boolean addItem(FragmentAction FragmentAction);

    void addPlaybackCallback(PlaybackCallback playbackCallback);

    void setBooleanCallback(BooleanCallback booleanCallback);

    boolean hasNext();

    boolean isEmpty();

    void stopPlayback();

    void removeItem(FragmentAction fragmentAction);

    void setPaused(boolean z);

    void pauseAt(long j);

    long getTimestamp();
}
