/*
 * Implements IHwmLoginNotifyCallback with empty bodies, so changes to waiting-room support and
 * login state, kick-out, invalid-login and corporate-info notifications are received and ignored.
 * No login state is kept here.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.jni.callback.IHwmLoginNotifyCallback;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

/**
 * 登录回调
 */
public class LoginNotifyCallback implements IHwmLoginNotifyCallback {
    @Override
    public void onSupportWaitingRoomChanged(boolean isSupportWaitingRoom) {
    }

    @Override
    public void onLoginStateInfoChanged(LoginStateInfo loginStateInfo) {
    }

    @Override
    public void onKickoutNotify(KickoutReason kickoutReason, String reason) {
    }

    @Override
    public void onLoginInvalidNotify(SDKERR sdkerr, String result) {
    }

    @Override
    public void onUserCorpInfoNotify(SDKERR sdkerr, UserCorpInfoNotifyType notifyType) {
    }
}
