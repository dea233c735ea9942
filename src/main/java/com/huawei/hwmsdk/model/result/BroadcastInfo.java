/*
 * Holds one broadcast snapshot as four plain fields: a flag, two user ids and a name. Each field
 * has a setter that returns this, so calls can be chained, and a matching getter. No setter checks
 * its argument, and nothing ties the fields together, so the ids and name are simply whatever was
 * last set.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Broadcast info, as the native engine reports it in JSON.
 */
public class BroadcastInfo {
    /**
     * False until setIsBroadcasting(true) is called.
     */
    private boolean isBroadcasting;
    private int broadcastedUserId;
    private String broadcastedName;
    private int watchUserId;

    public BroadcastInfo setIsBroadcasting(boolean isBroadcasting) {
        this.isBroadcasting = isBroadcasting;
        return this;
    }

    public boolean getIsBroadcasting() {
        return isBroadcasting;
    }

    public BroadcastInfo setBroadcastedUserId(int broadcastedUserId) {
        this.broadcastedUserId = broadcastedUserId;
        return this;
    }

    public int getBroadcastedUserId() {
        return broadcastedUserId;
    }

    public BroadcastInfo setBroadcastedName(String broadcastedName) {
        this.broadcastedName = broadcastedName;
        return this;
    }

    public String getBroadcastedName() {
        return broadcastedName;
    }

    public BroadcastInfo setWatchUserId(int watchUserId) {
        this.watchUserId = watchUserId;
        return this;
    }

    public int getWatchUserId() {
        return watchUserId;
    }
}
