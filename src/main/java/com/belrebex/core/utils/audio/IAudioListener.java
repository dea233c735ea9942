package com.belrebex.core.utils.audio;

/**
 * Callbacks of a recording started for a web page.
 */
public interface IAudioListener {

    void onRecording(String path, long duration, double voiceValue);

    void onCompletion(String path, long duration);

    void onTimeOut();

    void onVoiceValue(double value);

    void onFailue(int errCode);
}
