/*
 * Registers, under router key "app" as a singleton, a WebViewService whose three startActivity
 * overloads each forward their arguments unchanged to the matching static
 * CommonWebViewActivity.startActivity method.
 */
package com.belrebex.core.common;

import android.content.Context;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.router.service.WebViewService;

@RouterService(interfaces = WebViewService.class, key = "app", singleton = true)
public class WebViewServiceImp implements WebViewService {

    @Override
    public void startActivity(Context context, String url, String title) {
        CommonWebViewActivity.startActivity(context, url, title);
    }

    @Override
    public void startActivity(Context context, String url) {
        CommonWebViewActivity.startActivity(context, url);
    }

    @Override
    public void startActivity(Context context, String url, long organiztionId) {
        CommonWebViewActivity.startActivity(context, url, organiztionId);
    }
}
