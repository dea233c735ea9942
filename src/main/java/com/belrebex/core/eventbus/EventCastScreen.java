/*
 * Pairs a page type, meant to be one of the TYPE_ constants, with a resource string; both are
 * fixed at construction and pageType is not checked.
 */
package com.belrebex.core.eventbus;

public class EventCastScreen {

    public static final int TYPE_MINI_APP = 1;
    public static final int TYPE_WEB = 2;
    public static final int TYPE_FILE = 3;
    public static final int TYPE_PREVIOUS = 4;
    public static final int TYPE_NEXT = 5;

    private int pageType;
    private String res;

    public EventCastScreen(int pageType, String res) {
        this.pageType = pageType;
        this.res = res;
    }

    public String getRes() {
        // A null res comes back as an empty string, so getRes never returns null.
        return res == null ? "" : res;
    }

    public int getPageType() {
        return pageType;
    }


}
