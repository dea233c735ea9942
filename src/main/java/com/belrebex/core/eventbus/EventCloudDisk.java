package com.belrebex.core.eventbus;

/**
 * The cloud disk changed; type tells how.
 */
public class EventCloudDisk {
    public int type;

    public EventCloudDisk(int type) {
        this.type = type;
    }
}
