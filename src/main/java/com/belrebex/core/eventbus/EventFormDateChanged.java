package com.belrebex.core.eventbus;

/**
 * The date of the daily report forms changed.
 */
public class EventFormDateChanged {
    private long date;

    public EventFormDateChanged(long date) {
        this.date = date;
    }

    public long getDate() {
        return date;
    }
}
