/*
 * Carries a tracking event as up to four text fields. Each constructor or factory fills a
 * different subset and leaves the rest null.
 */
package com.belrebex.base.qoffice.common;

public class Event {
    public static final String TASK_MID = "200010";
    public String first;
    public String second;
    public String third;
    public String fourth;

    public Event() {
    }

    public Event(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The id gets a "D_" prefix in second, so mid "12" gives "D_12". First and fourth stay null.
     */
    public Event(String mid, String third) {
        this.second = "D_" + mid;
        this.third = third;
    }

    public static Event getTaskEvent(String third, String fourth) {
        Event event = new Event();
        event.second = TASK_MID;
        event.third = third;
        event.fourth = fourth;
        return event;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setThird(String third) {
        this.third = third;
    }
}
