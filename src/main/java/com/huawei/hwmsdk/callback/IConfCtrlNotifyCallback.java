/*
 * Turns JSON notification strings about conference control into typed values and delivers them to
 * every listener in the supplied list on the main thread. Each method parses under the object's
 * lock on the calling thread, copies the results into effectively final locals and posts a lambda
 * through HwmContext.runOnMainThread. The lambda drops the notification with an error log if
 * parsing threw; two methods also drop it when their nested object is absent. Listeners are called
 * only from the posted lambda, never from the parsing code.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfCtrlNotifyCallback;
import com.huawei.hwmsdk.model.result.RecordNotifyWhenConfEndInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IConfCtrlNotifyCallback extends BaseCallback{

    /**
     * The list is held by reference, not copied, so listeners its owner adds or removes are seen
     * by later dispatches. The main-thread loops iterate it directly.
     */
    List<IHwmConfCtrlNotifyCallback> callbacks;

    public IConfCtrlNotifyCallback(List<IHwmConfCtrlNotifyCallback> callbacks)
    {
        super("IHwmConfCtrlNotifyCallback");
        this.callbacks = callbacks;
    }

    public synchronized void onSwitchRoleNotify(final String stSwitchRoleInfoJson) {
        SwitchRoleInfo stSwitchRoleInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(stSwitchRoleInfoJson);
            // optJSONObject returns null when switchRoleInfo is missing or is not an object. For
            // example, {} leaves stSwitchRoleInfo null, and the lambda logs "switchRoleInfo is
            // null" without calling any listener.
            if (object.optJSONObject("switchRoleInfo") != null) {
                String stSwitchRoleInfoSinJson = object.optJSONObject("switchRoleInfo").toString();
                // The nested object is turned back into a string so GsonUtil can map it onto
                // SwitchRoleInfo.
                stSwitchRoleInfo = GsonUtil.fromJson(stSwitchRoleInfoSinJson, SwitchRoleInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        // These copies are required because a lambda may capture only effectively final locals,
        // and both variables are reassigned inside the try block.
        boolean finalHasJsonException = hasJsonException;
        SwitchRoleInfo finalStSwitchRoleInfo = stSwitchRoleInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            // A parse failure is logged here on the main thread and stops the dispatch, so no
            // listener receives a half-parsed value.
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            if (finalStSwitchRoleInfo == null) {
                HCLog.e("SDK", "switchRoleInfo is null ");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onSwitchRoleNotify(finalStSwitchRoleInfo);
            }
        });
    }

    public synchronized void onInviteShareNotify(String inviteShareInfoJson) {
        boolean isShare = false;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(inviteShareInfoJson);
            // optBoolean yields false when isShare is absent, so {} still dispatches false to
            // every listener rather than being dropped.
            isShare = object.optBoolean("isShare");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsShare = isShare;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onInviteShareNotify(finalIsShare);
            }
        });
    }

    public synchronized void onAnswerShareNotify(String answerShareInfoJson) {
        int userId = 0;
        SDKERR result = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(answerShareInfoJson);
            // Missing fields are not rejected: an absent userId gives 0, and an absent result
            // passes 0 to SDKERR.enumOf. There is no null check on the result before dispatch,
            // unlike the role and record paths.
            userId = object.optInt("userId");
            result = SDKERR.enumOf(object.optInt("result"));
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        int finalUserId = userId;
        SDKERR finalResult = result;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onAnswerShareNotify(finalUserId, finalResult);
            }
        });
    }
    
    public synchronized void onRecordWhenEndConfNotify(final String stRecordNotifyWhenConfEndJson) {
        RecordNotifyWhenConfEndInfo stRecordNotifyWhenConfEnd = null;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(stRecordNotifyWhenConfEndJson);
            // Same shape as the role switch: recordInfo must be a nested object, otherwise
            // listeners are skipped and "recordInfo is null" is logged.
            if (object.optJSONObject("recordInfo") != null) {
                String stRecordNotifyWhenConfEndSinJson = object.optJSONObject("recordInfo").toString();
                stRecordNotifyWhenConfEnd = GsonUtil.fromJson(stRecordNotifyWhenConfEndSinJson, RecordNotifyWhenConfEndInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }

        boolean finalHasJsonException = hasJsonException;
        RecordNotifyWhenConfEndInfo finalStRecordNotifyWhenConfEnd = stRecordNotifyWhenConfEnd;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (finalStRecordNotifyWhenConfEnd == null) {
                HCLog.e("SDK", "recordInfo is null ");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onRecordWhenEndConfNotify(finalStRecordNotifyWhenConfEnd);
            }
        });
    }

    public synchronized void onAsynAddAttendeeNotify(String addAttendeeNotifyJson) {
        boolean hasJsonException = false;
        SDKERR result = null;
        String desc = null;
        try {
            JSONObject object = new JSONObject(addAttendeeNotifyJson);
            result = SDKERR.enumOf(object.optInt("result"));
            // optString returns an empty string for a missing reasonDesc. desc stays null only
            // when parsing threw, and that path returns before dispatch, so listeners get at least
            // an empty string.
            desc = object.optString("reasonDesc");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        SDKERR finalResult = result;
        String finalDesc = desc;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onAsynAddAttendeeNotify(finalResult, finalDesc);
            }
        });
    }

    public synchronized void onSpecifiedAttendeeLeaveNotify(String notifyUserIdJson) {
        int userId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject object = new JSONObject(notifyUserIdJson);
            // A missing userId is delivered to listeners as 0 rather than being rejected.
            userId = object.optInt("userId");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        int finalUserId = userId;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onSpecifiedAttendeeLeaveNotify(finalUserId);
            }
        });
    }
}
