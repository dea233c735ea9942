/*
 * Turns device and network notifications (camera and mic state, howling, mic input level, voice
 * detection, audio route, poor network, network jitter) from JSON strings into typed values and
 * fans them out to the listeners passed to the constructor. Each handler parses cbData on the
 * calling thread while holding this object's monitor. It reads one field with JSONObject's opt
 * methods and, for enum fields, converts the int with that enum's enumOf. It then posts a task to
 * the main thread. That task logs and drops the event if parsing threw, and otherwise calls the
 * matching method on each listener in list order.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;
import com.huawei.hwmsdk.enums.TMMBRMsgType;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IConfDeviceNotifyCallback extends BaseCallback {
    /**
     * The caller's list, kept by reference. Each posted task iterates whatever the list holds when
     * the task runs, not what it held when the event arrived.
     */
    List<IHwmConfDeviceNotifyCallback> callbacks;

    public IConfDeviceNotifyCallback(List<IHwmConfDeviceNotifyCallback> callbacks) {
        super("IHwmConfDeviceNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Reads "status" from cbData. A missing key gives optInt's default 0, which is still passed to
     * DeviceStatus.enumOf, so malformed JSON suppresses delivery but a missing field does not.
     */
    public synchronized void onCameraStateChanged(String cbData) {
        DeviceStatus deviceStatus = null;
        boolean hasJsonException = false;
        try {
            // Malformed or empty cbData, such as "" or "not json", throws JSONException here. The
            // catch records the failure instead of rethrowing it.
            JSONObject json = new JSONObject(cbData);
            deviceStatus = DeviceStatus.enumOf(json.optInt("status"));
        } catch (JSONException e) {
            // The flag carries the failure into the posted task, which logs a second time and
            // returns before any listener is called.
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        // These effectively final copies are needed because the lambda can only capture variables
        // that are never reassigned. deviceStatus and hasJsonException are both reassigned above.
        boolean finalHasJsonException = hasJsonException;
        DeviceStatus status = deviceStatus;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            // Every listener receives the same status value.
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onCameraStateChanged(status);
            }
        });
    }

    public synchronized void onMicStateChanged(String cbData) {
        boolean isOn = false;
        boolean hasJsonException = false;
        try {
            JSONObject json = new JSONObject(cbData);
            // optBoolean yields false when "isOn" is absent or cannot be read as a boolean. So {}
            // reports false, and {"isOn":true} reports true.
            isOn = json.optBoolean("isOn");
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        boolean isOnFinal = isOn;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onMicStateChanged(isOnFinal);
            }
        });
    }

    public synchronized void onDevicesHowlStatusNotify(String cbData) {
        HowlStatus howlStatus = null;
        boolean hasJsonException = false;
        try {
            JSONObject json = new JSONObject(cbData);
            howlStatus = HowlStatus.enumOf(json.optInt("howlstate"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        HowlStatus status = howlStatus;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onDevicesHowlStatusNotify(status);
            }
        });
    }

    public synchronized void onMicInputLevelNotify(String cbData) {
        int result = 0;
        boolean hasJsonException = false;
        try {
            JSONObject json = new JSONObject(cbData);
            // The level is the raw "result" int, 0 when the key is missing. It is not
            // range-checked before it reaches listeners.
            result = json.optInt("result");
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        int finalResult = result;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onMicInputLevelNotify(finalResult);
            }
        });
    }

    /**
     * Takes no payload, so nothing is parsed, and each listener's onVoiceDetectNotify is called
     * with no arguments.
     */
    public synchronized void onVoiceDetectNotify() {
        boolean hasJsonException = false;
        boolean finalHasJsonException = hasJsonException;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onVoiceDetectNotify();
            }
        });
    }

    public synchronized void onAudioRouteChanged(String cbData) {
        AudioRouteType audioRouteType = null;
        boolean hasJsonException = false;
        try {
            JSONObject json = new JSONObject(cbData);
            // Same flow as the camera handler, reading "audioRouteType". An absent key is
            // converted as AudioRouteType.enumOf(0).
            audioRouteType = AudioRouteType.enumOf(json.optInt("audioRouteType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        AudioRouteType type = audioRouteType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onAudioRouteChanged(type);
            }
        });
    }

    public synchronized void onPoorNetworkQualityNotify(String cbData) {
        LowNetWorkType lowNetWorkType = null;
        boolean hasJsonException = false;
        try {
            JSONObject json = new JSONObject(cbData);
            // Listeners get whatever LowNetWorkType.enumOf returns for the "lowNetWorkType" int,
            // including for the default 0.
            lowNetWorkType = LowNetWorkType.enumOf(json.optInt("lowNetWorkType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        LowNetWorkType type = lowNetWorkType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onPoorNetworkQualityNotify(type);
            }
        });
    }

    public synchronized void onNetJitterTMMBRNotify(String cbData) {
        TMMBRMsgType msgType = null;
        boolean hasJsonException = false;
        try {
            JSONObject json = new JSONObject(cbData);
            // The key read is "netJitterTMMBRMsgType", and its int goes through
            // TMMBRMsgType.enumOf before delivery.
            msgType = TMMBRMsgType.enumOf(json.optInt("netJitterTMMBRMsgType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        TMMBRMsgType finalMsgType = msgType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                // Listeners receive finalMsgType in list order. If a JSONException was caught
                // above, this loop is never reached.
                callback.onNetJitterTMMBRNotify(finalMsgType);
            }
        });
    }
}
