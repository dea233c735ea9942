package com.huawei.hwmconf.presentation.view.component;

public class DragFloatActionButton {
    private Object listener;

    private int visibility;

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void resetAnnotBtnPosition() {
    }

}
