package com.huawei.hwmcommonui.ui.view;

public class MScrollView {
    private Object onScrollListener;

    public void setOnScrollListener(Object onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

}
