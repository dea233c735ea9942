package com.huawei.hwmconf.sdk.model.dataconf;

public class ConfShareUtHelper {
    public static void addStartShareScreenSuccessTrack() {
    }

    public static void addRecvShareDataSuccessTrack() {
    }

    public static void addStartShareScreenFailedTrack(Object obj) {
    }

}
