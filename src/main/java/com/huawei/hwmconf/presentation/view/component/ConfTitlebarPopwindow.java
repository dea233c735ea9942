package com.huawei.hwmconf.presentation.view.component;

public class ConfTitlebarPopwindow {
    public void setPadding(int value, Object obj, int value2, int value3) {
    }

}
