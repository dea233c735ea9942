// Stand-in for the native call engine (libhwm_sdk_ext), not available: the call state is the one a
// test gives it (no call unless set).
package com.huawei.hwmsdk.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmPrivateCall", isInAndroidSdk = false)
public class ShadowIHwmPrivateCall {
    public static boolean inCall;

    public static boolean videoCall;

    /** The call record as the engine reports it (JSON). */
    public static String callInfo;

    public static void reset() {
        inCall = false;
        videoCall = false;
        callInfo = null;
    }

    @Implementation
    protected boolean isInCall() {
        return inCall;
    }

    @Implementation
    protected boolean isVideoCall() {
        return videoCall;
    }

    @Implementation
    protected String getCallInfo() {
        return callInfo;
    }
}
