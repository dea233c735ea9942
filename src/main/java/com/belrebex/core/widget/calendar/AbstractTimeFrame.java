package com.belrebex.core.widget.calendar;

/**
 * A span of time shown by one calendar page: from startTime to endTime, in milliseconds.
 */
public abstract class AbstractTimeFrame {
    public long startTime;
    public long endTime;
}
