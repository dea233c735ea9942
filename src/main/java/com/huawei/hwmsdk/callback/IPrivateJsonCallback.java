/*
 * Parses a command number and a message from a JSON notification and, in a task given to
 * HwmContext's runOnMainThread, hands them to each registered IHwmPrivateJsonCallback unless
 * parsing failed.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateJsonCallback extends BaseCallback {
    List<IHwmPrivateJsonCallback> callbacks;

    public IPrivateJsonCallback(List<IHwmPrivateJsonCallback> sdkCallbacks) {
        super("IHwmPrivateJsonCallback");
        this.callbacks = sdkCallbacks;
    }

    public synchronized void notifyMsgFunPtr(String result) {
        int cmd = 0;
        String msg = null;
        boolean hasJsonException = false;
        try {
            JSONObject json = new JSONObject(result);
            // Missing fields fall back to 0 for "cmd" and "" for "msg", so a payload of {} reaches
            // listeners as (0, ""). Only text that JSONObject rejects suppresses delivery.
            cmd = json.optInt("cmd");
            msg = json.optString("msg");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        IPrivateJsonCallback that = IPrivateJsonCallback.this;
        boolean finalHasJsonException = hasJsonException;
        int finalCmd = cmd;
        String finalMsg = msg;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmPrivateJsonCallback item : that.callbacks) {
                item.notifyMsgFunPtr(finalCmd, finalMsg);
            }
        });
    }
}
