/*
 * Implements IHwmPrivateLoginNotifyCallback with empty bodies, so corporate config, user VMR
 * config, raw config string and private login-state changes are accepted and dropped.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.UserVmrConfigInfo;

/**
 * 登录回调
 */
public class PrivateLoginNotifyCallback implements IHwmPrivateLoginNotifyCallback {
    @Override
    public void onCorpConfigInfoChanged(CorpConfigParam corpConfigParam) {
    }

    @Override
    public void onUserVmrConfigInfoChanged(UserVmrConfigInfo userVmrConfigInfo) {

    }

    @Override
    public void onConfigInfoChanged(String configInfo) {
    }

    @Override
    public void onLoginPrivateStateInfoChanged(LoginPrivateStateInfo loginPrivateStateInfo) {
    }
}
