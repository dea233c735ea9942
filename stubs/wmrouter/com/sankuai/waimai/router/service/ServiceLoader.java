// Stand-in for WMRouter (com.sankuai.waimai.router), not served: the registry has no artifact of it.
package com.sankuai.waimai.router.service;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementations of an interface by key, registered by the generated ServiceInit_* classes,
 * which the generated ServiceLoaderInit runs on first use.
 */
public class ServiceLoader<I> {

    private static final String TAG = "WMRouter";
    /** The aggregate of all ServiceInit_* classes, written by the build. */
    static final String SERVICE_LOADER_INIT = "com.sankuai.waimai.router.generated.ServiceLoaderInit";

    private static final Map<Class<?>, ServiceLoader<?>> SERVICES = new HashMap<>();
    private static final Map<Class<?>, Object> SINGLETONS = new HashMap<>();
    private static boolean sInitDone;

    private final Class<I> mInterface;
    private final Map<String, Class<? extends I>> mImpls = new LinkedHashMap<>();
    private final Map<String, Boolean> mSingleton = new HashMap<>();

    private ServiceLoader(Class<I> interfaceClass) {
        mInterface = interfaceClass;
    }

    /** Runs the generated ServiceLoaderInit once. */
    public static synchronized void lazyInit() {
        if (sInitDone) {
            return;
        }
        sInitDone = true;
        try {
            Class.forName(SERVICE_LOADER_INIT).getMethod("init").invoke(null);
        } catch (Exception e) {
            Log.e(TAG, "ServiceLoaderInit failed", e);
        }
    }

    /** Registers an implementation; called from the generated ServiceInit_* classes. */
    @SuppressWarnings("unchecked")
    public static synchronized void put(Class interfaceClass, String key, Class implementClass, boolean singleton) {
        ServiceLoader loader = SERVICES.get(interfaceClass);
        if (loader == null) {
            loader = new ServiceLoader(interfaceClass);
            SERVICES.put(interfaceClass, loader);
        }
        loader.mImpls.put(key, implementClass);
        loader.mSingleton.put(key, singleton);
    }

    @SuppressWarnings("unchecked")
    public static <T> ServiceLoader<T> load(Class<T> interfaceClass) {
        lazyInit();
        synchronized (ServiceLoader.class) {
            ServiceLoader<T> loader = (ServiceLoader<T>) SERVICES.get(interfaceClass);
            if (loader == null) {
                loader = new ServiceLoader<>(interfaceClass);
                SERVICES.put(interfaceClass, loader);
            }
            return loader;
        }
    }

    /** The implementation class under the key, or null. */
    public Class<? extends I> getClass(String key) {
        synchronized (ServiceLoader.class) {
            return mImpls.get(key);
        }
    }

    /** An instance of the implementation under the key (the shared one for singletons), or null. */
    public <T extends I> T get(String key) {
        Class<? extends I> impl;
        boolean singleton;
        synchronized (ServiceLoader.class) {
            impl = mImpls.get(key);
            singleton = Boolean.TRUE.equals(mSingleton.get(key));
        }
        return impl == null ? null : this.<T>create(impl, singleton);
    }

    /** Instances of every implementation, in registration order. */
    public <T extends I> List<T> getAll() {
        List<String> keys;
        synchronized (ServiceLoader.class) {
            keys = new ArrayList<>(mImpls.keySet());
        }
        List<T> result = new ArrayList<>();
        for (String key : keys) {
            T t = get(key);
            if (t != null) {
                result.add(t);
            }
        }
        return Collections.unmodifiableList(result);
    }

    @SuppressWarnings("unchecked")
    private <T extends I> T create(Class<? extends I> impl, boolean singleton) {
        try {
            if (singleton) {
                synchronized (SINGLETONS) {
                    Object instance = SINGLETONS.get(impl);
                    if (instance == null) {
                        instance = newInstance(impl);
                        SINGLETONS.put(impl, instance);
                    }
                    return (T) instance;
                }
            }
            return (T) newInstance(impl);
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + impl.getName() + " for " + mInterface.getName(), e);
            return null;
        }
    }

    private static Object newInstance(Class<?> impl) throws Exception {
        Constructor<?> constructor = impl.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
