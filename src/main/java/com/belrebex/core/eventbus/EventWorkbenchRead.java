package com.belrebex.core.eventbus;

/**
 * A work bench item (by id) was read.
 */
public class EventWorkbenchRead {
    private long id;

    public EventWorkbenchRead(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
