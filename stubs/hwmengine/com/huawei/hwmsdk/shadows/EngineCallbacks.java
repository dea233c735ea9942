// Stand-in for the native meeting engine (libhwm_sdk_ext, libhwm_login, libhwm_conf), not available:
// helps the shadows answer through the SDK's own callback objects.
package com.huawei.hwmsdk.shadows;

import com.huawei.hwmsdk.common.BaseCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Delivers a JSON message to the callback object registered under a handle, by the method name
 * the engine would call.
 */
final class EngineCallbacks {
    private EngineCallbacks() {
    }

    static void deliver(long handle, String methodName, String json) {
        BaseCallback callback = BaseCallback.fromPointer(handle);
        if (callback == null) {
            return;
        }
        try {
            Method method = callback.getClass().getMethod(methodName, String.class);
            method.invoke(callback, json);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(methodName + " not on " + callback.getName(), e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
