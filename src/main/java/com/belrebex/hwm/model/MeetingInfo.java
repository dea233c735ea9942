/*
 * Serializable model built from a conference's base info for display in a meeting list. The
 * constructor copies id, subject and organizer, converts start and end times to shifted
 * milliseconds, and precomputes a date label and weekday from the start time. getDate and getWeek
 * rebuild those labels only when they are null, and isInMeeting compares the current clock with
 * the stored interval on every call.
 */
package com.belrebex.hwm.model;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.component.util.time.TimeUtils;

import java.io.Serializable;

public class MeetingInfo implements Serializable {

    private String confId;
    private String confSubject;
    private long startTime;
    private long endTime;
    private String scheduserName;
    private String date;
    private String week;
    private boolean isInMeeting;
    private boolean isWebinar;

    public MeetingInfo(ConfBaseInfo confBaseInfo) {
        if (confBaseInfo != null) {
            confId = confBaseInfo.getConfId();
            confSubject = confBaseInfo.getConfSubject();
            startTime = confBaseInfo.getStartTime();
            endTime = confBaseInfo.getEndTime();
            scheduserName = confBaseInfo.getScheduserName();
            // SDK times are multiplied by 1000, so they are read as seconds, then passed through
            // add8Hours; e.g. 1000 becomes 1,000,000 before that step.
            startTime = TimeUtils.add8Hours(startTime * 1000);
            endTime = TimeUtils.add8Hours(endTime * 1000);
            // A meeting starting today gets the label "今天", any other day a month-day string.
            if (TimeUtils.isToday(startTime)){
                date = "今天";
            } else {
                date = TimeUtils.formateTimeMMDD(startTime);
            }
            week = TimeUtil2.getWeekDay(startTime);
            // Only the value 1 marks a webinar; any other value gives false.
            isWebinar = confBaseInfo.getIsWebinar() == 1;
        }
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Changing the start time leaves date and week as computed earlier, because the getters
     * recompute only when those fields are null.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public void setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
    }

    public String getDate() {
        if (date == null) {
            if (TimeUtils.isToday(startTime)){
                date = "今天";
            } else {
                date = TimeUtils.formateTimeMMDD(startTime);
            }
        }
        return date;
    }

    public String getWeek() {
        if (week == null) {
            week = TimeUtil2.getWeekDay(startTime);
        }
        return week;
    }

    public boolean isInMeeting() {
        long currentTime = System.currentTimeMillis();
        // Half-open interval: true from startTime inclusive up to endTime exclusive, so at exactly
        // endTime the meeting counts as over. The result is also kept in the field.
        isInMeeting = currentTime >= startTime && currentTime < endTime;
        return isInMeeting;
    }

    public boolean isWebinar() {
        return isWebinar;
    }
}
