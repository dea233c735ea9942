// Stand-in for WMRouter (com.sankuai.waimai.router), not served: the registry has no artifact of it.
package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.List;

/**
 * Entry point: pages by path through the root handler, services by interface and key.
 */
public class Router {

    private static RootUriHandler sRootHandler;

    public static void init(RootUriHandler rootHandler) {
        sRootHandler = rootHandler;
    }

    public static RootUriHandler getRootHandler() {
        return sRootHandler;
    }

    /** Loads the service and page tables ahead of first use. */
    public static void lazyInit() {
        ServiceLoader.lazyInit();
        if (sRootHandler != null) {
            sRootHandler.lazyInit();
        }
    }

    public static void startUri(UriRequest request) {
        if (sRootHandler == null) {
            throw new IllegalStateException("Router.init has not been called");
        }
        sRootHandler.startUri(request);
    }

    public static void startUri(Context context, String uri) {
        startUri(new DefaultUriRequest(context, uri));
    }

    public static <I, T extends I> T getService(Class<I> clazz, String key) {
        return ServiceLoader.load(clazz).get(key);
    }

    public static <I, T extends I> List<T> getAllServices(Class<I> clazz) {
        return ServiceLoader.load(clazz).getAll();
    }

    public static <I, T extends I> Class<T> getServiceClass(Class<I> clazz, String key) {
        @SuppressWarnings("unchecked")
        Class<T> impl = (Class<T>) ServiceLoader.load(clazz).getClass(key);
        return impl;
    }
}
