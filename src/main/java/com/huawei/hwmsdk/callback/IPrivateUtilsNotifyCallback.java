/*
 * Turns a net-detect notification JSON string into a UtilsNetDetectResult and fans it out to every
 * registered IHwmPrivateUtilsNotifyCallback on the main thread. Parsing runs on the caller's
 * thread inside the synchronized method. The listener loop runs later, in the lambda handed to
 * runOnMainThread, outside that lock. A parse failure or a missing nested object is logged and no
 * listener is called.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.model.result.UtilsNetDetectResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateUtilsNotifyCallback extends BaseCallback {
    /**
     * Listeners supplied by the constructor; the reference is stored as given and read on the main
     * thread each time a notification is delivered.
     */
    List<IHwmPrivateUtilsNotifyCallback> callbacks;

    public IPrivateUtilsNotifyCallback(List<IHwmPrivateUtilsNotifyCallback> list) {
        super("IHwmPrivateUtilsNotifyCallback");
        this.callbacks = list;
    }

    public synchronized void onNetDetectInfoNotify(String resultJson) {
        boolean hasJsonException = false;
        UtilsNetDetectResult utilsNetDetectResult = null;
        try {
            JSONObject resultJsonObject = new JSONObject(resultJson);
            // optJSONObject yields null when the key is absent or not an object, so {"other":1}
            // leaves the result null and the posted task only logs it.
            if (resultJsonObject.optJSONObject("utilsNetDetectResult") != null) {
                utilsNetDetectResult = GsonUtil.fromJson(resultJsonObject.optJSONObject("utilsNetDetectResult").toString(), UtilsNetDetectResult.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // The lambda may capture only effectively final locals, so the outcome of parsing is
        // copied before posting.
        final boolean finalHasJsonException = hasJsonException;
        final UtilsNetDetectResult finalUtilsNetDetectResult = utilsNetDetectResult;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            if (finalUtilsNetDetectResult == null) {
                HCLog.e("SDK", "utilsNetDetectResult is null ");
                return;
            }

            for (IHwmPrivateUtilsNotifyCallback callback : callbacks) {
                callback.onNetDetectInfoNotify(finalUtilsNetDetectResult);
            }
        });
    }
}
