package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;

/**
 * The biz layer's listener registered with the SDK at init; it takes the notifications it needs from PrivateConfCallNotifyCallback.
 */
public class BizCallListener extends PrivateConfCallNotifyCallback {
    public BizCallListener() {
    }

}
