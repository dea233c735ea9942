/*
 * Decodes a net-detect notification string into a UtilsNetDetectResult and delivers it to the
 * IHwmUtilsNotifyCallback listeners on the main thread. The method is synchronized only for
 * parsing and posting. The delivery loop runs afterward inside the posted lambda and sees just the
 * two captured final values. Malformed JSON or an absent nested object ends with a log line and no
 * listener call.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmUtilsNotifyCallback;
import com.huawei.hwmsdk.model.result.UtilsNetDetectResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IUtilsNotifyCallback extends BaseCallback {
    List<IHwmUtilsNotifyCallback> callbacks;

    public IUtilsNotifyCallback(List<IHwmUtilsNotifyCallback> list) {
        super("IHwmUtilsNotifyCallback");
        this.callbacks = list;
    }

    public synchronized void onNetDetectInfoNotify(String resultJson) {
        boolean hasJsonException = false;
        UtilsNetDetectResult utilsNetDetectResult = null;
        try {
            JSONObject resultJsonObject = new JSONObject(resultJson);
            // The nested object is re-serialised with toString and handed to GsonUtil for typed
            // mapping; optJSONObject returns null when the key is missing or holds a non-object,
            // so the result stays null.
            if (resultJsonObject.optJSONObject("utilsNetDetectResult") != null) {
                utilsNetDetectResult = GsonUtil.fromJson(resultJsonObject.optJSONObject("utilsNetDetectResult").toString(), UtilsNetDetectResult.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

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

            for (IHwmUtilsNotifyCallback callback : callbacks) {
                callback.onNetDetectInfoNotify(finalUtilsNetDetectResult);
            }
        });
    }
}
