// Stand-in for WMRouter (com.sankuai.waimai.router), not served: the registry has no artifact of it.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Opens the activity registered for a request's path, with the request's extras, flags and
 * request code.
 */
public class DefaultRootUriHandler extends RootUriHandler {

    private static final String TAG = "WMRouter";
    private final UriAnnotationHandler mAnnotationHandler = new UriAnnotationHandler();

    public DefaultRootUriHandler(Context context) {
        super(context);
    }

    public UriAnnotationHandler getAnnotationHandler() {
        return mAnnotationHandler;
    }

    @Override
    public void lazyInit() {
        mAnnotationHandler.lazyInit();
    }

    /**
     * The activity class registered for a uri, or null when none is registered or it is not in
     * the build.
     */
    public Class<?> findActivity(Uri uri) {
        Object target = mAnnotationHandler.getTarget(uri.getScheme(), uri.getHost(), uri.getPath());
        if (target instanceof Class) {
            return (Class<?>) target;
        }
        if (target instanceof String) {
            try {
                return Class.forName((String) target);
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "page class not found: " + target);
            }
        }
        return null;
    }

    /**
     * Unlike WMRouter's DefaultRootUriHandler, which runs a request through interceptors and a
     * chain of page, uri, regex and start handlers and reports the outcome to completion
     * listeners, this stub looks the path up in one annotation table and only sets the request's
     * result code.
     */
    @Override
    public void startUri(UriRequest request) {
        Class<?> activity = findActivity(request.getUri());
        if (activity == null) {
            request.setResultCode(UriRequest.CODE_NOT_FOUND);
            Log.w(TAG, "no page for " + request.getUri());
            return;
        }
        Context context = request.getContext() != null ? request.getContext() : getContext();
        Intent intent = new Intent(context, activity);
        int requestCode = -1;
        if (request instanceof DefaultUriRequest) {
            DefaultUriRequest r = (DefaultUriRequest) request;
            intent.putExtras(r.getExtras());
            intent.addFlags(r.getIntentFlags());
            requestCode = r.getRequestCode();
        }
        try {
            if (context instanceof Activity && requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            request.setResultCode(UriRequest.CODE_SUCCEED);
        } catch (ActivityNotFoundException e) {
            request.setResultCode(UriRequest.CODE_NOT_FOUND);
            Log.w(TAG, "page not declared: " + activity.getName());
        }
    }
}
