/*
 * Carries a single public isShow flag chosen at construction.
 */
package com.belrebex.core.eventbus;

public class EventChangeWater {
    public boolean isShow;

    public EventChangeWater(boolean isShow) {
        this.isShow = isShow;
    }
}
