// Stand-in for WMRouter (com.sankuai.waimai.router), not served: the registry has no artifact of it.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import com.sankuai.waimai.router.Router;

/**
 * A request to open a uri (a page path) from a context.
 */
public class UriRequest {

    public static final int CODE_SUCCEED = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_ERROR = 500;

    private final Context mContext;
    private final Uri mUri;
    private int mResultCode;

    public UriRequest(Context context, String uri) {
        mContext = context;
        mUri = uri == null ? Uri.EMPTY : Uri.parse(uri);
    }

    public Context getContext() {
        return mContext;
    }

    public Uri getUri() {
        return mUri;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    /** Hands the request to the root handler set by Router.init. */
    public void start() {
        Router.startUri(this);
    }
}
