package com.huawei.hwmconf.presentation.view.component;

public class ConfToolbarLayout {
    private Object visibility;

    private int childCount;

    public android.view.View getChildAt(int value) {
        return null;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setVisibility(Object visibility) {
        this.visibility = visibility;
    }

    public Object animate() {
        return null;
    }

    public void removeViewAt(int value) {
    }

    public void addView(com.huawei.hwmconf.presentation.view.component.ConfToolbarButton confToolbarButton, int value) {
    }

    public void removeAllViews() {
    }

    public void addView(com.huawei.hwmconf.presentation.view.component.ConfToolbarButton confToolbarButton) {
    }

    public com.huawei.hwmconf.presentation.view.component.ConfToolbarButton findViewById(int value) {
        return null;
    }

}
