package com.huawei.hwmconf.presentation.view;

public class AddAttendeeData {
    public static void setAttendeeModels(java.util.List list) {
    }

    public static java.util.List getAttendeeModels() {
        return null;
    }

}
