package com.belrebex.qoffice.biz.advert.data.model;

/**
 * Display period of a Customize: type 1 lists weekdays in date, type 2 lists dates; startTime and endTime bound the time of day.
 */
public class CustomizeConfig {
    private int type;
    private String date;
    private String startTime;
    private String endTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
