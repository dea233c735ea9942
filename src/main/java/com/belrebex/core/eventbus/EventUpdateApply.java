package com.belrebex.core.eventbus;

/**
 * An issue application at a list position changed; type 1: it has been reviewed.
 */
public class EventUpdateApply {
    private int position;
    private int type;

    public EventUpdateApply(int position) {
        this.position = position;
    }

    public EventUpdateApply(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
