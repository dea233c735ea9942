/*
 * Value object naming one app entry in an ordering by app id, org id, type and shortcut id,
 * compared on all four so it can serve as a hash key.
 */
package com.belrebex.qoffice.biz.work.model;

/**
 * @description : 集团排序vo
 */
public class AppOrderVo {
    private String appId;
    private long orgId;
    private int type;
    private long shortCutId;

    public AppOrderVo() {
    }

    public AppOrderVo(String appId, long orgId, int type, long shortCutId) {
        this.appId = appId;
        this.orgId = orgId;
        this.type = type;
        this.shortCutId = shortCutId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getShortCutId() {
        return shortCutId;
    }

    public void setShortCutId(long shortCutId) {
        this.shortCutId = shortCutId;
    }

    /**
     * All fields have setters, so changing one after the object is placed in a hashed collection
     * changes its hash and it can no longer be found there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppOrderVo that = (AppOrderVo) o;

        if (orgId != that.orgId) return false;
        if (type != that.type) return false;
        if (shortCutId != that.shortCutId) return false;
        // Every field takes part; a null appId matches only another null appId.
        return appId != null ? appId.equals(that.appId) : that.appId == null;
    }

    @Override
    public int hashCode() {
        int result = appId != null ? appId.hashCode() : 0;
        // Each long is folded into an int by XOR of its high and low halves: orgId 2^32 + 5 gives
        // (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
        result = 31 * result + (int) (orgId ^ (orgId >>> 32));
        result = 31 * result + type;
        result = 31 * result + (int) (shortCutId ^ (shortCutId >>> 32));
        return result;
    }
}
