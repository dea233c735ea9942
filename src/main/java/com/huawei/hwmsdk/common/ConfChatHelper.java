/*
 * Gates conference-chat login and logout on TupConfig.isNeedConfChat(). When chat is off, both
 * methods only log and return; otherwise they forward to the IMManager singleton.
 */
package com.huawei.hwmsdk.common;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.sdk.model.im.IMManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

/**
 * 入会聊天工具类
 */
public class ConfChatHelper {
    private static final String TAG = ConfChatHelper.class.getSimpleName();

    public static void login(LoginPrivateStateInfo loginStateInfo) {
        if (!TupConfig.isNeedConfChat()) {
            HCLog.i(TAG, " no need conf chat not login ");
            return;
        }
        // The state info is passed through unchecked.
        IMManager.getInstance().login(loginStateInfo);
    }

    public static void logout() {
        if (!TupConfig.isNeedConfChat()) {
            HCLog.i(TAG, " no need conf chat not logout");
            return;
        }
        IMManager.getInstance().logout();
    }
}
