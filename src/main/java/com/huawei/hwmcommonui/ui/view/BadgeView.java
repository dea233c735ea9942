package com.huawei.hwmcommonui.ui.view;

public class BadgeView {
    private Object targetView;

    public BadgeView(Object obj) {
        this.targetView = obj;
    }

    public void setTargetView(Object targetView) {
        this.targetView = targetView;
    }

}
