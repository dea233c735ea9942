/*
 * Holds one holiday's time, kept as a long, with its name and description; HolidayMapperImpl
 * copies these three fields between this class, the protocol HolidayDetail and the database
 * HolidayEntity.
 */
package com.belrebex.qoffice.biz.workbench.model.holiday;

import java.io.Serializable;

public class HolidayVo implements Serializable {
    private long holidayTime;
    private String holidayName;
    private String holidayDesc;

    public long getHolidayTime() {
        return holidayTime;
    }

    public void setHolidayTime(long holidayTime) {
        this.holidayTime = holidayTime;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public String getHolidayDesc() {
        return holidayDesc;
    }

    public void setHolidayDesc(String holidayDesc) {
        this.holidayDesc = holidayDesc;
    }
}
