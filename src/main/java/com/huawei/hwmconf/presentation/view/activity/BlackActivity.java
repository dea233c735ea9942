package com.huawei.hwmconf.presentation.view.activity;

public class BlackActivity {
    public static void setShow(boolean value) {
    }

}
