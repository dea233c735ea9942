/*
 * Pairs a date with a FilterCondition. Serializing it also serializes the condition, which must
 * itself be serializable or the write fails.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import com.belrebex.protocol.meetingroom.FilterCondition;

import java.io.Serializable;

public class FilterConditionVO implements Serializable {

    private long date;
    private FilterCondition filterCondition;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public FilterCondition getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(FilterCondition filterCondition) {
        this.filterCondition = filterCondition;
    }
}
