package com.huawei.hwmconf.sdk.model.conf.entity;

public class ConfBaseInfo {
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
