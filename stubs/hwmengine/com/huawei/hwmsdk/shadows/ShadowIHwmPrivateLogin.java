// Stand-in for the native login engine (libhwm_login), not available: a private login (the biz
// layer's login path) succeeds at once, reported through the SDK's own private login callbacks;
// the user it names (id and name) is the one the conference stand-in lists as self.
package com.huawei.hwmsdk.shadows;

import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginInfoPrivate;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmPrivateLogin", isInAndroidSdk = false)
public class ShadowIHwmPrivateLogin {
    private static long resultCallback;

    private static long notifyCallback;

    private static JSONObject stateInfo = new JSONObject();

    /** The logged-in user's third-party id and name, as the login request gave them. */
    static String userId = "";

    static String userName = "";

    @Implementation
    protected void setPrivateLoginResultCallback(long callback) {
        resultCallback = callback;
    }

    @Implementation
    protected void setPrivateLoginNotifyCallback(long callback) {
        notifyCallback = callback;
    }

    /**
     * An app id login without the signature its server made is refused (auth failed).
     * The user is the one the request names (an app id login's third-party user id); the engine
     * then reports the logged-in state for that user, with calling enabled (its SIP account is
     * registered on login).
     */
    @Implementation
    protected int loginPrivate(LoginInfoPrivate info) {
        String uuid = "";
        if (info.getAppIdAuthInfo() != null) {
            uuid = info.getAppIdAuthInfo().getThirdUserId();
        }
        try {
            String signature = info.getAppIdAuthInfo() == null ? null : info.getAppIdAuthInfo().getSignature();
            if (signature == null || signature.isEmpty()) {
                EngineCallbacks.deliver(resultCallback, "onLoginPrivateResult", new JSONObject()
                    .put("result", SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue()).toString());
                return 0;
            }
            stateInfo = new JSONObject().put("loginState", LoginState.LOGIN_STATUS_LOGINED.name()).put("uuid", uuid)
                .put("isCallEnable", true);
            userId = uuid;
            userName = info.getAppIdAuthInfo().getUserName();
            EngineCallbacks.deliver(resultCallback, "onLoginPrivateResult",
                new JSONObject().put("result", 0).put("loginResultInfo", new JSONObject().put("uuid", uuid)).toString());
            EngineCallbacks.deliver(notifyCallback, "onLoginPrivateStateInfoChanged",
                new JSONObject().put("loginStatusInfo", stateInfo).toString());
        } catch (JSONException e) {
            return 1;
        }
        return 0;
    }

    @Implementation
    protected String getLoginPrivateStateInfo() {
        try {
            return new JSONObject().put("loginPrivateStateInfo", stateInfo).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Implementation
    protected String getConfigInfo() {
        return ShadowIHwmConfState.NO_DATA;
    }

    @Resetter
    public static void reset() {
        resultCallback = 0;
        notifyCallback = 0;
        stateInfo = new JSONObject();
        userId = "";
        userName = "";
    }
}
