/*
 * Process-wide singleton that registers one public and one private SDK share callback when
 * getInstance is first called. The holder class delays construction until that first call, and the
 * JVM's class initialization makes the construction happen once. When sharing stops, screen-share
 * float windows are removed, a poor-network toast appears for network errors, and the app returns
 * to the meeting if still in one. When screen sharing starts, the foreground service is stopped
 * and a pending share invitation is accepted, with a toast if accepting fails.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.model.result.InviteShareResult;

/**
 * 全程监听共享状态变化，然后做出处理
 */
public class ShareObserver {
    private static final String TAG = ShareObserver.class.getSimpleName();

    private ShareObserver() {
        // Instance field initializers run before the constructor body, so both callback fields are
        // already set when init registers them.
        init();
    }

    public static ShareObserver getInstance() {
        return ShareObserverHolder.INSTANCE;
    }

    /**
     * 注册共享状态回调监听
     */
    private void init() {
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(mConfShareNotifyCallback);
        PrivateNativeSDK.getPrivateConfShareApi().addPrivateConfShareNotifyCallback(mPrivateConfShareNotifyCallback);
    }

    private static class ShareObserverHolder {
        private static final ShareObserver INSTANCE = new ShareObserver();
    }

    /**
     * 共享状态回调监听
     */
    private final ConfShareNotifyCallback mConfShareNotifyCallback = new ConfShareNotifyCallback() {
        @Override
        public void onSharingStoppedNotify(SharingStopReason reason) {
            // Window removal and the toast are posted to the global handler instead of running on
            // the callback's thread. The nested post queues the toast after the removal.
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                FloatWindowsManager.getInstance().removeAllScreenShareFloatWindow(Utils.getApp());
                if (reason == SharingStopReason.NETWORK_ERROR) {
                    ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                        ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                                .setmText(Utils.getResContext().getString(R.string.hwmconf_poor_network_stop_share_rejoin_conf))
                                .setmDuration(2000)
                                .showToast();
                    });
                }
            });

            // Runs directly on the callback thread, not through the handler. The return to the
            // meeting is skipped while a HiCar in-meeting screen is present.
            if (NativeSDK.getConfMgrApi().isInConf() && !HCActivityManager.hiCarContain(HiCarInMeetingActivity.class.getSimpleName())) {
                ConfRouter.returnToConf();
                ForegroundServiceUtil.restartForegroundService(Utils.getApp());
            }
            // Listeners for 100002 are notified on every stop, whatever the reason.
            ConfMsgHandler.getInstance().noticeDataChange(100002, null);
        }
    };

    /**
     * 私有的共享状态回调监听
     */
    private final PrivateConfShareNotifyCallback mPrivateConfShareNotifyCallback = new PrivateConfShareNotifyCallback() {
        @Override
        public void onScreenShareStarted() {
            // Listeners for 100001 are notified before the foreground service is stopped and
            // before any invitation is answered.
            ConfMsgHandler.getInstance().noticeDataChange(100001, null);

            ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
            if (NativeSDK.getConfStateApi().getSelfIsInviteShare()) {
                HCLog.i(TAG, "onScreenShareStarted answerInviteShare isInviteShare true");
                // An invitation is answered with acceptance only when the SDK reports that this
                // participant was invited to share. Success is only logged.
                NativeSDK.getConfCtrlApi().answerInviteShare(true, 0, new SdkCallback<InviteShareResult>() {
                    @Override
                    public void onFailed(SDKERR error) {
                        HCLog.i(TAG, "answerInviteShare failed isAccept: " + true);
                        // The factory message is used first, then the generic accept-failure tip
                        // if that is empty. A timeout replaces either with the timeout tip, and
                        // the result is shown for 5000 ms.
                        String errorMsg = ErrorMessageFactory.create(error);
                        if (StringUtil.isEmpty(errorMsg)) {
                            errorMsg = Utils.getResContext().getString(R.string.hwmconf_accept_invited_share_fail_tips);
                        }
                        if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                            errorMsg = Utils.getResContext().getString(R.string.hwmconf_accept_invited_share_timeout_tips);
                        }
                        ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(errorMsg).setmDuration(5000).showToast();
                    }

                    @Override
                    public void onSuccess(InviteShareResult result) {
                        HCLog.i(TAG, "answerInviteShare success isAccept: " + true);
                    }
                });
            }
        }
    };
}
