/*
 * Callback receiving recorded voice amplitude values, plus a shared MAX_AMPLITUDE constant of
 * 15000.
 */
package com.belrebex.core.utils.audio;

public interface OnRecordVoiceListener {
    int MAX_AMPLITUDE = 15000;

    void onRecordVoice(int amplitude);
}
