/*
 * Decodes login-related JSON notifications and relays them to every registered
 * IHwmPrivateLoginNotifyCallback from a task given to HwmContext's runOnMainThread. Each handler
 * parses on the calling thread under the instance lock and copies its results into effectively
 * final locals. The main-thread task then drops the notification on a parse error. The three
 * handlers that map a nested object with GsonUtil also drop it when that object is absent.
 * onConfigInfoChanged instead forwards the "config" string even when it is empty. Only the
 * login-state handler touches shared state: it passes the decoded info to ConfChatHelper.login
 * before the listeners run.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.ConfChatHelper;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.UserVmrConfigInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateLoginNotifyCallback extends BaseCallback {
    /**
     * The listener list is read when each main-thread task runs, not when the notification is
     * parsed.
     */
    List<IHwmPrivateLoginNotifyCallback> callbacks;

    public IPrivateLoginNotifyCallback(List<IHwmPrivateLoginNotifyCallback> sdkCallbacks) {
        super("IHwmPrivateLoginNotifyCallback");
        this.callbacks = sdkCallbacks;
    }

    public synchronized void onLoginPrivateStateInfoChanged(String result) {
        boolean hasJsonException = false;
        LoginPrivateStateInfo loginStatusInfo = null;
        try {
            JSONObject json = new JSONObject(result);

            // optJSONObject is null when "loginStatusInfo" is missing or is not an object. That
            // case is not a parse error, but it is logged later and nothing is delivered, not even
            // the ConfChatHelper.login call.
            if (json.optJSONObject("loginStatusInfo") != null) {
                loginStatusInfo = GsonUtil.fromJson(json.optJSONObject("loginStatusInfo").toString(),
                        LoginPrivateStateInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }

        IPrivateLoginNotifyCallback that = IPrivateLoginNotifyCallback.this;
        boolean finalHasJsonException = hasJsonException;
        LoginPrivateStateInfo finalLoginStatusInfo = loginStatusInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (finalLoginStatusInfo == null) {
                HCLog.e("SDK", "loginStatusInfo is null ");
                return;
            }

            // Chat login receives the state info before the listeners are notified, so any
            // listener reacting to the change runs after the login call.
            ConfChatHelper.login(finalLoginStatusInfo);
            for (IHwmPrivateLoginNotifyCallback item : that.callbacks) {
                item.onLoginPrivateStateInfoChanged(finalLoginStatusInfo);
            }
        });
    }

    public synchronized void onConfigInfoChanged(String result) {
        String configInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject json = new JSONObject(result);
            // optString returns "" when "config" is missing, and that empty string is still
            // delivered. If the key holds an object, its JSON text is what arrives.
            configInfo = json.optString("config");
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }

        IPrivateLoginNotifyCallback that = IPrivateLoginNotifyCallback.this;
        boolean finalHasJsonException = hasJsonException;
        String finalConfigInfo = configInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateLoginNotifyCallback item : that.callbacks) {
                item.onConfigInfoChanged(finalConfigInfo);
            }
        });
    }

    public synchronized void onCorpConfigInfoChanged(String result) {
        boolean hasJsonException = false;
        CorpConfigParam config = null;
        try {
            JSONObject json = new JSONObject(result);

            // The same "config" key is read here as a nested object and mapped to CorpConfigParam.
            // A plain string there makes optJSONObject return null, so the notification is logged
            // and dropped.
            if (json.optJSONObject("config") != null) {
                config = GsonUtil.fromJson(json.optJSONObject("config").toString(), CorpConfigParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }

        IPrivateLoginNotifyCallback that = IPrivateLoginNotifyCallback.this;
        boolean finalHasJsonException = hasJsonException;
        CorpConfigParam finalConfig = config;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (finalConfig == null) {
                HCLog.e("SDK", "config is null ");
                return;
            }

            for (IHwmPrivateLoginNotifyCallback item : that.callbacks) {
                item.onCorpConfigInfoChanged(finalConfig);
            }
        });
    }

    public synchronized void onUserVmrConfigInfoChanged(String result) {
        boolean hasJsonException = false;
        UserVmrConfigInfo vmrConfigInfo = null;
        try {
            JSONObject json = new JSONObject(result);

            // Same pattern for "vmrConfigInfo": a missing key or a non-object value leaves the
            // result null without setting the exception flag.
            if (json.optJSONObject("vmrConfigInfo") != null) {
                vmrConfigInfo = GsonUtil.fromJson(json.optJSONObject("vmrConfigInfo").toString(),
                        UserVmrConfigInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }

        IPrivateLoginNotifyCallback that = IPrivateLoginNotifyCallback.this;
        boolean finalHasJsonException = hasJsonException;
        UserVmrConfigInfo finalVmrConfigInfo = vmrConfigInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            // This guard catches only the missing-payload case. Text that failed to parse has
            // already been stopped by the flag check above.
            if (finalVmrConfigInfo == null) {
                HCLog.e("SDK", "vmrConfigInfo is null ");
                return;
            }

            for (IHwmPrivateLoginNotifyCallback item : that.callbacks) {
                item.onUserVmrConfigInfoChanged(finalVmrConfigInfo);
            }
        });
    }
}
