package com.belrebex.core.eventbus;

/**
 * Work bench data was loaded; type tells which.
 */
public class EventWorkLoad {
    public int type;

    public EventWorkLoad(int type) {
        this.type = type;
    }
}
