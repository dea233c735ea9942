/*
 * Reacts to SDK login notifications. A kick-out stops the foreground service and posts sticky
 * kicked-out and SIP-off states, and an invalid login is passed to LoginCallbackWrapper. Corporate
 * info changes are forwarded as an EnterprisePushMessageState while the user is logged in.
 */
package com.huawei.cloudlink.listener;

import android.annotation.SuppressLint;

import com.huawei.hwmbiz.eventbus.EnterprisePushMessageState;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.login.LoginCallbackWrapper;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.callback.simple.LoginNotifyCallback;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

import org.greenrobot.eventbus.EventBus;

public class LoginStateListener extends LoginNotifyCallback {
    private static final String TAG = "i";

    @Override
    public void onKickoutNotify(KickoutReason reason, String desc) {
        HCLog.i(TAG, "onKickout reason: " + reason + " reasonDesc: " + desc);
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
        // Sticky, so the kick-out still reaches subscribers that register after this call.
        EventBus.getDefault().postSticky(new KickOutState("onKickOut"));
        EventBus.getDefault().postSticky(new SipState(false));
    }

    @Override
    public void onLoginInvalidNotify(SDKERR result, String desc) {
        HCLog.i(TAG, " onLoginErrorNotify result: " + result);
        LoginCallbackWrapper.handleLoginFailed(result);
    }

    @SuppressLint("IfLackElseCheck")
    @Override
    public void onUserCorpInfoNotify(SDKERR result, UserCorpInfoNotifyType userCorpInfoNotifyType) {
        HCLog.i(TAG, " onUserCorpInfoNotify: " + result + " userCorpInfoNotifyType: " + userCorpInfoNotifyType);
        LoginPrivateStateInfo loginPrivateStateInfo = PrivateNativeSDK.getPrivateLoginApi().getLoginPrivateStateInfo();
        if (loginPrivateStateInfo == null) {
            HCLog.e(TAG, "loginStateInfo is null");
            return;
        }
        // Needs both a logged-in state and a success result; otherwise only a log line is written.
        if (loginPrivateStateInfo.getLoginState() != LoginState.LOGIN_STATUS_LOGINED || result != SDKERR.SDKERR_SUCCESS) {
            HCLog.i(TAG, "log out");
        } else {
            // A plain post, not sticky, so only subscribers registered now receive it. The event
            // captures isRegisterCorp before the reset below, so on USER_JOIN_THE_CORP with the
            // flag true, the event carries true and the flag then becomes false.
            EventBus.getDefault().post(new EnterprisePushMessageState(LoginStatusCache.isRegisterCorp(), userCorpInfoNotifyType));
        }
        // Runs whether or not the event was posted, but not when the state info was null.
        if (userCorpInfoNotifyType == UserCorpInfoNotifyType.USER_JOIN_THE_CORP && LoginStatusCache.isRegisterCorp()) {
            LoginStatusCache.setRegisterCorp(false);
        }
    }
}
