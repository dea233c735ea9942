package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfListInfo;

/**
 * The biz layer's listener registered with the SDK at init; it takes the notifications it needs from ConfMgrNotifyCallback.
 */
public class BizConfMrgListener extends ConfMgrNotifyCallback {
    public BizConfMrgListener() {
    }

    /**
     * The engine's conference list changed: the host app's handler gets the list as it now is.
     */
    @Override
    public void onConfListInfoChanged(ConfListInfo confListInfo) {
        BizSdkConfig config = HWMBizSdk.getBizSdkConfig();
        if (config != null && config.getBizNotificationHandler() != null && HWMBizSdk.getBizOpenApi() != null) {
            config.getBizNotificationHandler().onConfListChanged(HWMBizSdk.getBizOpenApi().getConfList());
        }
    }
}
