/*
 * Implements IHwmPrivateJsonCallback with an empty notifyMsgFunPtr, so each msgType and its JSON
 * text are discarded unparsed.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;

/**
 * Json 数据回调
 */
public class PrivateJsonCallback implements IHwmPrivateJsonCallback {
    @Override
    public void notifyMsgFunPtr(int msgType, String msgJson) {

    }
}
