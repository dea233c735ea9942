package com.belrebex.qoffice.biz.contacts.model;

/**
 * Contacts settings kept under "contactsSetting": update policy, sort order, display order and
 * whether a newer contacts version is waiting. A fresh setting updates automatically on any network.
 */
public class ContactsSettingVO {

    private boolean autoUpdate = true;
    private boolean onlyWifiUpdate;
    private boolean hasNew;
    private long lastUpdateTime;
    private int sort;
    private int displayAdvance;

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public boolean isOnlyWifiUpdate() {
        return onlyWifiUpdate;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getSort() {
        return sort;
    }

    public int getDisplayAdvance() {
        return displayAdvance;
    }
}
