// Stand-in for the native device engine (libhwm_sdk_ext), not available: the capability queries
// give an empty answer (no capability reported).
package com.huawei.hwmsdk.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmPrivateDeviceMgr", isInAndroidSdk = false)
public class ShadowIHwmPrivateDeviceMgr {
    @Implementation
    protected String getHardwareAccelerateCapInfo() {
        return ShadowIHwmConfState.NO_DATA;
    }

    @Implementation
    protected String getAICapability() {
        return ShadowIHwmConfState.NO_DATA;
    }
}
