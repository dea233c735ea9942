// Stand-in for the native device engine (libhwm_sdk_ext), not available: the camera state is the
// one a test gives it (off unless set).
package com.huawei.hwmsdk.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmDeviceMgr", isInAndroidSdk = false)
public class ShadowIHwmDeviceMgr {
    public static int cameraState;

    public static void reset() {
        cameraState = 0;
    }

    @Implementation
    protected int getCameraState() {
        return cameraState;
    }
}
