/*
 * Event object holding one mutable flag, isAdd, set at construction and changeable through setAdd.
 */
package com.huawei.hwmconf.presentation.eventbus;

public class LocalViewState {
    private boolean isAdd;

    public LocalViewState(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
