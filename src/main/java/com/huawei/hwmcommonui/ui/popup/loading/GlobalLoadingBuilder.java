package com.huawei.hwmcommonui.ui.popup.loading;

public class GlobalLoadingBuilder {
    public GlobalLoadingBuilder(Object obj) {
    }

    public GlobalLoadingBuilder(Object obj, String str, boolean value) {
    }

    public Object show() {
        return null;
    }
}
