// Stand-in for the native conference engine (libhwm_conf), not available: creating or joining a
// conference succeeds at once, reported through the SDK's own conference callbacks; the conference
// carries only what the request gave (a created one has no id, since only a server assigns one).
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
    private static long resultCallback;

    private static long notifyCallback;

    private static JSONObject meetingInfo;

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
        try {
            JSONObject info = new JSONObject().put("confSubject", param.getSubject());
            if (param.getConfMediaType() != null) {
                info.put("mediaType", param.getConfMediaType().name());
            }
            return connect("onCreateConfResult", "createConfResult", info);
        } catch (JSONException e) {
            return 1;
        }
    }

    @Implementation
    protected int joinConfById(JoinConfByIdParam param) {
        try {
            return connect("onJoinConfSuccess", "joinConfResultInfo", new JSONObject().put("confId", param.getConfId()));
        } catch (JSONException e) {
            return 1;
        }
    }

    @Implementation
    protected boolean isInConf() {
        return meetingInfo != null;
    }

    @Implementation
    protected String getConfListInfo() {
        return ShadowIHwmConfState.NO_DATA;
    }

    /**
     * The conference the engine is in, as its state query reports it; null when in none.
     */
    static JSONObject getMeetingInfo() {
        return meetingInfo;
    }

    private static int connect(String resultMethod, String resultKey, JSONObject info) throws JSONException {
        meetingInfo = info;
        EngineCallbacks.deliver(resultCallback, resultMethod,
            new JSONObject().put("result", 0).put(resultKey, info).toString());
        EngineCallbacks.deliver(notifyCallback, "onConfConnectedNotify",
            new JSONObject().put("confConnectedInfo", info).toString());
        return 0;
    }

    @Resetter
    public static void reset() {
        resultCallback = 0;
        notifyCallback = 0;
        meetingInfo = null;
    }
}
