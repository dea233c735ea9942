package com.belrebex.core.common.jsbridge.model;

/**
 * A menu item a page sets at the top right: its name, the url run on a click and an unread count.
 */
public class WebMenu {
    private String name;
    private String action;
    private int unreadCount;

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
