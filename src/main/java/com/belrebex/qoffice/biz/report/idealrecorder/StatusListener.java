package com.belrebex.qoffice.biz.report.idealrecorder;

/**
 * What the recorder reports, on the main thread; override the ones needed.
 */
public abstract class StatusListener {

    public void onStartRecording() {
    }

    /**
     * A block of 16-bit samples just read.
     */
    public void onRecordData(short[] data, int length) {
    }

    public void onVoiceVolume(int volume) {
    }

    public void onRecordError(int code, String errorMsg) {
    }

    public void onStopRecording() {
    }
}
