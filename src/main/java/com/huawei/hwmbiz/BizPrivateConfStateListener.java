package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.PrivateConfStateNotifyCallback;

/**
 * The biz layer's listener registered with the SDK at init; it takes the notifications it needs from PrivateConfStateNotifyCallback.
 */
public class BizPrivateConfStateListener extends PrivateConfStateNotifyCallback {
    public BizPrivateConfStateListener() {
    }

}
