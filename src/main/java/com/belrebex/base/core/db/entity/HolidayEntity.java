/*
 * Holds one row of the holiday table: a boxed id that may be null, a name and description, and a
 * primitive long time that defaults to 0. Each is read and written through direct getters and
 * setters.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "HOLIDAY_ENTITY".
 */
public class HolidayEntity {

    private Long holidayId;
    private String holidayName;
    private long holidayTime;
    private String holidayDesc;

    public HolidayEntity() {
    }

    /**
     * Arguments follow field order. holidayName and holidayDesc are both Strings, but the long
     * holidayTime sits between them, so passing the description where the time belongs fails to
     * compile.
     */
    public HolidayEntity(Long holidayId, String holidayName, long holidayTime, String holidayDesc) {
        this.holidayId = holidayId;
        this.holidayName = holidayName;
        this.holidayTime = holidayTime;
        this.holidayDesc = holidayDesc;
    }

    public Long getHolidayId() {
        return this.holidayId;
    }

    public void setHolidayId(Long holidayId) {
        this.holidayId = holidayId;
    }

    public String getHolidayName() {
        return this.holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public long getHolidayTime() {
        return this.holidayTime;
    }

    public void setHolidayTime(long holidayTime) {
        this.holidayTime = holidayTime;
    }

    public String getHolidayDesc() {
        return this.holidayDesc;
    }

    public void setHolidayDesc(String holidayDesc) {
        this.holidayDesc = holidayDesc;
    }

}
