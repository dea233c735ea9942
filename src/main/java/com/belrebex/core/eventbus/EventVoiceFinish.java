package com.belrebex.core.eventbus;

/**
 * A voice message finished playing.
 */
public class EventVoiceFinish {
    public int position;

    public EventVoiceFinish(int position) {
        this.position = position;
    }
}
