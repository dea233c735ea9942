/*
 * Keeps OkHttp cookie lists in memory, keyed by the exact URL string and reached through a lazily
 * created singleton. The map is static, so every caller shares it for the life of the process.
 */
package com.belrebex.miniapp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;

public class CookieUtils {

    private static final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
    private volatile static CookieUtils singleton = null;

    private CookieUtils() {
    }

    public static CookieUtils getInstance() {
        if (singleton == null) {
            synchronized (CookieUtils.class) {
                if (singleton == null) {
                    singleton = new CookieUtils();
                }
            }
        }
        return singleton;
    }

    /**
     * A later save for the same URL replaces the earlier list rather than merging with it.
     */
    public void saveCookie(String url, List<Cookie> cookies) {
        cookieStore.put(url, cookies);
    }

    /**
     * Returns the stored list itself, or a fresh empty list for an unknown URL, so callers never
     * receive null.
     */
    public List<Cookie> getCookie(String url) {
        List<Cookie> cookies = cookieStore.get(url);
        if (cookies == null) {
            return new ArrayList<>();
        }
        return cookies;
    }
}
