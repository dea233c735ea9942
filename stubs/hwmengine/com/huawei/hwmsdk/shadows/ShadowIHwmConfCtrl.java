// Stand-in for the native conference engine (libhwm_conf), not available: leaving the conference
// ends it for this engine (the conference manager stand-in is in none after), reported through the
// SDK's own conference control callback.
package com.huawei.hwmsdk.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmConfCtrl", isInAndroidSdk = false)
public class ShadowIHwmConfCtrl {
    private static long resultCallback;

    @Implementation
    protected void setConfCtrlResultCallback(long callback) {
        resultCallback = callback;
    }

    @Implementation
    protected int leaveConf() {
        ShadowIHwmConfMgr.left();
        EngineCallbacks.deliver(resultCallback, "onLeaveConfResult", "{\"result\":0}");
        return 0;
    }
}
