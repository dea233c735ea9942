/*
 * Holds one click-count record: app id, organisation id, type, shortcut id, a time string and a
 * counter, with plain getters and setters and no DAO link.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "APP_CLICK_ENTITY".
 */
public class AppClickEntity {

    private String appId;
    private long orgId;
    private int type;
    private long shortCutId;
    /**
     * time is kept as text, so any date format is set by whoever builds the record.
     */
    private String time;
    private int clickCount;

    public AppClickEntity() {
    }

    public AppClickEntity(String appId, long orgId, int type, long shortCutId, String time, int clickCount) {
        this.appId = appId;
        this.orgId = orgId;
        this.type = type;
        this.shortCutId = shortCutId;
        this.time = time;
        this.clickCount = clickCount;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getShortCutId() {
        return this.shortCutId;
    }

    public void setShortCutId(long shortCutId) {
        this.shortCutId = shortCutId;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getClickCount() {
        return this.clickCount;
    }

    /**
     * Overwrites the count; incrementing, for example from 3 to 4, is left to callers that read
     * getClickCount first.
     */
    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

}
