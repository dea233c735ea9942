/*
 * Carries one calendar event: id, title, description, location, start and end times, a second pair
 * of original start and end times, and an all-day flag. It holds no logic and can be serialized.
 */
package com.belrebex.qoffice.biz.workbench.model.systemcalendar;

import java.io.Serializable;

public class SystemCalendarVo implements Serializable {
    private long eventId;
    private String title;
    private String description;
    private String location;
    private long startTime;
    private long endTime;
    /**
     * Kept apart from startTime and endTime, so one event can hold both pairs of times. Each time
     * field is a long that stays 0 until it is set.
     */
    private long originalStartTime;
    private long originalEndTime;
    private boolean allDay;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getOriginalStartTime() {
        return originalStartTime;
    }

    public void setOriginalStartTime(long originalStartTime) {
        this.originalStartTime = originalStartTime;
    }

    public long getOriginalEndTime() {
        return originalEndTime;
    }

    public void setOriginalEndTime(long originalEndTime) {
        this.originalEndTime = originalEndTime;
    }

    /**
     * Returns false until setAllDay is called, since the field has no initial value.
     */
    public boolean getAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }
}
