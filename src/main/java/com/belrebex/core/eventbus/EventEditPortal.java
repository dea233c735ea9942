/*
 * Carries one long portal id, set at construction and never changed.
 */
package com.belrebex.core.eventbus;

public class EventEditPortal {

    private long portalId;

    public EventEditPortal(long portalId) {
        this.portalId = portalId;
    }

    public long getPortalId() {
        return portalId;
    }
}
