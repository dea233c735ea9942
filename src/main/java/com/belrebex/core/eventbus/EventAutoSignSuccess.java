package com.belrebex.core.eventbus;

/**
 * An automatic sign-in succeeded: how to show it, its time and the page to open.
 */
public class EventAutoSignSuccess {
    public int showType;
    public long signTime;
    public String jumpUrl;

    public EventAutoSignSuccess(int showType, long signTime, String jumpUrl) {
        this.showType = showType;
        this.signTime = signTime;
        this.jumpUrl = jumpUrl;
    }
}
