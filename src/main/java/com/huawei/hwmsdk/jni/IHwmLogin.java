/*
 * Declares native calls for app-id login, logout, foreground and background switches, and
 * login-state and corporate-config queries, with two setters that take a long for notify and
 * result callbacks.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.result.AppIdAuthInfo;

public class IHwmLogin {
    private static final IHwmLogin INSTANCE = new IHwmLogin();

    public static IHwmLogin getInstance() {
        return INSTANCE;
    }

    public native void setLoginNotifyCallback(long callback);

    public native void setLoginResultCallback(long callback);

    public native int loginByAppId(AppIdAuthInfo param);

    public native boolean getSupportWaitingRoom(boolean isSupport);

    public native int logout();

    public native int switchToForeground();

    public native int switchToBackground();

    /**
     * The state comes back as a String rather than a typed object.
     */
    public native String getLoginStateInfo();

    public native String getCorpConfigInfo();
}
