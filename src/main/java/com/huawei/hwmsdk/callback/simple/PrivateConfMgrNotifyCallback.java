/*
 * Implements IHwmPrivateConfMgrNotifyCallback with empty bodies, so share-conference join
 * parameters, anonymous-join logout and key-log upload info are accepted and ignored.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.UploadKeyLogInfo;

/**
 * 会议管理回调
 */
public class PrivateConfMgrNotifyCallback implements IHwmPrivateConfMgrNotifyCallback {
    @Override
    public void onJoinShareConfParamNotify(JoinShareConfParamInfo joinShareConfParamInfo) {

    }

    @Override
    public void onAnonyJoinConfLogoutNotify(SDKERR sdkerr, String uri) {

    }

    @Override
    public void onUploadKeyLogNotify(UploadKeyLogInfo uploadKeyLogInfo) {

    }
}
