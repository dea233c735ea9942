/*
 * Receives login-related notifications as JSON strings, decodes each into typed values, and
 * forwards them to every listener in the shared callbacks list on the main thread. Each handler
 * parses on the calling thread while holding this object's lock. It then posts a task through
 * HwmContext.runOnMainThread that checks for a parse failure and calls the matching method on each
 * IHwmLoginNotifyCallback. Listeners therefore run after the handler has returned and released the
 * lock, and they see the list as it is when the task runs.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.jni.callback.IHwmLoginNotifyCallback;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ILoginNotifyCallback extends BaseCallback {
    /**
     * Listener list received by the constructor; the reference is stored as given, so additions or
     * removals made by its owner show up in later dispatches.
     */
    List<IHwmLoginNotifyCallback> callbacks;

    public ILoginNotifyCallback(List<IHwmLoginNotifyCallback> list) {
        super("IHwmLoginNotifyCallback");
        this.callbacks = list;
    }

    @SuppressWarnings("unused")
    public synchronized void onLoginStateInfoChanged(String str) {
        LoginStateInfo loginStateInfo = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A missing "loginStateInfo" key, or one whose value is not a JSON object, leaves
            // loginStateInfo null, and the main-thread task then logs and notifies no one. For
            // example, "{}" parses without error but still yields null.
            if (jsonObject.optJSONObject("loginStateInfo") != null) {
                loginStateInfo = GsonUtil.fromJson(jsonObject.optJSONObject("loginStateInfo")
                        .toString(), LoginStateInfo.class);
            }
        } catch (JSONException exception) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + exception.toString());
        }

        // These are copied into locals that are never reassigned because a lambda can capture only
        // effectively final variables, and the originals are assigned inside the try.
        boolean finalHasJsonException = hasJsonException;
        LoginStateInfo finLoginStateInfo = loginStateInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (finLoginStateInfo == null) {
                HCLog.e("SDK", "loginStateInfo is null ");
                return;
            }

            for (IHwmLoginNotifyCallback loginCallback : callbacks) {
                loginCallback.onLoginStateInfoChanged(finLoginStateInfo);
            }

        });
    }

    @SuppressWarnings("unused")
    public synchronized void onKickoutNotify(String str) {
        KickoutReason reason = null;
        String reasonDesc = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // optInt yields 0 when "reason" is absent or not numeric, so {"reasonDesc":"x"} maps
            // to KickoutReason.enumOf(0). optString likewise yields an empty string, not null, for
            // a missing "reasonDesc".
            reason = KickoutReason.enumOf(jsonObject.optInt("reason"));
            reasonDesc = jsonObject.optString("reasonDesc");
        } catch (JSONException exception) {
            HCLog.e("SDK", " error: " + exception.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        final KickoutReason finReason = reason;
        final String finReasonDesc = reasonDesc;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            // Unlike onLoginStateInfoChanged, no null check guards the decoded values here, so
            // listeners receive whatever enumOf returned.
            for (IHwmLoginNotifyCallback loginCallback : callbacks) {
                loginCallback.onKickoutNotify(finReason, finReasonDesc);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onUserCorpInfoNotify(String str) {
        SDKERR result = null;
        UserCorpInfoNotifyType userCorpInfoNotifyType = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Both enum codes default to 0 when their keys are missing, so a payload like
            // {"result":5} still notifies listeners, with the type taken from enumOf(0).
            result = SDKERR.enumOf(jsonObject.optInt("result"));
            userCorpInfoNotifyType = UserCorpInfoNotifyType.enumOf(jsonObject.optInt("userCorpInfoNotifyType"));
        } catch (JSONException exception) {
            HCLog.e("SDK", " error: " + exception.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SDKERR finResult = result;
        UserCorpInfoNotifyType finUserCorpInfoNotifyType = userCorpInfoNotifyType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmLoginNotifyCallback loginCallback : callbacks) {
                loginCallback.onUserCorpInfoNotify(finResult, finUserCorpInfoNotifyType);;
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onLoginInvalidNotify(String str) {
        SDKERR result = null;
        String reasonDesc = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The result code is decoded the same way as in onUserCorpInfoNotify, and the
            // description comes back as an empty string rather than null when absent.
            result = SDKERR.enumOf(jsonObject.optInt("result"));
            reasonDesc = jsonObject.optString("reasonDesc");
        } catch (JSONException exception) {
            HCLog.e("SDK", " error: " + exception.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SDKERR finResult = result;
        String finReasonDesc = reasonDesc;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmLoginNotifyCallback loginCallback : callbacks) {
                loginCallback.onLoginInvalidNotify(finResult, finReasonDesc);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onSupportWaitingRoomChanged(String str) {
        boolean supportWaitingRoom = false;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // optBoolean is false for a missing key and also accepts the strings "true" and
            // "false", so {"supportWaitingRoom":"true"} dispatches true.
            supportWaitingRoom = jsonObject.optBoolean("supportWaitingRoom");
        } catch (JSONException exception) {
            HCLog.e("SDK", " error: " + exception.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finSupportWaitingRoom = supportWaitingRoom;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmLoginNotifyCallback loginCallback : callbacks) {
                loginCallback.onSupportWaitingRoomChanged(finSupportWaitingRoom);
            }
        });
    }

}
