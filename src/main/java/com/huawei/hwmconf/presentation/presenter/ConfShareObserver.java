/*
 * Relays the native screen-share notifications into the conference UI. Watching status changes
 * become DataShareState events, or a leave event on error. Connection status changes either notify
 * ConfMsgHandler or show a poor-network toast while screen sharing. Sharing-user changes update
 * the stored share name and post a ShareNameState event. Both callback objects live in final
 * fields and are registered with the public and private native share APIs once, when the singleton
 * is first built through getInstance. Their toasts are posted through the global handler rather
 * than shown directly inside the callback.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.DataShareState;
import com.huawei.hwmconf.presentation.eventbus.DataconfLeaveWhenRecvingEvent;
import com.huawei.hwmconf.presentation.eventbus.ShareNameState;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.model.dataconf.ConfShareUtHelper;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.greenrobot.eventbus.EventBus;

public class ConfShareObserver {
    private static final String TAG = ConfShareObserver.class.getSimpleName();

    private final ConfShareNotifyCallback mConfShareNotifyCallback = new ConfShareNotifyCallback() {
        // Four watching states are mapped. Any other value is only logged.
        @Override
        public void onWatchingShareStatusChanged(ShareWatchingStatus state) {
            if (state == ShareWatchingStatus.SHARE_WATCHING_STATUS_START) {
                EventBus.getDefault().post(new DataShareState(DataShareState.State.START));
            } else if (state == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
                // A RECV status also records a success tracking event before the UI event is
                // posted.
                ConfShareUtHelper.addRecvShareDataSuccessTrack();
                EventBus.getDefault().post(new DataShareState(DataShareState.State.RECV));
            } else if (state == ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
                EventBus.getDefault().post(new DataShareState(DataShareState.State.STOP));
            } else if (state == ShareWatchingStatus.SHARE_WATCHING_STATUS_ERROR) {
                // An ERROR status is reported as a leave-while-receiving event with the flag true,
                // not as a DataShareState.
                EventBus.getDefault().post(new DataconfLeaveWhenRecvingEvent(true));
            } else {
                HCLog.w(TAG, " onShareReceivingStateChanged do nothing ");
            }
        }

        @Override
        public void onShareConnectStatusChanged(ShareConnectStatus state) {
            HCLog.i(TAG, " onShareConnectStatusChanged state: " + state);
            if (state == ShareConnectStatus.SHARE_CONNECTED_SUCCESS) {
                // A successful connection only passes message id 200009, with no payload, to
                // ConfMsgHandler.
                ConfMsgHandler.getInstance().noticeDataChange(200009, null);
            } else if (state == ShareConnectStatus.SHARE_CONNECTED_FAILED) {
                // A failed connection toasts for 5000 ms only when this device is screen sharing.
                // Failures while not sharing, and all other statuses, are only logged above.
                if (ScreenShareManager.getInstance().isScreenSharing()) {
                    ConfMsgHandler.getInstance().getGlobalHandler().post(() -> ToastBuilder.getInstance()
                        .setmContextReference(Utils.getApp())
                        .setmText(Utils.getResContext().getString(R.string.hwmconf_poor_network_connecting))
                        .setmDuration(5000).showToast());
                }
            }
        }

        @Override
        public void onSharingUserInfoChanged(AttendeeInfo shareUser) {
            // A null user is logged and ignored, so ConfUIConfig keeps the previous share name.
            if (shareUser == null) {
                HCLog.e(TAG, " onShareUserChanged shareUser is null ");
                return;
            }
            HCLog.i(TAG, " onShareUserChanged start, userId : " + shareUser.getUserId()
                + ",userName : " + StringUtil.formatName(shareUser.getName()));
            // The name is written to ConfUIConfig before the event is posted, so the config
            // already holds it when post runs.
            ConfUIConfig.getInstance().setShareName(shareUser.getName());
            EventBus.getDefault().post(new ShareNameState(shareUser.getUserId(), shareUser.getName()));
        }
    };

    private final PrivateConfShareNotifyCallback mPrivateConfShareNotifyCallback =
        new PrivateConfShareNotifyCallback() {
            // Annotation availability is only logged; nothing in the UI changes here.
            @Override
            public void onAnnotationAvailableChanged(boolean canDoAnnotation) {
                HCLog.i(TAG, " onAnnotStateChange canDoAnnotation: " + canDoAnnotation);
            }

            @Override
            public void onReconnectTimeout() {
                // A reconnect timeout always shows a 5000 ms toast, taking its string from the
                // mobile conference UI resources.
                ConfMsgHandler.getInstance().getGlobalHandler().post(() -> ToastBuilder.getInstance()
                    .setmContextReference(Utils.getApp())
                    .setmText(Utils.getResContext()
                        .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_poor_network_stop_share_rejoin_conf))
                    .setmDuration(5000)
                    .showToast());
            }
        };

    /**
     * The private constructor performs the callback registration, so it happens once, when the
     * holder class creates the single instance.
     */
    private ConfShareObserver() {
        init();
    }

    public static ConfShareObserver getInstance() {
        return ConfShareObserverHolder.instance;
    }

    /**
     * The holder class is initialized only on first access in getInstance, and class
     * initialization runs once even with concurrent callers. This makes creation and registration
     * lazy and single.
     */
    private static class ConfShareObserverHolder {
        private static ConfShareObserver instance = new ConfShareObserver();
    }

    private void init() {
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(mConfShareNotifyCallback);
        PrivateNativeSDK.getPrivateConfShareApi().addPrivateConfShareNotifyCallback(mPrivateConfShareNotifyCallback);
    }
}
