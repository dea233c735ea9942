package com.huawei.hwmcommonui.utils;

import android.content.Context;

import com.belrebex.share.ShareConstants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * One WeChat client for the meeting share, registered once with the app's WeChat id.
 */
public class WxService {
    private static WxService instance;

    private IWXAPI api;

    private WxService(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), ShareConstants.WEIXIN_ID);
        api.registerApp(ShareConstants.WEIXIN_ID);
    }

    /**
     * A transaction tag unique per request: the type followed by the current time.
     */
    public String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public IWXAPI getApi() {
        return api;
    }

    public static synchronized WxService getInstance(Context context) {
        if (instance == null) {
            instance = new WxService(context);
        }
        return instance;
    }
}
