/*
 * Unpacks a generic message envelope holding an integer cmd and a string msg, and forwards both to
 * every registered IHwmJsonCallback from a lambda passed to HwmContext.runOnMainThread.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmJsonCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IJsonCallback extends BaseCallback {
    List<IHwmJsonCallback> callbacks;

    public IJsonCallback(List<IHwmJsonCallback> callbacks) {
        super("IHwmJsonCallback");
        this.callbacks = callbacks;
    }

    public synchronized void notifyMsgFunPtr(String msgParam) {
        boolean enableJsonException = false;
        int cmd = 0;
        String msg = null;

        try {
            JSONObject object = new JSONObject(msgParam);

            // If parsing succeeds but a key is absent, listeners get cmd 0 or an empty msg. For
            // example, {"cmd":5} forwards 5 and "". After a parse error the lambda returns, so the
            // initial values are never forwarded.
            cmd = object.optInt("cmd");
            msg = object.optString("msg");
        } catch (JSONException e) {
            enableJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalEnableJsonException = enableJsonException;
        final int finalCmd = cmd;
        final String finalMsg = msg;
        HwmContext.getInstance().runOnMainThread(() -> {
                if (finalEnableJsonException) {
                    HCLog.e("SDK", "hasJsonException");
                    return;
                }
                for (IHwmJsonCallback callback : callbacks) {
                    callback.notifyMsgFunPtr(finalCmd, finalMsg);
                }
            }
        );
    }
}
