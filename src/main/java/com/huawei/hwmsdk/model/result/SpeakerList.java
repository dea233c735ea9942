package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Speaker list, as the native engine reports it in JSON.
 */
public class SpeakerList {
    private List<ConfSpeaker> speakers;

    public SpeakerList setSpeakers(List<ConfSpeaker> speakers) {
        this.speakers = speakers;
        return this;
    }

    public List<ConfSpeaker> getSpeakers() {
        return speakers;
    }
}
