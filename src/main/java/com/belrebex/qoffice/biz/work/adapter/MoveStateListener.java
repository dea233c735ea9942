/*
 * Callback pair reporting when a move starts and when it finishes.
 */
package com.belrebex.qoffice.biz.work.adapter;

public interface MoveStateListener {
    void moveStarted();

    void moveFinished();
}
