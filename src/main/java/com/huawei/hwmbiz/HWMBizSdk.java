/*
 * A static holder that init fills and that any part of the business layer can read; the listeners
 * and Login reach the config and the open API through it. The API getters build nothing
 * themselves: each asks an implementation's getInstance for the application that init stored, so
 * they should be used only after init.
 */
package com.huawei.hwmbiz;

import android.app.Application;

import com.huawei.hwmbiz.contact.api.CorporateContactInfoApi;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmbiz.contact.api.impl.HeadPortraitInfoImpl;
import com.huawei.hwmbiz.feedback.FeedbackApi;
import com.huawei.hwmbiz.feedback.impl.FeedbackApiImpl;
import com.huawei.hwmbiz.impl.BizOpenApiImpl;
import com.huawei.hwmbiz.login.api.CtdConfigApi;
import com.huawei.hwmbiz.login.api.LoginApiV2;
import com.huawei.hwmbiz.login.api.PrivacyApi;
import com.huawei.hwmbiz.login.api.impl.CtdConfigImpl;
import com.huawei.hwmbiz.login.api.impl.LoginApiImpl;
import com.huawei.hwmbiz.login.api.impl.PrivacyApiImpl;
import com.huawei.hwmbiz.setting.api.PublicConfigApi;
import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmbiz.setting.api.impl.PublicConfigImpl;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmfoundation.hook.uihook.UiHookDispatcher;

/**
 * Entry of the business layer: keeps the application and configuration it was started with and
 * hands out the business APIs.
 */
public final class HWMBizSdk {
    /**
     * All three fields are null until init runs and are replaced wholesale if init is called
     * again.
     */
    private static Application sApplication;

    private static BizSdkConfig sBizSdkConfig;

    private static BizOpenApiImpl sBizOpenApi;

    private HWMBizSdk() {
    }

    public static void init(Application application, BizSdkConfig bizSdkConfig, BizOpenApiImpl bizOpenApi) {
        sApplication = application;
        sBizSdkConfig = bizSdkConfig;
        sBizOpenApi = bizOpenApi;
        // A null config is still stored, so getBizSdkConfig then returns null; only the hook
        // registration is skipped.
        if (bizSdkConfig != null) {
            // Registers the UI hook listener from the config, which may itself be null.
            UiHookDispatcher.setUiHookListener(bizSdkConfig.getUiHookListener());
        }
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static BizSdkConfig getBizSdkConfig() {
        return sBizSdkConfig;
    }

    /**
     * Returned as the concrete BizOpenApiImpl; BizConfMrgListener reads the conference list from
     * it.
     */
    public static BizOpenApiImpl getBizOpenApi() {
        return sBizOpenApi;
    }

    public static LoginApiV2 getLoginApiV2() {
        // Passes sApplication as stored, so a call before init hands null to getInstance.
        return LoginApiImpl.getInstance(sApplication);
    }

    public static PublicConfigApi getPublicConfigApi() {
        return PublicConfigImpl.getInstance(sApplication);
    }

    public static CtdConfigApi getCtdConfigApi() {
        return CtdConfigImpl.getInstance(sApplication);
    }

    public static FeedbackApi getFeedbackApi() {
        return FeedbackApiImpl.getInstance(sApplication);
    }

    public static CorporateContactInfoApi getCorporateContactInfoApi() {
        return CorporateContactInfoImpl.getInstance(sApplication);
    }

    public static PrivacyApi getPrivacyApi() {
        return PrivacyApiImpl.getInstance(sApplication);
    }

    public static PrivateConfigImpl getPrivateConfigApi() {
        return PrivateConfigImpl.getInstance(sApplication);
    }

    public static ConfSysDaoImpl getConfSysDaoApi() {
        return ConfSysDaoImpl.getInstance(sApplication);
    }

    public static HeadPortraitInfoImpl getHeadPortraitInfoApi() {
        return HeadPortraitInfoImpl.getInstance(sApplication);
    }
}
