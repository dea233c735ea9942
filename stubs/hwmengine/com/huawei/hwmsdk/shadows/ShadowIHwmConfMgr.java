// Stand-in for the native conference engine (libhwm_conf), not available: creating or joining a
// conference succeeds at once, reported through the SDK's own conference callbacks.
package com.huawei.hwmsdk.shadows;

import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmConfMgr", isInAndroidSdk = false)
public class ShadowIHwmConfMgr {
    private static final String CREATED_CONF_ID = "900000001";

    private static long resultCallback;

    private static long notifyCallback;

    private static boolean inConf;

    @Implementation
    protected void setConfMgrResultCallback(long callback) {
        resultCallback = callback;
    }

    @Implementation
    protected void setConfMgrNotifyCallback(long callback) {
        notifyCallback = callback;
    }

    @Implementation
    protected int createConf(CreateConfParam param) {
        return connect("onCreateConfResult", "createConfResult", CREATED_CONF_ID, param.getSubject());
    }

    @Implementation
    protected int joinConfById(JoinConfByIdParam param) {
        return connect("onJoinConfSuccess", "joinConfResultInfo", param.getConfId(), "");
    }

    @Implementation
    protected boolean isInConf() {
        return inConf;
    }

    private static int connect(String resultMethod, String resultKey, String confId, String subject) {
        try {
            JSONObject info = new JSONObject().put("confId", confId).put("confSubject", subject);
            inConf = true;
            EngineCallbacks.deliver(resultCallback, resultMethod,
                new JSONObject().put("result", 0).put(resultKey, info).toString());
            EngineCallbacks.deliver(notifyCallback, "onConfConnectedNotify",
                new JSONObject().put("confConnectedInfo", info).toString());
        } catch (JSONException e) {
            return 1;
        }
        return 0;
    }

    @Resetter
    public static void reset() {
        resultCallback = 0;
        notifyCallback = 0;
        inConf = false;
    }
}
