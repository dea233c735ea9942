package com.belrebex.core.eventbus;

/**
 * The unread count of the mobile benefit service changed.
 */
public class EventMobileBenefit {
    private long shortcutId;
    private String userId;
    private int msgCount;

    public void setShortcutId(long shortcutId) {
        this.shortcutId = shortcutId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
