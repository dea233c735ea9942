package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

/**
 * 登录回调接口
 */

public interface IHwmLoginNotifyCallback {

    /**
     * 踢人通知
     * @param kickedReason 原因
     * @param svrErrorDes 错误信息描述
     */
    void onKickoutNotify(KickoutReason kickedReason,String svrErrorDes);

    /**
     * 登录失效
     * @param svrErrorCode 错误码
     * @param svrErrorDes 错误信息描述
     */
    void onLoginInvalidNotify(SDKERR svrErrorCode,String svrErrorDes);


    /**
     * 企业信息变化通知
     * @param nResult 错误码
     * @param type 通知类型{@link UserCorpInfoNotifyType}
     */
    void onUserCorpInfoNotify(SDKERR nResult, UserCorpInfoNotifyType type);


    /**
     * 当前账户信息变化
     * @param LoginStateInfo 账户信息
     */
    void onLoginStateInfoChanged(LoginStateInfo LoginStateInfo);

    /**
     * 当前账户支持等候室变化
     * @param isSupportWaitingRoom 是否支持等候室
     */
    void onSupportWaitingRoomChanged(boolean isSupportWaitingRoom);
}
