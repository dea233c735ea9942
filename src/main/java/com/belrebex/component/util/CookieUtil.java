/*
 * Writes name=value cookies for a url into the platform CookieManager or the X5 one from
 * com.tencent.smtt.sdk, or removes all cookies from either. Each change is flushed. getDomain
 * takes the host part of a url.
 */
package com.belrebex.component.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.Map;

/**
 * Cookies of the system web view and of the X5 web view.
 */
public class CookieUtil {

    /** The host of a url; the text itself when it has none. */
    public static String getDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            // Null or empty input comes back as given.
            return url;
        }
        String host = Uri.parse(url).getHost();
        // Text from which Uri cannot read a host, such as text without a scheme, is returned
        // whole.
        return TextUtils.isEmpty(host) ? url : host;
    }

    public static void injectCookie(Context context, String url, Map<String, String> cookies) {
        if (TextUtils.isEmpty(url) || cookies == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            // Each entry is set as its own key=value cookie for the url; a null value gives the
            // text null after the equals sign.
            cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
        }
        // flush writes the cookies held in memory to storage, so they outlast the process.
        cookieManager.flush();
    }

    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // The null callback means the removal result is not reported.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public static void injectX5Cookie(Context context, String url, Map<String, String> cookies) {
        if (TextUtils.isEmpty(url) || cookies == null) {
            return;
        }
        com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
        }
        cookieManager.flush();
    }

    public static void clearX5Cookies(Context context) {
        com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.flush();
    }
}
