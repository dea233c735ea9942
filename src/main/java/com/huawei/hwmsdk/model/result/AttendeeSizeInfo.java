/*
 * Reports two attendee counts, one for video and one for audio, each an int that defaults to 0.
 * Nothing here sums them or checks that they are non-negative.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Attendee size info, as the native engine reports it in JSON.
 */
public class AttendeeSizeInfo {
    private int videoAttendeeSize;
    private int audioAttendeeSize;

    public AttendeeSizeInfo setVideoAttendeeSize(int videoAttendeeSize) {
        this.videoAttendeeSize = videoAttendeeSize;
        return this;
    }

    public int getVideoAttendeeSize() {
        return videoAttendeeSize;
    }

    public AttendeeSizeInfo setAudioAttendeeSize(int audioAttendeeSize) {
        this.audioAttendeeSize = audioAttendeeSize;
        return this;
    }

    public int getAudioAttendeeSize() {
        return audioAttendeeSize;
    }
}
