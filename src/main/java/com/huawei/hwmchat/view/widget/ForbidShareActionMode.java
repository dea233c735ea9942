package com.huawei.hwmchat.view.widget;

public class ForbidShareActionMode {
    public ForbidShareActionMode() {
    }

}
