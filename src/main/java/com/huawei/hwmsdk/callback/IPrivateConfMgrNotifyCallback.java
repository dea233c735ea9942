/*
 * Receives JSON notification strings for private conference management and parses each one on the
 * calling thread. It then relays the decoded values to every registered
 * IHwmPrivateConfMgrNotifyCallback from a task given to HwmContext's runOnMainThread. Each handler
 * follows the same steps. It parses the text, records whether a JSONException occurred and copies
 * the results into effectively final locals. The main-thread task then drops the notification on a
 * parse error or a missing payload before it loops over the listeners. Two handlers also call
 * shared helpers: the share-parameter handler joins the data conference before notifying, and the
 * logout handler logs out of chat before any error check.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.ConfChatHelper;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.UploadKeyLogInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateConfMgrNotifyCallback extends BaseCallback {
    /**
     * The constructor supplies this list, and the main-thread task reads it only when it runs, so
     * the receivers are whatever the list holds at that moment.
     */
    List<IHwmPrivateConfMgrNotifyCallback> callbacks;

    public IPrivateConfMgrNotifyCallback(List<IHwmPrivateConfMgrNotifyCallback> sdkCallbacks) {
        super("IHwmPrivateConfMgrNotifyCallback");
        this.callbacks = sdkCallbacks;
    }

    /**
     * optJSONObject returns null when "joinShareConfParamInfo" is absent or is not an object. Such
     * input is not counted as a parse error: it leaves the value null and is dropped later with a
     * log line. Only text that JSONObject cannot parse sets the exception flag.
     */
    public synchronized void onJoinShareConfParamNotify(String result) {
        boolean hasJsonException = false;
        JoinShareConfParamInfo joinShareConfParamInfo = null;
        try {
            JSONObject json = new JSONObject(result);
            if (json.optJSONObject("joinShareConfParamInfo") != null) {
                joinShareConfParamInfo = GsonUtil.fromJson(json.optJSONObject("joinShareConfParamInfo").toString(),
                        JoinShareConfParamInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }

        // A lambda can capture only effectively final locals, so the mutable results are copied
        // here, and the outer instance is captured to read callbacks inside the task.
        IPrivateConfMgrNotifyCallback that = IPrivateConfMgrNotifyCallback.this;
        boolean finalHasJsonException = hasJsonException;
        JoinShareConfParamInfo finalJoinShareConfParamInfo = joinShareConfParamInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (finalJoinShareConfParamInfo == null) {
                HCLog.e("SDK", "joinShareConfParamInfo is null ");
                return;
            }

            // The data conference is joined before listeners hear of the parameters. The join is
            // skipped whenever parsing failed or the payload was missing.
            DataConfHelper.joinDataConf(finalJoinShareConfParamInfo);
            for (IHwmPrivateConfMgrNotifyCallback item : that.callbacks) {
                item.onJoinShareConfParamNotify(finalJoinShareConfParamInfo);
            }
        });
    }

    /**
     * Same flow as the share-parameter handler, keyed on "keyLogInfo". No helper is called, so a
     * valid payload only reaches the listeners.
     */
    public synchronized void onUploadKeyLogNotify(String result) {
        boolean hasJsonException = false;
        UploadKeyLogInfo uploadKeyLogInfo = null;
        try {
            JSONObject json = new JSONObject(result);

            if (json.optJSONObject("keyLogInfo") != null) {
                uploadKeyLogInfo = GsonUtil.fromJson(json.optJSONObject("keyLogInfo").toString(),
                        UploadKeyLogInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }

        IPrivateConfMgrNotifyCallback that = IPrivateConfMgrNotifyCallback.this;
        boolean finalHasJsonException = hasJsonException;
        UploadKeyLogInfo finalUploadKeyLogInfo = uploadKeyLogInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (finalUploadKeyLogInfo == null) {
                HCLog.e("SDK", "keyLogInfo is null ");
                return;
            }

            for (IHwmPrivateConfMgrNotifyCallback item : that.callbacks) {
                item.onUploadKeyLogNotify(finalUploadKeyLogInfo);
            }
        });
    }

    public synchronized void onAnonyJoinConfLogoutNotify(String result) {
        boolean hasJsonException = false;
        SDKERR retValue = null;
        String reasonDesc = null;
        try {
            JSONObject jsonMeetingIns = new JSONObject(result);
            // optInt yields 0 when "result" is missing, and optString yields "" when "reasonDesc"
            // is missing. So a payload of {} still reaches the listeners, as SDKERR.enumOf(0) and
            // an empty description.
            int returnValue = jsonMeetingIns.optInt("result");
            retValue = SDKERR.enumOf(returnValue);
            reasonDesc = jsonMeetingIns.optString("reasonDesc");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        IPrivateConfMgrNotifyCallback that = IPrivateConfMgrNotifyCallback.this;
        boolean finalHasJsonException = hasJsonException;
        SDKERR finalRetValue = retValue;
        String finalReasonDesc = reasonDesc;
        HwmContext.getInstance().runOnMainThread(() -> {
            // Logout runs first and without condition, so chat is logged out even when the text
            // could not be parsed. Only the listener loop is suppressed in that case.
            ConfChatHelper.logout();

            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfMgrNotifyCallback item : that.callbacks) {
                item.onAnonyJoinConfLogoutNotify(finalRetValue, finalReasonDesc);
            }
        });
    }
}
