package com.belrebex.core.eventbus;

/**
 * The unread count of an app in an organisation changed.
 */
public class EventShowReddot {
    public String appId;
    public long orgId;
    public int unRead;

    public EventShowReddot(String appId, long orgId, int unRead) {
        this.appId = appId;
        this.orgId = orgId;
        this.unRead = unRead;
    }
}
