/*
 * Holds the begin and end of one booked time span as longs. It is Serializable, so it can be put
 * into an Intent or Bundle.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.io.Serializable;

public class BookingTimeVo implements Serializable {

    private long beginTime;
    private long endTime;

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
