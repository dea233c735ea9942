/*
 * Pairs a list of AttendeeBaseInfo entries with a separate count.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Add attendee list, as the native engine reports it in JSON.
 */
public class AddAttendeeList {
    /**
     * Stored independently of attendees, and nothing here keeps it equal to the list's size, so
     * read both as given.
     */
    private int attendeeSize;
    private List<AttendeeBaseInfo> attendees;

    public AddAttendeeList setAttendeeSize(int attendeeSize) {
        this.attendeeSize = attendeeSize;
        return this;
    }

    public int getAttendeeSize() {
        return attendeeSize;
    }

    public AddAttendeeList setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;
        return this;
    }

    public List<AttendeeBaseInfo> getAttendees() {
        return attendees;
    }
}
