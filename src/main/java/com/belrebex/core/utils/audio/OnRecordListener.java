package com.belrebex.core.utils.audio;

/**
 * Recording callbacks: state 1 started, 2 ended, -1 ended at the time limit; progress in
 * seconds; errors with their type.
 */
public interface OnRecordListener {

    void onRecordStateListener(int state);

    default void onRecordProgressListener(int time) {
    }

    default void onRecordErrorListener(int type, Exception e) {
    }
}
