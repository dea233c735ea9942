package com.huawei.hwmconf.presentation.view.component;

public class AnnoToolBar {
    private Object annotSwitchListener;

    private int visibility;

    public void setAnnotSwitchListener(Object annotSwitchListener) {
        this.annotSwitchListener = annotSwitchListener;
    }

    public void reset(boolean value) {
    }

    public void resetToolbarPosition() {
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

}
