/*
 * Registered with Router as the singleton PushManagerSerivice under key "push", it chooses a push
 * provider from the device brand reported by CommandUtils.isPhone. Xiaomi devices register with
 * MiPushClient straight away. Huawei devices fetch an HMS token on a background task and store it
 * in shared preferences. Devices of any other brand are not registered here.
 */
package com.belrebex.push;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.router.service.PushManagerSerivice;
import com.xiaomi.mipush.sdk.MiPushClient;

@RouterService(interfaces = PushManagerSerivice.class, key = "push", singleton = true)
public class PushManagerServiceImpl implements PushManagerSerivice {
    @Override
    public void register(final Application context) {
        // Xiaomi is checked first, so a device matching both names takes the Xiaomi path.
        if (CommandUtils.isPhone("xiaomi")) {
            MiPushClient.registerPush(context, "XM_APP_ID_PLACEHOLDER", "XM_APP_KEY_PLACEHOLDER");
        } else if (CommandUtils.isPhone("huawei")) {
            // HmsInstanceId.getToken is a blocking call, so it runs through AsyncTask.start
            // instead of on the caller's thread.
            AsyncTask.start(new Runnable() {
                @Override
                public void run() {
                    try {
                        String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                        LogUtil.e("PushManagerServiceImpl", "get token: " + token);

                        // A null or empty token is not stored, so any earlier saved token stays.
                        if (!TextUtils.isEmpty(token)) {
                            SharePrefsManager.getCommonInstance().putString("huawei_push_regid", token);
                        }
                    } catch (ApiException e) {
                        // Failures are only logged, and nothing retries the token request.
                        LogUtil.e("PushManagerServiceImpl", "get token failed, " + e);
                    }
                }
            });
        }
    }

}
