package com.huawei.hwmsdk.model.result;

/**
 * Broadcast info, as the native engine reports it in JSON.
 */
public class BroadcastInfo {
    private boolean isBroadcasting;
    private String broadcastedUserId;
    private String broadcastedName;
    private String watchUserId;

    public BroadcastInfo setIsBroadcasting(boolean isBroadcasting) {
        this.isBroadcasting = isBroadcasting;
        return this;
    }

    public boolean getIsBroadcasting() {
        return isBroadcasting;
    }

    public BroadcastInfo setBroadcastedUserId(String broadcastedUserId) {
        this.broadcastedUserId = broadcastedUserId;
        return this;
    }

    public String getBroadcastedUserId() {
        return broadcastedUserId;
    }

    public BroadcastInfo setBroadcastedName(String broadcastedName) {
        this.broadcastedName = broadcastedName;
        return this;
    }

    public String getBroadcastedName() {
        return broadcastedName;
    }

    public BroadcastInfo setWatchUserId(String watchUserId) {
        this.watchUserId = watchUserId;
        return this;
    }

    public String getWatchUserId() {
        return watchUserId;
    }
}
