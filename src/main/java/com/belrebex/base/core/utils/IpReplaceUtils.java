/*
 * Swaps a URL's host for its mapped IP; the URL comes back unchanged when it is empty, has no host
 * or has no mapping.
 */
package com.belrebex.base.core.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 将地址中的域名替换为对应的ip
 */
public class IpReplaceUtils {

    /**
     * 域名到ip的对照表; 为空时地址原样返回
     */
    private static final Map<String, String> HOST_TO_IP = new HashMap<>();

    public static String replaceUrls(String url) {
        if (TextUtils.isEmpty(url) || HOST_TO_IP.isEmpty()) {
            return url;
        }
        String host = Uri.parse(url).getHost();
        String ip = host == null ? null : HOST_TO_IP.get(host);
        if (TextUtils.isEmpty(ip)) {
            return url;
        }
        return url.replaceFirst(host, ip);
    }
}
