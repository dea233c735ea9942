package com.huawei.hwmconf.presentation.eventbus;

/**
 * Asks the conference helper to leave the in-meeting screen for the page that fits the result.
 */
public class GoRouteOtherActivityNotify {
    private int result;

    public GoRouteOtherActivityNotify(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

}
