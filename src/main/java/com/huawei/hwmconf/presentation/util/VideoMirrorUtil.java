package com.huawei.hwmconf.presentation.util;

public class VideoMirrorUtil {
    public static com.huawei.hwmsdk.enums.SDKERR controlCameraMirrorType(boolean value) {
        return null;
    }

}
