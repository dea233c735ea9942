/*
 * Reacts to a kick-out by leaving any current conference and logging the account out, leaving
 * further handling to subclasses through an abstract hook. When a conference is active, three
 * things are started without waiting on one another: leaving the conference and clearing its UI
 * resources, removing floating windows and showing an exit toast, and logging out. Both branches
 * end in the same logout request, which is given a callback built from this handler and the
 * kick-out state.
 */
package com.huawei.cloudlink.openapi.dependency.kickout;

import android.support.annotation.Nullable;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * 注销账户
 */
@OpenSdkClass(name = "KickOutSilentHandle")
public abstract class KickOutSilentHandle implements IKickOutHandle {
    private static final String TAG = KickOutSilentHandle.class.getSimpleName();

    /**
     * 收到被踢下线
     *
     * @param kickOutState 状态
     */
    @Override
    public void onKickedOut(@Nullable KickOutState kickOutState) {
        handleKickOut(kickOutState);
    }

    /**
     * 被踢下线回调
     *
     * @param kickOutState 状态
     */
    public abstract void doAfterKickOut(@Nullable KickOutState kickOutState);

    /**
     * 执行被踢下线一系列操作
     */
    private void handleKickOut(KickOutState kickOutState) {
        HCLog.i(TAG, " leaveConf ");
        if (NativeSDK.getConfMgrApi().isInConf()) {
            // Both outcomes clear the conference UI resources, so the UI cleanup runs whether or
            // not leaving succeeds.
            NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    ConfUIConfig.getInstance().clearConfUIResource();
                }
            });

            // Posted to the conference message handler so the window removal and toast run on that
            // handler's thread rather than the calling one.
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                    // 移除悬浮窗并提示退出
                    removeFloatWindowsAndToast();
            });

            // Logout is requested right away, not from the leave callback, so it may run before
            // leaving the conference completes.
            dealLogout(kickOutState);
        } else {
            dealLogout(kickOutState);
        }
    }

    /**
     * 移除所有悬浮窗并提示退出
     */
    private static void removeFloatWindowsAndToast() {
        // 移除所有悬浮窗
        FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
        // 提示退出
        ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                .setmText(Utils.getResContext().getString(R.string.hwmconf_exit)).setmDuration(2000).showToast();
    }

    /**
     * 登出账号
     */
    private void dealLogout(KickOutState kickOutState) {
        // 登出账号
        HWMBizSdk.getLoginApiV2().logout(new LogoutCallback(this, kickOutState));
    }

}
