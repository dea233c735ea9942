package com.belrebex.router.service;

import android.content.Context;

/**
 * Web page launchers.
 */
public interface WebViewService {
    void startActivity(Context context, String url);
    void startActivity(Context context, String url, long orgId);
    /**
     * Opens the page at url under the given title.
     */
    void startActivity(Context context, String url, String title);
}
