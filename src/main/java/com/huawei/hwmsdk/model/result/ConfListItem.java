package com.huawei.hwmsdk.model.result;

/**
 * One conference of the list the engine keeps for the logged-in user; times are in seconds.
 */
public class ConfListItem {
    private String confId;

    private String confSubject;

    private long startTime;

    private long endTime;

    private String scheduserName;

    private boolean isWebinar;

    public String getConfId() {
        return confId;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public boolean getIsWebinar() {
        return isWebinar;
    }
}
