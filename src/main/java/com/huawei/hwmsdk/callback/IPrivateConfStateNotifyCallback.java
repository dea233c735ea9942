/*
 * Parses the "supportAiRecord" flag from a JSON notification and, in a task given to HwmContext's
 * runOnMainThread, passes it to every registered IHwmPrivateConfStateNotifyCallback unless the
 * text failed to parse.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfStateNotifyCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateConfStateNotifyCallback extends BaseCallback {
    List<IHwmPrivateConfStateNotifyCallback> callbacks;

    public IPrivateConfStateNotifyCallback(List<IHwmPrivateConfStateNotifyCallback> sdkCallbacks) {
        super("IHwmPrivateConfStateNotifyCallback");
        this.callbacks = sdkCallbacks;
    }

    public synchronized void onConfSupportAiRecordChanged(String result) {
        boolean supportAiRecord = false;
        boolean hasJsonException = false;
        try {
            JSONObject json = new JSONObject(result);
            // optBoolean gives false when the key is missing or its value cannot be read as a
            // boolean, so {} is delivered as false rather than dropped. Only text that JSONObject
            // rejects stops delivery.
            supportAiRecord = json.optBoolean("supportAiRecord");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        IPrivateConfStateNotifyCallback that = IPrivateConfStateNotifyCallback.this;
        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportAiRecord = supportAiRecord;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateConfStateNotifyCallback item : that.callbacks) {
                item.onConfSupportAiRecordChanged(finalSupportAiRecord);
            }
        });
    }
}
