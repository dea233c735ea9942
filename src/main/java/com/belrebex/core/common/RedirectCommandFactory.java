/*
 * Turns a deep-link Uri into a RedirectCommand, or null when nothing matches. The one-argument
 * getCommand accepts only the "zjzwt" scheme with a non-empty host and hands host and encoded path
 * to the overload. That overload builds a MainRedirect for host "launch" with a path under
 * "/main", or a ShareRedirect from the JSON in the "data" query parameter for host "outershare".
 */
package com.belrebex.core.common;

import android.net.Uri;
import android.text.TextUtils;

import com.belrebex.core.common.redirect.MainRedirect;
import com.belrebex.core.common.redirect.ShareRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class RedirectCommandFactory {

    public static final String PATH_MAIN = "/main";

    public static final String HOST_MAIN = "launch";
    public static final String HOST_SHARE = "outershare";

    public static RedirectCommand getCommand(Uri uri, RedirectListener listener) {
        String scheme = uri.getScheme();
        if (!TextUtils.isEmpty(scheme)) {
            if ("zjzwt".equals(scheme)) {
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host)) {
                    return getCommand(uri, host, uri.getEncodedPath(),listener);
                }
            }
        }
        return null;
    }

    public static RedirectCommand getCommand(Uri uri, String host, String path,RedirectListener listener) {
        if (!TextUtils.isEmpty(host)) {
            if (host.equals(HOST_MAIN)) {
                if (path.startsWith(PATH_MAIN)) {
                    return new MainRedirect("",listener);
                }
            }  else if (host.equals(HOST_SHARE)) {
                String data = uri.getQueryParameter("data");
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // optString gives empty strings for missing keys, so partial JSON still
                        // builds a share; malformed JSON is logged and the method returns null.
                        JSONObject json = new JSONObject(data);
                        String title = json.optString("title");
                        String desc = json.optString("desc");
                        String link = json.optString("link");
                        String pic = json.optString("pic");
                        String from = json.optString("from");
                        String icon = json.optString("icon");
                        return new ShareRedirect(title, listener, desc, pic, link, from, icon);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
