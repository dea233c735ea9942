package com.belrebex.core.eventbus;

/**
 * An issue application at a list position changed.
 */
public class EventUpdateApply {
    private int position;
    private int type;

    public EventUpdateApply(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
