/*
 * Carries a call's shown name and whether it is connected. A new instance has a null name and is
 * not connected until the setters run.
 */
package com.huawei.hwmconf.presentation.model;

public class CallInfoModel {
    private boolean callConnected;

    private String callName;

    public CallInfoModel() {
    }

    public void setCallConnected(boolean callConnected) {
        this.callConnected = callConnected;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getCallName() {
        return callName;
    }

    public boolean isCallConnected() {
        return callConnected;
    }

}
