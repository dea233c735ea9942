package com.huawei.hwmconf.presentation.util;

public class ConfShareTrackUtils {
    public static void confShareTrack(com.huawei.hwmcommonui.ui.dependency.IShareModel iShareModel, com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo confInfo, Object obj, Object obj2) {
    }

}
