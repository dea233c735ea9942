package com.belrebex.core.eventbus;

/**
 * Data of a work bench card (by data id) changed, optionally in one organisation.
 */
public class EventWorkDataChanged {
    private int dataId;
    private long orgId;

    public EventWorkDataChanged(int dataId) {
        this.dataId = dataId;
    }

    public EventWorkDataChanged(int dataId, long orgId) {
        this.dataId = dataId;
        this.orgId = orgId;
    }

    public int getDataId() {
        return dataId;
    }

    public long getOrgId() {
        return orgId;
    }
}
