package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CameraMirrorType;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Turns left-right mirroring of the front camera picture on or off.
 */
public class VideoMirrorUtil {
    public static SDKERR controlCameraMirrorType(boolean isMirror) {
        return NativeSDK.getDeviceMgrApi().setCameraMirrorType(CameraPosition.CAMERA_POSITION_FRONT,
            isMirror ? CameraMirrorType.MIRROR_LEFT_RIGHT : CameraMirrorType.MIRROR_NONE);
    }
}
