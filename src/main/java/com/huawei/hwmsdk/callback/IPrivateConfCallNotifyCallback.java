/*
 * Decodes call notifications that arrive as JSON strings and fans them out to every
 * IHwmPrivateConfCallNotifyCallback in the stored list on the main thread. Each handler parses
 * under this object's lock, captures the results in final locals, and posts a task through
 * HwmContext.runOnMainThread; a parse failure makes that task log and return. Several tasks also
 * drive shared helpers. RenderHelper is initialised on an incoming call, refreshed on decode
 * success and torn down at call end. AudioRouteHelper is switched into call mode on connect and
 * accept, and out of it at call end.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.RefreshViewParamInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateConfCallNotifyCallback extends BaseCallback {
    /**
     * Listener list passed in by the constructor and iterated on the main thread by every
     * dispatch; the reference is kept as given.
     */
    List<IHwmPrivateConfCallNotifyCallback> callbacks;

    public IPrivateConfCallNotifyCallback(List<IHwmPrivateConfCallNotifyCallback> list) {
        super("IHwmPrivateConfCallNotifyCallback");
        this.callbacks = list;
    }

    @SuppressWarnings("unused")
    public synchronized void onMediaTracelogNotify(String str) {
        String logPath = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // optString returns an empty string, not null, when "logPath" is absent, so listeners
            // can receive "".
            logPath = jsonObject.optString("logPath");
        } catch (JSONException exception) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + exception.toString());
        }

        // These final copies exist for lambda capture. The task runs later on the main thread,
        // after this synchronized method has returned and released the lock.
        boolean finalHasJsonException = hasJsonException;
        String finLogPath = logPath;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            // Listeners are called in list order, each with the same path string.
            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onMediaTracelogNotify(finLogPath);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onRefreshViewNotify(String str) {
        RefreshViewParamInfo refreshViewInfo = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // optJSONObject returns null both when "refreshViewInfo" is missing and when it holds
            // a non-object value; either way the task below drops the notification.
            if (jsonObject.optJSONObject("refreshViewInfo") != null) {
                refreshViewInfo = GsonUtil.fromJson(jsonObject.optJSONObject("refreshViewInfo").toString(),
                        RefreshViewParamInfo.class);
            }
        } catch (JSONException exception) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + exception.toString());
        }

        boolean finalHasJsonException = hasJsonException;
        RefreshViewParamInfo finRefreshViewInfo = refreshViewInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            // This is checked only after the parse-failure test, so a malformed string logs
            // "hasJsonException" and never reaches this log.
            if (finRefreshViewInfo == null) {
                HCLog.e("SDK", "refreshViewInfo is null ");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onRefreshViewNotify(finRefreshViewInfo);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onDecodeSuccessNotify() {
        boolean hasJsonException = false;
        HwmContext.getInstance().runOnMainThread(() -> {
            // Remote video is refreshed before any listener runs. This method takes no payload, so
            // there is no parse step and the listeners are always called.
            RenderHelper.refreshRemoteVideo();
            if (hasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onDecodeSuccessNotify();
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onAddVideoNotify(String str) {
        // After a successful parse, both values always come from optInt and optString. These
        // defaults survive only a JSONException, in which case the task returns before using them.
        int result = 0;
        String reasonDesc = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            result = jsonObject.optInt("result");
            reasonDesc = jsonObject.optString("reasonDesc");
        } catch (JSONException exception) {
            HCLog.e("SDK", " error: " + exception.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        int finResult = result;
        String finReasonDesc = reasonDesc;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onAddVideoNotify(finResult, finReasonDesc);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onRingBackNotify(String str) {
        int callId = 0;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A missing or non-numeric "callId" becomes 0 and is still dispatched, so listeners
            // cannot tell it apart from an explicit call id of 0.
            callId = jsonObject.optInt("callId");
        } catch (JSONException exception) {
            HCLog.e("SDK", " error: " + exception.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        int finCallId = callId;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onRingBackNotify(finCallId);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onEndCallNotify(String str) {
        CallRecordInfo callRecordInfo = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Example: for {"callRecordInfo":{...}}, GsonUtil converts the object into
            // CallRecordInfo and, after the helper teardown, hands it to each listener. For
            // {"callRecordInfo":null}, the value is null here and the task stops right after the
            // teardown.
            if (jsonObject.optJSONObject("callRecordInfo") != null) {
                callRecordInfo = GsonUtil.fromJson(jsonObject.optJSONObject("callRecordInfo").toString(),
                        CallRecordInfo.class);
            }
        } catch (JSONException exception) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + exception.toString());
        }

        boolean finalHasJsonException = hasJsonException;
        CallRecordInfo finCallRecordInfo = callRecordInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            // Rendering teardown and leaving call audio mode run before the error and null checks.
            // They therefore happen on every end-call notification, even one whose payload failed
            // to parse or lacked "callRecordInfo".
            RenderHelper.unInit();
            AudioRouteHelper.setOutCall();
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (finCallRecordInfo == null) {
                HCLog.e("SDK", "callRecordInfo is null ");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onEndCallNotify(finCallRecordInfo);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onStopCallRingingNotify() {
        boolean hasJsonException = false;
        // There is no payload and no helper work; the task only relays the stop-ringing event to
        // each listener.
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onStopCallRingingNotify();
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onCallIncomingNotify(String str) {
        CallInComingInfo callBasicInfo = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.optJSONObject("callBasicInfo") != null) {
                // The nested object is re-serialised with toString() and parsed again by GsonUtil,
                // so the payload is read twice: once by org.json and once for the model type.
                callBasicInfo = GsonUtil.fromJson(jsonObject.optJSONObject("callBasicInfo").toString(),
                        CallInComingInfo.class);
            }
        } catch (JSONException exception) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + exception.toString());
        }

        boolean finalHasJsonException = hasJsonException;
        CallInComingInfo finCallBasicInfo = callBasicInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            // An incoming call without "callBasicInfo" skips both the renderer setup and the
            // listeners.
            if (finCallBasicInfo == null) {
                HCLog.e("SDK", "callBasicInfo is null ");
                return;
            }

            // The renderer is initialised from the incoming-call info only after that info is
            // known to be non-null, and before any listener is told.
            RenderHelper.init(finCallBasicInfo);
            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onCallIncomingNotify(finCallBasicInfo);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onCallSessionModifyNotify(String str) {
        CallType callType = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // CallType.enumOf receives 0 when "callType" is absent, and no null check follows, so
            // listeners get whatever enumOf returns.
            callType = CallType.enumOf(jsonObject.optInt("callType"));
        } catch (JSONException exception) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + exception.toString());
        }

        boolean finalHasJsonException = hasJsonException;
        CallType finCallType = callType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onCallSessionModifyNotify(finCallType);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onCallConnectedNotify(String str) {
        CallRecordInfo callConnectInfo = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The connect payload is decoded into CallRecordInfo, the same type used for the
            // end-call record.
            if (jsonObject.optJSONObject("callConnectInfo") != null) {
                callConnectInfo = GsonUtil.fromJson(jsonObject.optJSONObject("callConnectInfo").toString(),
                        CallRecordInfo.class);
            }
        } catch (JSONException exception) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + exception.toString());
        }

        boolean finalHasJsonException = hasJsonException;
        CallRecordInfo finCallConnectInfo = callConnectInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            // Call audio mode is entered before the checks, so it is set even when the payload is
            // bad. Resetting the route needs the decoded info, so that step waits until the info
            // is known to be non-null.
            AudioRouteHelper.setInCall();
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (finCallConnectInfo == null) {
                HCLog.e("SDK", "callConnectInfo is null ");
                return;
            }

            // The route is reset from the connect info before listeners are notified, so their
            // handlers run with the route already reset.
            AudioRouteHelper.resetAudioRoute(finCallConnectInfo);
            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onCallConnectedNotify(finCallConnectInfo);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onAcceptCallNotify(String str) {
        int result = 0;
        String reasonDesc = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            result = jsonObject.optInt("result");
            reasonDesc = jsonObject.optString("reasonDesc");
        } catch (JSONException exception) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + exception.toString());
        }

        boolean finalHasJsonException = hasJsonException;
        int finResult = result;
        String finReasonDesc = reasonDesc;
        HwmContext.getInstance().runOnMainThread(() -> {
            // Enters call audio mode on every accept notification, including ones whose JSON
            // failed to parse. It then relays the result code and description, which are 0 and an
            // empty string if missing.
            AudioRouteHelper.setInCall();
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onAcceptCallNotify(finResult, finReasonDesc);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onCallTransToConfNotify(String str) {
        ConfConnectedInfo confInfo = null;

        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The converted-conference info is read from the key "confInfo" into the
            // ConfConnectedInfo type; a payload without it logs "confInfo is null" and notifies
            // nobody.
            if (jsonObject.optJSONObject("confInfo") != null) {
                confInfo = GsonUtil.fromJson(jsonObject.optJSONObject("confInfo").toString(),
                        ConfConnectedInfo.class);
            }
        } catch (JSONException exception) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + exception.toString());
        }

        boolean finalHasJsonException = hasJsonException;
        ConfConnectedInfo finConfInfo = confInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (finConfInfo == null) {
                HCLog.e("SDK", "confInfo is null ");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onCallTransToConfNotify(finConfInfo);
            }
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onDelVideoNotify() {
        boolean hasJsonException = false;
        // Like onStopCallRingingNotify, this relays a payload-free event with no helper calls.
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfCallNotifyCallback privateCallback : callbacks) {
                privateCallback.onDelVideoNotify();
            }

        });
    }

}
