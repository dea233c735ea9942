package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted (sticky) when the in-meeting toolbar shows or hides.
 */
public class ToolbarState {
    private boolean show;

    public ToolbarState(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

}
