package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;

/**
 * The biz layer's listener registered with the SDK at init; it takes the notifications it needs from ConfStateNotifyCallback.
 */
public class BizConfStateListener extends ConfStateNotifyCallback {
    public BizConfStateListener() {
    }

}
