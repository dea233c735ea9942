package com.huawei.hwmbiz;

public class HWMBizSdk {
    public static void init(android.app.Application application, com.huawei.hwmbiz.BizSdkConfig bizSdkConfig, Object obj) {
    }

    public static Object getLoginApiV2() {
        return null;
    }

    public static Object getApplication() {
        return null;
    }

    public static boolean getPublicConfigApi() {
        return false;
    }

    public static boolean getBizSdkConfig() {
        return false;
    }

    public static Object getCtdConfigApi() {
        return null;
    }

    public static String getFeedbackApi() {
        return null;
    }

    public static io.reactivex.Observable getCorporateContactInfoApi() {
        return null;
    }

    public static int getHeadPortraitInfoApi() {
        return 0;
    }

    public static Object getPrivateConfigApi() {
        return null;
    }

    public static Object getConfSysDaoApi() {
        return null;
    }

    public static Object getPrivacyApi() {
        return null;
    }

    public static int getBizOpenApi() {
        return 0;
    }

}
