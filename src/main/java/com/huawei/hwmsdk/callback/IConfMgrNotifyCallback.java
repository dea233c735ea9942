/*
 * Receives conference-manager notifications as JSON text, turns each one into a typed value, and
 * passes it to every registered IHwmConfMgrNotifyCallback. Every handler works in two stages.
 * Under the instance lock it parses msgParam with org.json and, for object payloads, with
 * GsonUtil, and it records a JSONException in a flag. It then hands a lambda to
 * HwmContext.runOnMainThread that runs any helper side effects, checks the flag and the payload,
 * and loops over the shared callbacks list. Helper calls placed before those checks run even when
 * the JSON is malformed; calls placed after them run only for a usable payload.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.ConfChatHelper;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IConfMgrNotifyCallback extends BaseCallback {
    /**
     * Listener list supplied by the constructor's caller and stored by reference, not copied. Each
     * posted lambda iterates it when the lambda runs, so a change made to the list before then is
     * visible to that dispatch.
     */
    List<IHwmConfMgrNotifyCallback> callbacks;

    public IConfMgrNotifyCallback(List<IHwmConfMgrNotifyCallback> callbacks) {
        super("IHwmConfMgrNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Expects an object with a confConnectedInfo member. If that member is absent or is not an
     * object, optJSONObject returns null and the lambda logs and stops without calling any
     * listener.
     */
    public synchronized void onConfConnectedNotify(String msgParam) {
        boolean enableJsonException = false;
        ConfConnectedInfo confConnectedInfo = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            if (object.optJSONObject("confConnectedInfo") != null) {
                // Re-serialises the nested object to text so that GsonUtil can map it onto
                // ConfConnectedInfo.
                confConnectedInfo = GsonUtil.fromJson(object.optJSONObject("confConnectedInfo").toString(), ConfConnectedInfo.class);
            }
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        // The try block reassigns the locals, so they are copied into effectively final variables
        // that the lambda can capture. The same step appears in every handler.
        boolean finalEnableJsonException = enableJsonException;
        final ConfConnectedInfo finalConfConnectedInfo = confConnectedInfo;
        // The lambda runs outside this method's lock, so synchronized serialises only the parsing
        // above, not the delivery to listeners.
        HwmContext.getInstance().runOnMainThread(() -> {
                // Runs before both checks, so the audio route is set to in-call even when the
                // payload is malformed or has no confConnectedInfo.
                AudioRouteHelper.setInCall();
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                if (finalConfConnectedInfo == null) {
                    HCLog.e("SDK", "confConnectedInfo is null ");
                    return;
                }
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onConfConnectedNotify(finalConfConnectedInfo);
                }
            }
        );
    }

    /**
     * The result code and reason have no null guard: a missing result becomes 0 through optInt,
     * and a missing reasonDesc becomes an empty string. Listeners are still called only when
     * confEndInfo is present.
     */
    public synchronized void onConfEndedNotify(String msgParam) {
        boolean enableJsonException = false;
        ConfEndInfo confEndInfo = null;
        SDKERR sdkerr = null;
        String reasonDesc = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            // Example: {"result":0,"confEndInfo":{}} yields SDKERR.enumOf(0), reasonDesc "" and a
            // ConfEndInfo parsed from the empty object.
            sdkerr = SDKERR.enumOf(object.optInt("result"));
            reasonDesc = object.optString("reasonDesc");

            if (object.optJSONObject("confEndInfo") != null) {
                confEndInfo = GsonUtil.fromJson(object.optJSONObject("confEndInfo").toString(), ConfEndInfo.class);
            }
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final SDKERR finalSdkerr1 = sdkerr;
        final String finalReasonDesc = reasonDesc;
        final ConfEndInfo finalConfEndInfo = confEndInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
                // The data conference, rendering and audio route are torn down before the checks,
                // in this order, so local session state is released even when the end payload
                // cannot be parsed.
                DataConfHelper.leaveDataConf();
                RenderHelper.unInit();
                AudioRouteHelper.setOutCall();
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                if (finalConfEndInfo == null) {
                    HCLog.e("SDK", "confEndInfo is null ");
                    return;
                }
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onConfEndedNotify(finalSdkerr1, finalReasonDesc, finalConfEndInfo);
                }
        });
    }

    /**
     * Unlike the connected and ended handlers, this handler runs its side effect only after
     * validation.
     */
    public synchronized void onConfIncomingNotify(String msgParam) {
        boolean enableJsonException = false;
        ConfIncommingInfo confIncommingInfo = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            if (object.optJSONObject("confIncommingInfo") != null) {
                confIncommingInfo = GsonUtil.fromJson(object.optJSONObject("confIncommingInfo").toString(), ConfIncommingInfo.class);
            }
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final ConfIncommingInfo finalConfIncommingInfo = confIncommingInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                if (finalConfIncommingInfo == null) {
                    HCLog.e("SDK", "confIncommingInfo is null ");
                    return;
                }
                // Rendering is initialised from the incoming info before any listener runs. A
                // malformed payload, or one without confIncommingInfo, skips both the init and the
                // listeners.
                RenderHelper.init(finalConfIncommingInfo);
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onConfIncomingNotify(finalConfIncommingInfo);
                }
        });
    }

    /**
     * There is no object payload to null-check here, so any JSON that parses reaches the
     * listeners. For example, {} gives enumOf(0) and an empty reasonDesc.
     */
    public synchronized void onConfIncommingErrorNotify(String msgParam) {
        boolean enableJsonException = false;
        SDKERR sdkerr = null;
        String reasonDesc = null;

        try {
            JSONObject object = new JSONObject(msgParam);
            sdkerr = SDKERR.enumOf(object.optInt("result"));
            reasonDesc = object.optString("reasonDesc");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            enableJsonException = true;
        }
        boolean finalEnableJsonException = enableJsonException;
        final SDKERR finalSdkerr1 = sdkerr;
        final String finalReasonDesc = reasonDesc;
        HwmContext.getInstance().runOnMainThread(() -> {
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onConfIncommingErrorNotify(finalSdkerr1, finalReasonDesc);
                }
            }
        );
    }

    /**
     * Forwards a ConfListInfo built from the confListParam member. If that member is missing, no
     * listener is called.
     */
    public synchronized void onConfListInfoChanged(String msgParam) {
        boolean enableJsonException = false;
        ConfListInfo confListParam = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            if (object.optJSONObject("confListParam") != null) {
                confListParam = GsonUtil.fromJson(object.optJSONObject("confListParam").toString(), ConfListInfo.class);
            }
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final ConfListInfo finalConfListParam = confListParam;
        HwmContext.getInstance().runOnMainThread(() -> {
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                if (finalConfListParam == null) {
                    HCLog.e("SDK", "confListParam is null ");
                    return;
                }
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onConfListInfoChanged(finalConfListParam);
                }
        });
    }

    /**
     * Carries only a result code and a reason, read in the same way as the incoming-error handler.
     */
    public synchronized void onAnonyJoinConfLogoutNotify(String msgParam) {
        boolean enableJsonException = false;
        SDKERR sdkerr = null;
        String reasonDesc = null;

        try {
            JSONObject object = new JSONObject(msgParam);
            sdkerr = SDKERR.enumOf(object.optInt("result"));
            reasonDesc = object.optString("reasonDesc");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            enableJsonException = true;
        }
        boolean finalEnableJsonException = enableJsonException;
        final SDKERR finalSdkerr1 = sdkerr;
        final String finalReasonDesc = reasonDesc;
        HwmContext.getInstance().runOnMainThread(() -> {
                // Runs ahead of the parse check, so conference chat logs out on this notice
                // whether or not the JSON parsed.
                ConfChatHelper.logout();
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onAnonyJoinConfLogoutNotify(finalSdkerr1, finalReasonDesc);
                }
        });
    }

    /**
     * reJoinConfReason is mapped to LeaveConfMode. If the key is absent, optInt supplies 0, which
     * is passed to enumOf.
     */
    public synchronized void onStartReJoinConfNotify(String msgParam) {
        boolean enableJsonException = false;
        LeaveConfMode leaveConfMode = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            leaveConfMode = LeaveConfMode.enumOf(object.optInt("reJoinConfReason"));
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final LeaveConfMode finalLeaveConfMode = leaveConfMode;
        HwmContext.getInstance().runOnMainThread(() -> {
                // Leaves the data conference before listeners learn that the rejoin has started.
                // This also happens after a parse error.
                DataConfHelper.leaveDataConf();
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onStartReJoinConfNotify(finalLeaveConfMode);
                }
            }
        );
    }

    /**
     * Parses the same field as the rejoin-start handler but has no helper side effect; it only
     * notifies listeners.
     */
    public synchronized void onReJoinConfSuccessNotify(String msgParam) {
        boolean enableJsonException = false;
        LeaveConfMode leaveConfMode = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            leaveConfMode = LeaveConfMode.enumOf(object.optInt("reJoinConfReason"));
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final LeaveConfMode finalLeaveConfMode = leaveConfMode;
        HwmContext.getInstance().runOnMainThread(() -> {
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onReJoinConfSuccessNotify(finalLeaveConfMode);
                }
            }
        );
    }

    /**
     * Takes no argument, so nothing can fail to parse. The lambda leaves the data conference and
     * then calls every listener.
     */
    public synchronized void onNoStreamLeaveConfNotify() {
        boolean enableJsonException = false;
        final boolean finalEnableJsonException = enableJsonException;
        HwmContext.getInstance().runOnMainThread(() -> {
                DataConfHelper.leaveDataConf();
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onNoStreamLeaveConfNotify();
                }
            }
        );
    }

    /**
     * Forwards the waitingRoomInfo object as a WaitingRoomInfo. If the member is absent, the
     * handler logs and no listener is called.
     */
    public synchronized void onWaitingRoomInfoNotify(String msgParam) {
        boolean enableJsonException = false;
        WaitingRoomInfo waitingRoomInfo = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            if (object.optJSONObject("waitingRoomInfo") != null) {
                waitingRoomInfo = GsonUtil.fromJson(object.optJSONObject("waitingRoomInfo").toString(), WaitingRoomInfo.class);
            }
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final WaitingRoomInfo finalWaitingRoomInfo = waitingRoomInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                if (finalWaitingRoomInfo == null) {
                    HCLog.e("SDK", "waitingRoomInfo is null ");
                    return;
                }
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onWaitingRoomInfoNotify(finalWaitingRoomInfo);
                }
            }
        );
    }

    public synchronized void onIsEnterWaitingRoomNotify(String msgParam) {
        boolean enableJsonException = false;
        boolean isEnterWaitingRoom = false;

        try {
            JSONObject object = new JSONObject(msgParam);
            // optBoolean yields false when the key is missing or cannot be read as a boolean, so
            // the listeners then receive false.
            isEnterWaitingRoom = object.optBoolean("isEnterWaitingRoom");
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final boolean finalIsEnterWaitingRoom = isEnterWaitingRoom;
        HwmContext.getInstance().runOnMainThread(() -> {
                // Unlike the other handlers, this one passes the raw JSON text to leaveDataConf.
                // It does so before the parse check, so the helper receives the message even when
                // it is malformed.
                DataConfHelper.leaveDataConf(msgParam);
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                for (IHwmConfMgrNotifyCallback callback : callbacks) {
                    callback.onIsEnterWaitingRoomNotify(finalIsEnterWaitingRoom);
                }
            }
        );
    }
}
