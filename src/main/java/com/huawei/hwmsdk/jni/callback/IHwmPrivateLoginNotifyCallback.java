package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.UserVmrConfigInfo;

/**
 * LoginNotify的内部回调
 */
public interface IHwmPrivateLoginNotifyCallback {


    /**
     * 配置信息变化
     * @param strServerAddressInfoFrom 配置信息
     */
    void onConfigInfoChanged(String strServerAddressInfoFrom);

    /**
     * 登录状态变化
     * @param LoginPrivateStateInfo 登录状态
     */
    void onLoginPrivateStateInfoChanged(LoginPrivateStateInfo LoginPrivateStateInfo);


    /**
     * 当前账号会议配置信息变化
     * @param UserVmrConfigInfo 会议配置信息
     */
    void onUserVmrConfigInfoChanged(UserVmrConfigInfo UserVmrConfigInfo);


    /**
     * 当前账号企业配置信息变化
     * @param CorpConfigParam 企业配置
     */
    void onCorpConfigInfoChanged(CorpConfigParam CorpConfigParam);
}
