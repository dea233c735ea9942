/*
 * Holds a list of AttendeeInfo entries alongside a count, both set through chained setters.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Attendee list, as the native engine reports it in JSON.
 */
public class AttendeeList {
    private List<AttendeeInfo> attendeeInfos;
    /**
     * Stored apart from attendeeInfos and never recomputed, so it can differ from
     * attendeeInfos.size() if the two are set inconsistently.
     */
    private int attendeeSize;

    public AttendeeList setAttendeeInfos(List<AttendeeInfo> attendeeInfos) {
        this.attendeeInfos = attendeeInfos;
        return this;
    }

    public List<AttendeeInfo> getAttendeeInfos() {
        return attendeeInfos;
    }

    public AttendeeList setAttendeeSize(int attendeeSize) {
        this.attendeeSize = attendeeSize;
        return this;
    }

    public int getAttendeeSize() {
        return attendeeSize;
    }
}
