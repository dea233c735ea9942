package com.belrebex.core.utils.audio;

/**
 * Playback callbacks: state 1 playing, 2 paused, 3 stopped, 4 completed; progress in percent.
 */
public interface OnPlayListener {

    void onPlayStateListener(String url, int state);

    void onProgressListener(String url, int progress);

    default void onPlayErrorListener(String url, int error) {
    }
}
