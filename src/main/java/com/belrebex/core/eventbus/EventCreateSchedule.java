package com.belrebex.core.eventbus;

/**
 * Asks the work bench to create a schedule of a type.
 */
public class EventCreateSchedule {
    private int type;

    public EventCreateSchedule(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
