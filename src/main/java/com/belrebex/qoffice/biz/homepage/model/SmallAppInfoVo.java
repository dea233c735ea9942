/*
 * Carries one int app id with its getter and setter; the id reads 0 until it is set.
 */
package com.belrebex.qoffice.biz.homepage.model;

public class SmallAppInfoVo {
    private int appId;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
