/*
 * Registers with the router as the singleton RedirectService under key "app"; commonRedirect opens
 * CommonRedirectActivity and commonWebRedirect opens CommonWebViewActivity, each with the given
 * url.
 */
package com.belrebex.core.common;

import android.content.Context;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.router.service.RedirectService;

@RouterService(interfaces = RedirectService.class, key = "app", singleton = true)
public class RedirectServiceImp implements RedirectService {
    @Override
    public void commonRedirect(Context context, String url) {
        CommonRedirectActivity.startActivity(context, url);
    }

    @Override
    public void commonWebRedirect(Context context, String url) {
        CommonWebViewActivity.startActivity(context, url);
    }

}
