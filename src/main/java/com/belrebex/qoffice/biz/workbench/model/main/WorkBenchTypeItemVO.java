/*
 * Holds one row of a workbench trip list: a row type, a time, and for trip rows the trip detail
 * itself. The detail constructor chooses the type from the trip's source, and the long constructor
 * marks a month that has no trips.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

import java.io.Serializable;

public class WorkBenchTypeItemVO implements Serializable {
    /**
     * Month row with no trips; its value 8 lies outside the trip types 0 to 3 that the detail
     * constructor assigns.
     */
    public static final int TYPE_MONTH_NO_DATA = 8;

    private int type;
    private long time;
    private WorkbenchDetailVo detail;

    public WorkBenchTypeItemVO(int type) {
        this.type = type;
    }

    /** A month with no trips, shown by its month time. */
    public WorkBenchTypeItemVO(long time) {
        this.type = TYPE_MONTH_NO_DATA;
        this.time = time;
    }

    /** A trip row; its type follows the trip kind: 1 hotel, 2 flight, 3 train. */
    public WorkBenchTypeItemVO(WorkbenchDetailVo detail) {
        this.detail = detail;
        // The detail is read before the switch, so passing a null detail throws
        // NullPointerException here.
        this.time = detail.getStartTime();
        switch (detail.getFromSource()) {
            case WorkbenchDetailVo.FROM_SOURCE_HOTEL:
                this.type = 1;
                break;
            case WorkbenchDetailVo.FROM_SOURCE_AIR:
                this.type = 2;
                break;
            case WorkbenchDetailVo.FROM_SOURCE_TRAIN:
                this.type = 3;
                break;
            // Any other source gets type 0, which is none of the hotel, flight, train or
            // empty-month types.
            default:
                this.type = 0;
                break;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public WorkbenchDetailVo getDetail() {
        return detail;
    }

    public void setDetail(WorkbenchDetailVo detail) {
        this.detail = detail;
    }
}
