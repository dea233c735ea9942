/*
 * Receives screen-share notifications as JSON, turns each one into an enum value or an
 * AttendeeInfo, and delivers it to every registered IHwmConfShareNotifyCallback. Parsing happens
 * under the instance lock. Delivery happens in a lambda passed to HwmContext.runOnMainThread,
 * which stops when a JSONException was recorded. None of these handlers calls a helper; they
 * differ only in the JSON key they read and the type they build.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IConfShareNotifyCallback extends BaseCallback {
    /**
     * Stored by reference from the constructor, and iterated when each posted lambda runs.
     */
    List<IHwmConfShareNotifyCallback> callbacks;

    public IConfShareNotifyCallback(List<IHwmConfShareNotifyCallback> callbacks) {
        super("IHwmConfShareNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Reads the integer state. A missing key gives 0, which ShareConnectStatus.enumOf maps, so
     * listeners are called even for an empty object such as {}.
     */
    public synchronized void onShareConnectStatusChanged(String msgParam) {
        boolean enableJsonException = false;
        ShareConnectStatus shareConnectStatus = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            shareConnectStatus = ShareConnectStatus.enumOf(object.optInt("state"));
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final ShareConnectStatus finalShareConnectStatus = shareConnectStatus;
        HwmContext.getInstance().runOnMainThread(() -> {
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                for (IHwmConfShareNotifyCallback callback : callbacks) {
                    callback.onShareConnectStatusChanged(finalShareConnectStatus);
                }
            }
        );
    }

    /**
     * Same pattern as the connect-status handler, using the reason key and SharingStopReason.
     */
    public synchronized void onSharingStoppedNotify(String msgParam) {
        boolean enableJsonException = false;
        SharingStopReason sharingStopReason = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            sharingStopReason = SharingStopReason.enumOf(object.optInt("reason"));
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final SharingStopReason finalSharingStopReason = sharingStopReason;
        HwmContext.getInstance().runOnMainThread(() -> {
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                for (IHwmConfShareNotifyCallback callback : callbacks) {
                    callback.onSharingStoppedNotify(finalSharingStopReason);
                }
            }
        );
    }

    /**
     * Uses the status key. The enum handlers forward whatever enumOf returns without checking it
     * for null.
     */
    public synchronized void onWatchingShareStatusChanged(String msgParam) {
        boolean enableJsonException = false;
        ShareWatchingStatus watchingStatus = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            watchingStatus = ShareWatchingStatus.enumOf(object.optInt("status"));
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final ShareWatchingStatus finalWatchingStatus = watchingStatus;
        HwmContext.getInstance().runOnMainThread(() -> {
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                for (IHwmConfShareNotifyCallback callback : callbacks) {
                    callback.onWatchingShareStatusChanged(finalWatchingStatus);
                }
            }
        );
    }

    /**
     * The only handler here with an object payload. If sharingUser is missing or is not a JSON
     * object, the lambda logs and no listener is called.
     */
    public synchronized void onSharingUserInfoChanged(String msgParam) {
        boolean enableJsonException = false;
        AttendeeInfo sharingUser = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            if (object.optJSONObject("sharingUser") != null) {
                // Re-serialises the member so that GsonUtil can map it onto AttendeeInfo.
                sharingUser = GsonUtil.fromJson(object.optJSONObject("sharingUser").toString(), AttendeeInfo.class);
            }
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final AttendeeInfo finalSharingUser = sharingUser;
        HwmContext.getInstance().runOnMainThread(() -> {
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                if (finalSharingUser == null) {
                    HCLog.e("SDK", "sharingUser is null ");
                    return;
                }
                for (IHwmConfShareNotifyCallback callback : callbacks) {
                    callback.onSharingUserInfoChanged(finalSharingUser);
                }
            }
        );
    }
}
