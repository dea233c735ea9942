/*
 * Holds a uid that stays null until setUid is called, and a public isDel flag that defaults to
 * false.
 */
package com.belrebex.core.eventbus;

/**
 * desc 用户信息有更新时通知
 */

public class EventUserInfoChange {
    private String uid;

    public boolean isDel = false;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
