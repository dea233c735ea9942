package com.huawei.hwmconf.presentation.view.activity;

public class InMeetingActivity {

    public Object clear() {
        return null;
    }
}
