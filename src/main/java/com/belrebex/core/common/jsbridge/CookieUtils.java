/*
 * Builds cookie strings from the current account state. getCookie writes identity, token,
 * organization, version and device fields, then appends domain and path attributes.
 * getDownloadCookie writes only userId, token and timeStamp. Both read the clock once and derive
 * the token from that same timestamp, so the token and timeStamp values in one cookie always
 * belong together.
 */
package com.belrebex.core.common.jsbridge;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CookieUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.Constants;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CookieUtils {
    public static String getCookie(Context context,String domain){
        // HashMap order is unspecified, so the key order in the output can vary. getDownloadCookie
        // uses a LinkedHashMap, which keeps insertion order.
        HashMap<String, String> cookieMap = new HashMap<String, String>();
        String userId = AccountManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            cookieMap.put("userId", userId);
        }

        // Reading the time once keeps the token and the timeStamp entry on the same value.
        long timeStamp = AccountManager.getInstance().getNowTime();
        String token = AccountManager.getInstance().getHttpToken(timeStamp);
        if (!TextUtils.isEmpty(token)) {
            cookieMap.put("token", token);
        }

        long orgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
        // An orgId of 0 is treated as no organization and left out.
        if (orgId != 0){
            cookieMap.put("orgId",String.valueOf(orgId));
        }


        cookieMap.put("timeStamp", String.valueOf(timeStamp));
        cookieMap.put("appversion",  "Android_1.3.8");
        cookieMap.put("sysversion",  Build.VERSION.RELEASE);
        cookieMap.put("orgType", String.valueOf(Constants.APP_TYPE));
        cookieMap.put("deviceId", CommonUtils.getImei(context));

        domain = CookieUtil.getDomain(domain);
        StringBuilder cookies = new StringBuilder();
        Set<Map.Entry<String, String>> set = cookieMap.entrySet();
        // Each entry becomes "key=value;" with no encoding, so values are written exactly as they
        // are.
        for (Map.Entry<String, String> entry : set) {
            cookies.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
        }
        // The result ends like "...;timeStamp=1000;domain =  example.com;path = /", with the
        // spaces written here kept as they are.
        cookies.append("domain =  ").append(domain).append(";");

        cookies.append("path = /");

        return cookies.toString();
    }

    /**
     * With userId 42, token abc and time 1000, this returns "userId=42;token=abc;timeStamp=1000;",
     * with no domain or path.
     */
    public static String getDownloadCookie(){
        Map<String, String> cookieMap = new LinkedHashMap<>();
        String userId = AccountManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            cookieMap.put("userId", userId);
        }

        long timeStamp = AccountManager.getInstance().getNowTime();
        String token = AccountManager.getInstance().getHttpToken(timeStamp);
        if (!TextUtils.isEmpty(token)) {
            cookieMap.put("token", token);
        }
        cookieMap.put("timeStamp", String.valueOf(timeStamp));

        StringBuilder cookies = new StringBuilder();
        Set<Map.Entry<String,String>> set = cookieMap.entrySet();
        for (Map.Entry<String, String> entry : set) {
            cookies.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
        }

        return cookies.toString();
    }
}
