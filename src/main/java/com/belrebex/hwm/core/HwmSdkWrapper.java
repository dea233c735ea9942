/*
 * Performs one-time startup. It initializes HWMSdk with the constant app ID and custom
 * notification and add-attendee handlers, then gives the Application to the HwmApi singleton. A
 * volatile flag turns later init calls into no-ops.
 */
package com.belrebex.hwm.core;

import android.app.Application;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.OpenSDKConfig;
import com.belrebex.hwm.constant.HwmConstants;
import com.belrebex.hwm.custom.CustomAddAttendeesHandler;
import com.belrebex.hwm.custom.CustomNotificationHandler;

public class HwmSdkWrapper {

    private volatile static boolean hasInit = false;

    private HwmSdkWrapper() {

    }

    public static void init(Application application) {
        if (!hasInit) {
            // The flag is set before SDK setup, so if setup throws, later calls do not retry.
            hasInit = true;
            initSdk(application);
            HwmApi.getInstance().init(application);
        }
    }

    private static void initSdk(Application application) {
        HWMSdk.init(application, new OpenSDKConfig(application)
                .setAppId(HwmConstants.APP_ID)
                .setBizNotificationHandler(new CustomNotificationHandler())
                .setAddAttendeesHandle(new CustomAddAttendeesHandler()));
    }
}
