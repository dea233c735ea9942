// Stand-in for WMRouter (com.sankuai.waimai.router), not served: the registry has no artifact of it.
package com.sankuai.waimai.router.core;

import android.content.Context;

/**
 * The handler every request starts at.
 */
public abstract class RootUriHandler {

    private final Context mContext;

    public RootUriHandler(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return mContext;
    }

    /** Loads the handler's tables ahead of the first request. */
    public void lazyInit() {
    }

    /** Handles the request; its result code tells the outcome. */
    public abstract void startUri(UriRequest request);
}
