package com.huawei.hwmsdk.model.result;

import java.util.List;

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
