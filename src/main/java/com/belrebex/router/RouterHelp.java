/*
 * Starts a router page from a path and a map of string extras, copying each map entry into the
 * request as an extra.
 */
package com.belrebex.router;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.component.util.CollectionsUtil;

import java.util.Map;

public class RouterHelp {


    /**
     * It returns without navigating when the url is empty or CollectionsUtil reports the map
     * empty. A call with no extras therefore opens nothing.
     */
    public static void navigationWithMap(Context context, String url, Map<String, String> map) {
        if (TextUtils.isEmpty(url) || CollectionsUtil.isEmpty(map)) {
            return;
        }
        DefaultUriRequest defaultUriRequest = new DefaultUriRequest(context, url);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            defaultUriRequest.putExtra(entry.getKey(), entry.getValue());
        }
        defaultUriRequest.start();
    }

}
