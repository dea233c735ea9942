package com.belrebex.core.eventbus;

/**
 * The red packet user info changed; from tells which page changed it.
 */
public class EventPacketUserInfoChange {
    public int from;

    public EventPacketUserInfoChange() {
    }

    public EventPacketUserInfoChange(int from) {
        this.from = from;
    }
}
