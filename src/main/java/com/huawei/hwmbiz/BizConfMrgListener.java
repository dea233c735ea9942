package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;

/**
 * The biz layer's listener registered with the SDK at init; it takes the notifications it needs from ConfMgrNotifyCallback.
 */
public class BizConfMrgListener extends ConfMgrNotifyCallback {
    public BizConfMrgListener() {
    }

}
