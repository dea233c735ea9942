package com.huawei.hwmconf.sdk.model.conf.entity;

public class EditConfParam {
    private String confId;

    private boolean vmrIdFlag;

    private String vmrId;

    private Object confSubject;

    private String startTime;

    private Object duration;

    private Object confType;

    private boolean needConfPwd;

    private Object attendees;

    private Object timeZone;

    private Object joinConfRestrictionType;

    private boolean recordOn;

    private boolean autoRecord;

    private boolean mailOn;

    private boolean smsOn;

    private boolean emailCalenderOn;

    private Object mediaServerType;

    public String getConfId() {
        return confId;
    }

    public boolean isVmrIdFlag() {
        return vmrIdFlag;
    }

    public String getVmrId() {
        return vmrId;
    }

    public Object getConfSubject() {
        return confSubject;
    }

    public String getStartTime() {
        return startTime;
    }

    public Object getDuration() {
        return duration;
    }

    public Object getConfType() {
        return confType;
    }

    public boolean isNeedConfPwd() {
        return needConfPwd;
    }

    public Object getAttendees() {
        return attendees;
    }

    public Object getTimeZone() {
        return timeZone;
    }

    public Object getJoinConfRestrictionType() {
        return joinConfRestrictionType;
    }

    public boolean isRecordOn() {
        return recordOn;
    }

    public boolean isAutoRecord() {
        return autoRecord;
    }

    public boolean isMailOn() {
        return mailOn;
    }

    public boolean isSmsOn() {
        return smsOn;
    }

    public boolean isEmailCalenderOn() {
        return emailCalenderOn;
    }

    public Object getMediaServerType() {
        return mediaServerType;
    }

}
