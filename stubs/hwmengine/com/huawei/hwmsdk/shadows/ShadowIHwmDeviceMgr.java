// Stand-in for the native device engine (libhwm_sdk_ext), not available: the camera state is the
// one a test gives it (off unless set) or the one the SDK last set; the microphone is on until the
// SDK mutes it; each change is reported through the SDK's own device callback.
package com.huawei.hwmsdk.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmDeviceMgr", isInAndroidSdk = false)
public class ShadowIHwmDeviceMgr {
    public static int cameraState;

    public static boolean micOn = true;

    private static long notifyCallback;

    public static void reset() {
        cameraState = 0;
        micOn = true;
    }

    @Implementation
    protected void setConfDeviceNotifyCallback(long callback) {
        notifyCallback = callback;
    }

    @Implementation
    protected int getCameraState() {
        return cameraState;
    }

    @Implementation
    protected int openCamera(boolean isOpen) {
        cameraState = isOpen ? 1 : 0;
        EngineCallbacks.deliver(notifyCallback, "onCameraStateChanged", "{\"status\":" + cameraState + "}");
        return 0;
    }

    @Implementation
    protected boolean getMicState() {
        return micOn;
    }

    @Implementation
    protected int muteMicrophone(boolean isMute) {
        micOn = !isMute;
        EngineCallbacks.deliver(notifyCallback, "onMicStateChanged", "{\"isOn\":" + micOn + "}");
        return 0;
    }
}
