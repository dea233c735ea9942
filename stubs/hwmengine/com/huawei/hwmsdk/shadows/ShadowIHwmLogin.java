// Stand-in for the native login engine (libhwm_login), not available: a login by app id succeeds
// at once, reported through the SDK's own login callbacks.
package com.huawei.hwmsdk.shadows;

import com.huawei.hwmsdk.model.result.AppIdAuthInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmLogin", isInAndroidSdk = false)
public class ShadowIHwmLogin {
    private static long resultCallback;

    private static long notifyCallback;

    @Implementation
    protected void setLoginResultCallback(long callback) {
        resultCallback = callback;
    }

    @Implementation
    protected void setLoginNotifyCallback(long callback) {
        notifyCallback = callback;
    }

    @Implementation
    protected int loginByAppId(AppIdAuthInfo param) {
        try {
            // Both callbacks run inside this call, before it returns 0, with a fixed success
            // result whatever the request holds; the native engine reports a login only after
            // contacting its server.
            EngineCallbacks.deliver(resultCallback, "onLoginByAppIdResult",
                new JSONObject().put("result", 0).put("loginResultInfo", new JSONObject()).toString());
            EngineCallbacks.deliver(notifyCallback, "onLoginStateInfoChanged", new JSONObject()
                .put("loginStateInfo", new JSONObject().put("uuid", param.getThirdUserId())).toString());
        } catch (JSONException e) {
            return 1;
        }
        return 0;
    }

    @Implementation
    protected int logout() {
        EngineCallbacks.deliver(resultCallback, "onLogoutResult", "{\"result\":0}");
        return 0;
    }

    @Implementation
    protected String getLoginStateInfo() {
        return ShadowIHwmConfState.NO_DATA;
    }

    @Implementation
    protected String getCorpConfigInfo() {
        return ShadowIHwmConfState.NO_DATA;
    }

    @Resetter
    public static void reset() {
        resultCallback = 0;
        notifyCallback = 0;
    }
}
