package com.huawei.hwmsdk.jni.callback;

/**
 * Listener for the native layer's results, registered through the SDK's add...Callback methods.
 */
public interface IHwmConfMgrResultCallback {
}
