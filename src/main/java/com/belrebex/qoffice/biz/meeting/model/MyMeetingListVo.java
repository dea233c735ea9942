/*
 * Represents one row of a meeting list, which is either a day header or a meeting entry, told
 * apart by type. The String constructor builds a header row and the item constructor a meeting
 * row. In each case the other row's field stays null.
 */
package com.belrebex.qoffice.biz.meeting.model;

import com.belrebex.protocol.meetinginvite.MeetingListBasicItem;

public class MyMeetingListVo {

    public static final int TYPE_DAY_HEADER = 1;

    public static final int TYPE_MEETING = 2;

    private int type;

    private String dayHeader;

    private MeetingListBasicItem mBasicItem;

    /**
     * Leaves type at 0, which matches neither constant, until setType is called.
     */
    public MyMeetingListVo() {
    }

    public MyMeetingListVo(String dayHeader) {
        type = TYPE_DAY_HEADER;
        this.dayHeader = dayHeader;
    }

    public MyMeetingListVo(MeetingListBasicItem basicItem) {
        type = TYPE_MEETING;
        mBasicItem = basicItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDayHeader() {
        return dayHeader;
    }

    public void setDayHeader(String dayHeader) {
        this.dayHeader = dayHeader;
    }

    public MeetingListBasicItem getBasicItem() {
        return mBasicItem;
    }

    public void setBasicItem(MeetingListBasicItem basicItem) {
        mBasicItem = basicItem;
    }

    /**
     * These static accessors return the same values as the public constants above.
     */
    public static int getTypeDayHeader() {
        return TYPE_DAY_HEADER;
    }

    public static int getTypeMeeting() {
        return TYPE_MEETING;
    }
}
