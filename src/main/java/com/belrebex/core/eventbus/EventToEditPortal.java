/*
 * Carries no data; only the class identifies the event.
 */
package com.belrebex.core.eventbus;

public class EventToEditPortal {

    /**
     * This empty constructor matches the default one Java would supply.
     */
    public EventToEditPortal() {
    }
}
