package com.belrebex.core.eventbus;

/**
 * An activity changed; refresh tells the detail to reload.
 */
public class ActivityChangeEvent {
    public boolean refresh;

    public ActivityChangeEvent() {
    }

    public ActivityChangeEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
