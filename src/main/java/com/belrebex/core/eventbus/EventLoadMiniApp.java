/*
 * Carries one int app id, fixed at construction and returned unchanged.
 */
package com.belrebex.core.eventbus;

public class EventLoadMiniApp {
    private int appId;

    public EventLoadMiniApp(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }
}
