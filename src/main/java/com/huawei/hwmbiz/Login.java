package com.huawei.hwmbiz;

import android.app.Application;

import com.huawei.cloudlink.openapi.dependency.IPushApi;
import com.huawei.cloudlink.openapi.dependency.IServerCaHandle;
import com.huawei.hwmbiz.setting.SiteType;
import com.huawei.hwmbiz.setting.constant.Constants;
import com.huawei.hwmfoundation.utils.PreferenceUtils;

/**
 * Login-wide settings the host app hands in at init: the application, the trusted server
 * certificate, the site type, and the own nickname cached after a rename.
 */
public class Login {
    private static Application application;

    private static IServerCaHandle serverCaHandle;

    private static String cacheSelfNickname;

    public static void setApplication(Application application) {
        Login.application = application;
    }

    public static void setServerCaHandle(IServerCaHandle serverCaHandle) {
        Login.serverCaHandle = serverCaHandle;
    }

    /**
     * Keeps the site type as the app edition, which the login settings read to choose the site.
     */
    public static void setSiteType(SiteType siteType) {
        if (siteType != null && application != null) {
            PreferenceUtils.save("mjet_preferences", Constants.APP_EDITION, siteType.getDescription(), application);
        }
    }

    public static IServerCaHandle getServerCaHandle() {
        return serverCaHandle;
    }

    public static IPushApi getPushApi() {
        BizSdkConfig config = HWMBizSdk.getBizSdkConfig();
        return config == null ? null : config.getPushApi();
    }

    public static boolean isSaveLoginInfo() {
        return true;
    }

    public static void setCacheSelfNickname(String nickname) {
        cacheSelfNickname = nickname;
    }

    public static String getCacheSelfNickname() {
        return cacheSelfNickname;
    }
}
