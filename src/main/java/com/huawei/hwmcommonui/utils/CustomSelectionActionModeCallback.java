package com.huawei.hwmcommonui.utils;

public class CustomSelectionActionModeCallback {
    public CustomSelectionActionModeCallback() {
    }

}
