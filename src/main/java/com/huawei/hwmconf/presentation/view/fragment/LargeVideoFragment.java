package com.huawei.hwmconf.presentation.view.fragment;

public class LargeVideoFragment {
    private boolean isPositionChanged;

    public void clearData() {
    }

    public void setIsPositionChanged(boolean isPositionChanged) {
        this.isPositionChanged = isPositionChanged;
    }

    public static com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment newInstance() {
        return null;
    }

}
