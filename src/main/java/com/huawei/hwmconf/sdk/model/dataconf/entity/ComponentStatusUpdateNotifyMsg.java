/*
 * Update notification carrying a component number and its status; the inherited msgType stays null
 * until it is set.
 */
package com.huawei.hwmconf.sdk.model.dataconf.entity;

public class ComponentStatusUpdateNotifyMsg extends UpdateParamNotifyMsg {
    private int componet;

    private int status;

    /**
     * The first argument is stored as the component, the second as the status.
     */
    public ComponentStatusUpdateNotifyMsg(int value, int value2) {
        this.componet = value;
        this.status = value2;
    }

    public int getComponet() {
        return componet;
    }

    public int getStatus() {
        return status;
    }

}
