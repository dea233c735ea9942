// Stand-in for WMRouter (com.sankuai.waimai.router), not served: the registry has no artifact of it.
package com.sankuai.waimai.router.common;

import android.text.TextUtils;

import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages by scheme, host and path, filled by every generated IUriAnnotationInit on first use.
 */
public class UriAnnotationHandler {

    private final Map<String, Object> mTargets = new HashMap<>();
    private boolean mLoaded;

    private static String key(String scheme, String host, String path) {
        String s = scheme == null ? "" : scheme;
        String h = host == null ? "" : host;
        String p = path == null ? "" : path;
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        return (TextUtils.isEmpty(s) && TextUtils.isEmpty(h)) ? p : s + "://" + h + p;
    }

    /**
     * Registers a page: handler is an activity's class name or Class.
     */
    public synchronized void register(String scheme, String host, String path, Object handler, boolean exported) {
        mTargets.put(key(scheme, host, path), handler);
    }

    /** Runs every generated page table once. */
    public synchronized void lazyInit() {
        if (mLoaded) {
            return;
        }
        mLoaded = true;
        List<IUriAnnotationInit> inits = ServiceLoader.load(IUriAnnotationInit.class).getAll();
        for (IUriAnnotationInit init : inits) {
            init.init(this);
        }
    }

    /**
     * The registered target of a scheme, host and path: a class name or a Class; null if none.
     */
    public Object getTarget(String scheme, String host, String path) {
        lazyInit();
        synchronized (this) {
            Object target = mTargets.get(key(scheme, host, path));
            if (target == null) {
                target = mTargets.get(key(null, null, path));
            }
            return target;
        }
    }
}
