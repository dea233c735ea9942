/*
 * Process-wide registry that lazily creates API objects by reflection and keeps one per class name
 * in one of three maps. apiInstances holds UnClearableApi types that live as long as the app,
 * apiReleasableInstances holds ClearableApi types dropped together by
 * releaseApiInstanceReleasable, and cacheInstances holds any type and is dropped by
 * releaseCacheInstance. All getters funnel into the synchronized private getApiInstance. It
 * returns the cached object, replaces it when a WithUuidApi's uuid differs from the given params,
 * or builds a new one via newInstance, optionally wrapped in a Proxy backed by HookHandler.
 * Release paths call onClear on ClearableApi entries before removing them.
 */
package com.huawei.hwmfoundation.hook.api;

import android.app.Application;
import android.os.Process;

import com.huawei.hwmlogger.HCLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * ApiFactory
 */

public class ApiFactory {

    private static final String TAG = ApiFactory.class.getSimpleName();

    /**
     * Eager singleton; with the private constructor, getInstance is the only way to reach the
     * maps.
     */
    private static final ApiFactory sApiFactory = new ApiFactory();

    /**
     * In all three maps the key is the requested class's fully qualified name, so each map holds
     * one object per class whatever constructor arguments were used.
     */
    private final Map<String, Object> apiInstances = new ConcurrentHashMap<>();

    private final Map<String, Object> apiReleasableInstances = new ConcurrentHashMap<>();

    private final Map<String, Object> cacheInstances = new ConcurrentHashMap<>();

    private ApiFactory() {
    }

    public static ApiFactory getInstance() {
        return sApiFactory;
    }

    /**
     * @param apiClaz api类
     * @param needHook 是否用代理包装
     * @param <T> api类型
     * @return 这类api的生命周期和应用一致，不会被释放
     */
    public <T extends UnClearableApi> T getApiInstance(Class<T> apiClaz, boolean needHook) {
        return getApiInstance(apiClaz, null, null, needHook, apiInstances);
    }

    /**
     * @param apiClaz api类
     * @param application 构造参数
     * @param needHook 是否用代理包装
     * @param <T> api类型
     * @return 这类api的生命周期和应用一致，不会被释放
     */
    public <T extends UnClearableApi> T getApiInstance(Class<T> apiClaz, Application application, boolean needHook) {
        return getApiInstance(apiClaz, application, null, needHook, apiInstances);
    }

    /**
     * @param apiClaz api类
     * @param application 构造参数
     * @param params 构造参数
     * @param needHook 是否用代理包装
     * @param <T> api类型
     * @return 这类api的生命周期和应用一致，不会被释放
     */
    public <T extends UnClearableApi> T getApiInstance(Class<T> apiClaz, Application application, String params, boolean needHook) {
        return getApiInstance(apiClaz, application, params, needHook, apiInstances);
    }


    /**
     * @param apiClaz api类
     * @param needHook 是否用代理包装
     * @param <T> api类型
     * @return 可通过 releaseApiInstanceReleasable 释放的实例
     */
    public <T extends ClearableApi> T getApiReleasableInstance(Class<T> apiClaz, boolean needHook) {
        return getApiInstance(apiClaz, null, null, needHook, apiReleasableInstances);
    }

    public <T extends ClearableApi> T getApiReleasableInstance(Class<T> apiClaz, Application application, boolean needHook) {
        return getApiInstance(apiClaz, application, null, needHook, apiReleasableInstances);
    }

    /**
     * @param apiClaz     api类
     * @param application 构造参数
     * @param params      构造参数
     * @param needHook    是否用代理包装
     * @param <T>         api类型
     * @return 可通过 releaseApiInstanceReleasable 释放的实例
     */
    public <T extends ClearableApi> T getApiReleasableInstance(Class<T> apiClaz, Application application, String params, boolean needHook) {
        return getApiInstance(apiClaz, application, params, needHook, apiReleasableInstances);
    }

    /**
     * 获取缓存实例，这类缓存通过 releaseCacheInstance 释放
     */
    public <T> T getCacheInstane(Class<T> apiClaz, Application application) {
        // needHook is fixed to false, so cache entries are stored and returned as the raw object,
        // never as a proxy.
        return getApiInstance(apiClaz, application, null, false, cacheInstances);
    }

    /**
     * key is passed to the (Application, String) constructor and compared with a WithUuidApi's
     * uuid, but the map key stays the class name. For example, asking with "k2" after an entry was
     * built with "k1" clears and replaces that entry.
     */
    public <T> T getCacheInstane(Class<T> apiClaz, Application application, String key) {
        return getApiInstance(apiClaz, application, key, false, cacheInstances);
    }

    public synchronized void releaseCacheInstance() {
        // Iterator.remove on a ConcurrentHashMap entry set removes the entry from the map itself,
        // so this loop empties the cache. ClearableApi values get onClear first; other values are
        // removed without a callback.
        Iterator<Map.Entry<String, Object>> iterator = cacheInstances.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            Object value = next.getValue();
            if (value instanceof ClearableApi) {
                ((ClearableApi) value).onClear();
            }

            iterator.remove();
        }
    }

    public synchronized void releaseApiInstanceReleasable() {
        // Same clear-then-remove pass as releaseCacheInstance, applied to the releasable map.
        Iterator<Map.Entry<String, Object>> iterator = apiReleasableInstances.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            Object value = next.getValue();
            if (value instanceof ClearableApi) {
                ((ClearableApi) value).onClear();
            }

            iterator.remove();
        }
    }

    public synchronized void releaseCacheInstance(Class apiClz) {
        if (apiClz == null) {
            return;
        }

        // Only the entry stored under this class's name is cleared and removed; an absent key
        // makes both steps no-ops.
        clearAndRemove(cacheInstances, apiClz.getName());
    }

    /**
     * Calls onClear on the entry if it is a ClearableApi, then removes it.
     */
    private static void clearAndRemove(Map<String, Object> instances, String key) {
        Object targetObj = instances.get(key);
        if (targetObj instanceof ClearableApi) {
            ((ClearableApi) targetObj).onClear();
        }

        instances.remove(key);
    }

    public synchronized void releaseApiInstance(Class apiClz) {
        if (apiClz == null) {
            return;
        }

        // Removes the app-lifetime entry without any onClear call; the next request for this class
        // builds a fresh object.
        apiInstances.remove(apiClz.getName());
    }

    private synchronized <T> T getApiInstance(Class<T> apiClass, Application application, String params, boolean needHook,
        Map<String, Object> hashMap) {
        // A null class or map yields null rather than an exception.
        if (apiClass == null || hashMap == null) {
            return null;
        }

        String serviceName = apiClass.getName();
        Object service = hashMap.get(serviceName);
        if (service != null) {
            // Replacement happens only for a WithUuidApi entry when params is non-null and differs
            // from its uuid; null params always reuse the stored entry.
            if (service instanceof WithUuidApi && params != null && !params.equals(((WithUuidApi) service).getUuid())) {
                // The stale instance is cleared if clearable and removed from the passed map; the
                // fresh instance then takes its key.
                clearAndRemove(hashMap, serviceName);
                service = null;
            }
        }
        if (service != null) {
            return (T) service;
        }

        T api = newInstance(apiClass, application, params);

        // The proxy implements only the interfaces the concrete class itself declares, because
        // getInterfaces excludes those of superclasses. The proxy, not the raw object, is what
        // gets cached and returned.
        if (needHook && api != null && api.getClass() != null && api.getClass().getClassLoader() != null) {
            Object proxyApi = Proxy.newProxyInstance(api.getClass().getClassLoader(),
                    (api.getClass().getInterfaces()), new HookHandler(api));
            hashMap.put(serviceName, proxyApi);
            return (T) proxyApi;
        }

        // After a reflective failure, this logs and kills the current process instead of caching
        // null.
        if (api == null) {
            HCLog.e(TAG, " Failed to create api instance service api = null");
            Process.killProcess(Process.myPid());
            return api;
        }
        hashMap.put(serviceName, api);
        return api;
    }

    /**
     * Picks the constructor by which arguments are present: (Application) when there is no param,
     * (Application, String) when both are given, and the no-arg constructor when application is
     * null, so a param without an application is ignored. setAccessible allows private
     * constructors. Any reflective failure, including an exception thrown inside the constructor,
     * is logged and turned into null.
     */
    private <T> T newInstance(Class<T> apiClass, Application application, String param) {
        Object instance;
        try {
            if (application != null && param == null) {
                Constructor<T> constructor = apiClass.getDeclaredConstructor(Application.class);
                constructor.setAccessible(true);
                instance = constructor.newInstance(application);
            } else if (application != null) {
                Constructor<T> constructor = apiClass.getDeclaredConstructor(Application.class, String.class);
                constructor.setAccessible(true);
                instance = constructor.newInstance(application, param);
            } else {
                @SuppressWarnings("unchecked") Constructor<T> constructor = apiClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            }
        } catch (IllegalAccessException | IllegalArgumentException | InstantiationException | NoSuchMethodException
            | SecurityException | InvocationTargetException e) {
            HCLog.e(TAG, " Failed to create api instance serviceName = " + apiClass.getName() + ", " + e.toString());
            return null;
        }
        return apiClass.cast(instance);
    }

}
