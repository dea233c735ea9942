/*
 * Holds an event id and four free-form string arguments, each set through a chained setter. Every
 * field is a String and stays null until set.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "util special param", handed to the native engine.
 */
public class UtilSpecialParam {
    private String eventId;
    private String arg1;
    private String arg2;
    /**
     * Separate from arg1 to arg3 despite the similar name, and nothing here combines the numbered
     * arguments into it or splits it apart.
     */
    private String args;
    private String arg3;

    public UtilSpecialParam setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getEventId() {
        return eventId;
    }

    public UtilSpecialParam setArg1(String arg1) {
        this.arg1 = arg1;
        return this;
    }

    public String getArg1() {
        return arg1;
    }

    public UtilSpecialParam setArg2(String arg2) {
        this.arg2 = arg2;
        return this;
    }

    public String getArg2() {
        return arg2;
    }

    public UtilSpecialParam setArgs(String args) {
        this.args = args;
        return this;
    }

    public String getArgs() {
        return args;
    }

    public UtilSpecialParam setArg3(String arg3) {
        this.arg3 = arg3;
        return this;
    }

    public String getArg3() {
        return arg3;
    }
}
