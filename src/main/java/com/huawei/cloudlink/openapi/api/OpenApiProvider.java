package com.huawei.cloudlink.openapi.api;

import android.app.Application;

import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

/**
 * Gives the open API implementations, one per class, optionally behind the API hook.
 */
public final class OpenApiProvider {
    private static final OpenApiProvider INSTANCE = new OpenApiProvider();

    private OpenApiProvider() {
    }

    public static OpenApiProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The result is typed by the caller's interface, since a hooked instance is a proxy of it.
     */
    @SuppressWarnings("unchecked")
    public <T> T getApi(Class<? extends UnClearableApi> apiClass, Application application, boolean needHook) {
        return (T) ApiFactory.getInstance().getApiInstance(apiClass, application, needHook);
    }
}
