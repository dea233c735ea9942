/*
 * Turns two configuration notifications from the SDK login callback into app-side updates. A raw
 * config string is parsed as JSON and handed to UsgConfigImpl, and a sticky ConfigChangeState is
 * posted once that processing emits. Corporate config changes go out as sticky EventBus states for
 * recording, SMS and AI minutes permissions. When a business notification handler is configured,
 * they are also sent to it as direct callbacks.
 */
package com.huawei.cloudlink.listener;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.AiMinutesState;
import com.huawei.hwmbiz.eventbus.ConfigChangeState;
import com.huawei.hwmbiz.eventbus.RecordPermissionState;
import com.huawei.hwmbiz.eventbus.SmsPermissionState;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigChangeListener extends PrivateLoginNotifyCallback {
    private static final String TAG = "j";
    private Application application;

    public ConfigChangeListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigInfoChanged(String config) {
        HCLog.i(TAG, " onConfigInfoChanged config: " + config);
        try {
            // A null or empty config is ignored, and no error is logged.
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                UsgConfigImpl.getInstance(application).dealWithUsgConfig(jsonObject)
                        .subscribe(ConfigChangeListener::handleUsgConfigResult,
                                ConfigChangeListener::handleUsgConfigError);
            }

        } catch (JSONException e) {
            // Catches a JSONException thrown while parsing; errors emitted by dealWithUsgConfig
            // arrive later in handleUsgConfigError instead.
            HCLog.e(TAG, "onConfigChange error= " + e);
        }
    }

    @Override
    public void onCorpConfigInfoChanged(CorpConfigParam param) {
        if (param == null) {
            HCLog.e(TAG, " onCorpConfigInfoChanged var1 is null.");
            return;
        }
        HCLog.i(TAG, " onCorpConfigInfoChanged getHasRecordPerm: " + param.getHasRecordPerm());
        // 录制权限配置变更通知
        EventBus.getDefault().postSticky(new RecordPermissionState(param.getHasRecordPerm()));
        // The handler is optional; when it is absent, only the EventBus states carry the change,
        // and AI minutes never goes to the handler.
        if (HWMBizSdk.getBizSdkConfig().getBizNotificationHandler() != null) {
            HWMBizSdk.getBizSdkConfig().getBizNotificationHandler().onRecordPermissionChanged(param.getHasRecordPerm());
            HWMBizSdk.getBizSdkConfig().getBizNotificationHandler().onBookConfSmsPermissionChanged(param.getIsSMSEnable());
        }
        // 发送短信权限回调
        HCLog.i(TAG, " onCorpConfigInfoChanged getM_isSendSMS: " + param.getIsSMSEnable());
        // Sticky posts keep the latest state, so a screen that registers later still receives it.
        EventBus.getDefault().postSticky(new SmsPermissionState(param.getIsSMSEnable()));

        HCLog.i(TAG, " onCorpConfigInfoChanged " + param.getEnableAiConfRecord());
        EventBus.getDefault().postSticky(new AiMinutesState(param.getEnableAiConfRecord()));
        // The PSTN number is only logged, in formatted form, and is not passed on.
        HCLog.i(TAG, " onCorpConfigInfoChanged pstnNumber: " + StringUtil.formatString(param.getPstnNumber()));
    }

    private static void handleUsgConfigError(Throwable throwable) throws Exception {
        HCLog.e(TAG, "onConfigChange error=" + throwable.toString());
    }

    /**
     * The Boolean is not inspected; ConfigChangeState is posted for any emitted value, true or
     * false.
     */
    private static void handleUsgConfigResult(Boolean aBoolean) throws Exception {
        EventBus.getDefault().postSticky(new ConfigChangeState());
        HCLog.i(TAG, "dealWithUsgConfig success.");
    }
}
