/*
 * Event object carrying whether calling is enabled and an integer recall type; the enable flag can
 * be changed later, while the type is fixed at construction.
 */
package com.huawei.hwmconf.presentation.eventbus;

public class RecallState {
    private boolean isCallEnable;
    private int recallType;

    public RecallState(boolean isCallEnable,int recallType) {
        this.isCallEnable = isCallEnable;
        this.recallType = recallType;
    }

    public boolean isCallEnable() {
        return isCallEnable;
    }

    public void setCallEnable(boolean callEnable) {
        isCallEnable = callEnable;
    }

    public int getRecallType() {
        return recallType;
    }
}
