package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the main speaker becomes or stops being a webinar audience member.
 */
public class SpeakerState {
    private boolean speakerAudience;

    public SpeakerState(boolean speakerAudience) {
        this.speakerAudience = speakerAudience;
    }

    public boolean isSpeakerAudience() {
        return speakerAudience;
    }

}
