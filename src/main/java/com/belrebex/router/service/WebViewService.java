package com.belrebex.router.service;

import android.content.Context;

/**
 * Web page launchers.
 */
public interface WebViewService {
    void startActivity(Context context, String url);
    void startActivity(Context context, String url, long orgId);
    /**
     * Opens a local meeting page under the given organisation name.
     */
    void startActivity(Context context, String orgName, String localMeetingPath);
}
