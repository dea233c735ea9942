/*
 * Drives the in-meeting view through screen-share events. It turns share start and stop notices
 * from EventBus into audio or video layout changes, and enables the share button when a
 * component-loaded message arrives. It also warns the user when someone is sharing but nothing is
 * being received, using a repeating timer. The constructor or the SDK sharer callback starts that
 * timer. A share state event, an empty sharer or destroy stops it. Callers pair addListener with
 * removeListener.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.DataShareState;
import com.huawei.hwmconf.presentation.eventbus.DataconfLeaveWhenRecvingEvent;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataConfHelperImpl
        implements DataConfHelper, IViewDataObserver {

    private static final String TAG = DataConfHelperImpl.class.getSimpleName();

    /**
     * Set in the constructor and cleared by destroy; code that runs later, including delayed
     * handler posts, has to check it for null.
     */
    private InMeetingView mInMeetingView;

    /**
     * Holds at most one reminder timer: starting always stops the previous one first, and stopping
     * sets this back to null.
     */
    private TimerUtil receiveShareRemindTimer = null;

    /**
     * If someone is already sharing (non-zero user id) when the helper is created and this client
     * is not receiving, the reminder starts at once instead of waiting for a share callback.
     */
    public DataConfHelperImpl(InMeetingView InMeetingView) {
        mInMeetingView = InMeetingView;

        AttendeeInfo attendeeInfo = NativeSDK.getConfShareApi().getSharingUserInfo();
        int sharingUserId = attendeeInfo.getUserId();
        ShareWatchingStatus shareWatchingStatus = NativeSDK.getConfShareApi().getWatchingShareStatus();
        HCLog.i(TAG, "DataConfHelperImpl sharingUserId: " + sharingUserId
            + " ShareWatchingStatus: " + shareWatchingStatus.getDescription());
        if (sharingUserId != 0 && shareWatchingStatus != ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
            startWatchShareRemindTimer();
        }
    }

    private void handleStartData() {
        HCLog.i(TAG, " enter handleStartData ");

        // The share advice toast appears at most once per ConfUIConfig session. The flag is set
        // only when a view was there to show the toast, so a missing view leaves the toast for the
        // next share.
        if (!ConfUIConfig.getInstance().isHasDataReceived() && mInMeetingView != null) {
            mInMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_share_advice),
                    2000, Gravity.CENTER);
            ConfUIConfig.getInstance().setHasDataReceived(true);
        }

        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideoMeeting;
        // Missing meeting info is treated as a video meeting, so the role strategy handles it.
        if (meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
            isVideoMeeting = true;
        } else {
            isVideoMeeting = false;
        }

        if (!isVideoMeeting) {
            audioConfStartData();
            return;
        }

        ConfRoleStrategyFactory.getStrategy().startData(mInMeetingView);
    }

    /**
     * An audio meeting has no video layout to switch, so the audio page is hidden and the share
     * page is shown directly, with the sensor choosing orientation and the camera button hidden.
     */
    private void audioConfStartData() {
        if (mInMeetingView != null) {
            mInMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            mInMeetingView.setAudioConfPageVisibility(View.GONE);
            mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            mInMeetingView.switchViewPage(4);
            mInMeetingView.setConfToolbarEnable(true);
            mInMeetingView.setCameraBtnVisibility(View.GONE);
        }
    }

    private void handleStopData() {
        HCLog.i(TAG, " enter handleStopData ");
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideoMeeting;
        if (meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
            isVideoMeeting = true;
        } else {
            isVideoMeeting = false;
        }

        if (!isVideoMeeting) {
            audioConfStopData();
            return;
        }

        ConfRoleStrategyFactory.getStrategy().stopData(mInMeetingView);
    }

    /**
     * Reverses audioConfStartData: back to the first page with the audio page visible, closing any
     * open popup.
     */
    private void audioConfStopData() {
        if (mInMeetingView != null) {
            mInMeetingView.switchViewPage(0);
            mInMeetingView.setAudioConfPageVisibility(View.VISIBLE);
            mInMeetingView.closePopWindow();
        }
    }

    /**
     * Reached only through viewDataChanged, for the key registered in registerListenerService.
     */
    private void handleAsComponentLoaded() {
        HCLog.i(TAG, " handleAsComponentLoaded ");
        if (mInMeetingView != null) {
            mInMeetingView.setShareBtnEnable(true);
        }

    }

    /**
     * Registers on EventBus for the two subscriber methods, on the SDK for sharer changes and with
     * ConfMsgHandler for view data. EventBus rejects a second register of the same object, so call
     * this once and undo it with removeListener.
     */
    @Override
    public void addListener() {
        HCLog.i(TAG, " addListener " + this);
        EventBus.getDefault().register(this);
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(mDataConfNotifyCallback);
        registerListenerService();
    }

    @Override
    public void removeListener() {
        HCLog.i(TAG, " removeListener " + this);
        EventBus.getDefault().unregister(this);
        NativeSDK.getConfShareApi().removeConfShareNotifyCallback(mDataConfNotifyCallback);
        unRegisterListenService();
    }

    /**
     * Listener registrations are left to removeListener; this releases only the view reference and
     * the reminder timer.
     */
    @Override
    public void destroy() {
        mInMeetingView = null;
        stopReceiveShareRemindTimer();
    }

    @Override
    public void viewDataChanged(int indKey, Object objValue) {
        // Only the key registered in registerListenerService is acted on; other keys are logged at
        // debug level.
        if (indKey == 200009) {
            handleAsComponentLoaded();
        } else {
            HCLog.d(TAG, "receive other msg,indKey:" + indKey);
        }
    }

    @Override
    public void unRegisterListenService() {
        HCLog.i(TAG, " unRegisterListenService " + this);
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
    }

    @Override
    public void registerListenerService() {
        HCLog.i(TAG, " registerListenerService " + this);
        ConfMsgHandler.getInstance().registerObserver(200009, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(DataShareState dataShareState) {
        // The reminder is cancelled on every share state event, before any layout change; states
        // other than START and STOP do nothing else.
        stopReceiveShareRemindTimer();
        if (dataShareState.getState() == DataShareState.State.START) {
            handleStartData();
        } else if (dataShareState.getState() == DataShareState.State.STOP) {
            handleStopData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataconfLeaveWhenRecvingEvent(DataconfLeaveWhenRecvingEvent confLeaveWhenRecvingEvent) {
        // After a delay, tell the user if the conference is still connected
        if (ConfMsgHandler.getInstance().getGlobalHandler() != null) {
            // The check runs 3000 ms later on the global handler and reads the view field again at
            // that point, so a helper destroyed in the meantime shows nothing. If the global
            // handler is missing, the event is ignored.
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                if (NativeSDK.getConfStateApi().getConfIsConnected()) {
                    InMeetingView inMeetingView = this.mInMeetingView;
                    if (inMeetingView != null) {
                        inMeetingView.showAlertDialog(
                                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_cannot_recving_on_conf_leave),
                                (dialog, which, index) -> dialog.dismiss());
                    }
                }
            }, 3000);
        }

    }

    /**
     * Created with the object, but receives calls only between addListener and removeListener.
     */
    private IHwmConfShareNotifyCallback mDataConfNotifyCallback = new ConfShareNotifyCallback() {
        @Override
        public void onSharingUserInfoChanged(AttendeeInfo info) {
            // A null info, or a user id of 0 with an empty name, means nobody is sharing; any
            // other info, even one with id 0, counts as a sharer.
            if (info == null || (info.getUserId() == 0 && TextUtils.isEmpty(info.getName()))) {
                HCLog.i(TAG, " onShareUserChanged no user is sharing ");
                stopReceiveShareRemindTimer();
                return;
            }
            ShareWatchingStatus shareWatchingStatus = NativeSDK.getConfShareApi().getWatchingShareStatus();
            HCLog.i(TAG, "onSharingUserInfoChanged ShareWatchingStatus: "
                + shareWatchingStatus.getDescription());
            // For a new sharer while this client is not receiving, the reminder restarts, so each
            // sharer change resets the 10 s wait.
            if (shareWatchingStatus != ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
                startWatchShareRemindTimer();
            }
        }
    };

    /**
     * Repeated calls do nothing once the field is null.
     */
    private void stopReceiveShareRemindTimer() {
        HCLog.i(TAG, " stopReceiveShareRemindTimer ");
        if (receiveShareRemindTimer != null) {
            receiveShareRemindTimer.purge();
            receiveShareRemindTimer.cancel();
            receiveShareRemindTimer = null;
        }
    }

    /**
     * The first reminder fires after 10,000 ms and then every 10,000 ms. For example, a share
     * noticed at t=0 with no data gives toasts at 10 s, 20 s and 30 s, until a share state event,
     * an empty sharer or destroy stops the timer.
     */
    private void startWatchShareRemindTimer() {
        HCLog.i(TAG, " startReceiveShareRemindTimer ");
        stopReceiveShareRemindTimer();
        receiveShareRemindTimer = new TimerUtil(" receive_share_remind_timer");
        receiveShareRemindTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String confId = "";
                MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                if (meetingInfo != null) {
                    confId = meetingInfo.getConfId();
                }
                // Each tick records a receive-screen-share state event with the conference id, or
                // an empty id when meeting info is missing, before deciding whether to toast.
                Foundation.getUTHandle().addUTDataConfState(confId,
                        DataConfConstant.DataConfStateType.HWM_RECEIVE_SCREEN_SHARE.getTypeCode(),
                        1, -1);

                //观众旁听了暂停，不进行timer提示
                if (isConfPauseAndAudience()) {
                    // While the conference is paused for an audience member no share is expected,
                    // so the task cancels itself.
                    cancel();
                    return;
                }

                // The toast is posted to the global handler instead of being shown from the timer
                // task; without that handler the tick only records the event.
                if (ConfMsgHandler.getInstance().getGlobalHandler() != null) {
                    HCLog.i(TAG, "Receive shared data timed out, show toast");
                    ConfMsgHandler.getInstance().getGlobalHandler().post(() ->
                            ToastBuilder.getInstance()
                                    .setmContextReference(Utils.getApp())
                                    .setmText(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_can_not_recive_share_data))
                                    .setmDuration(2000)
                                    .showToast());
                }
            }
        }, 10000L, 10000L);
    }

    /**
     * True only when the conference is paused and the local user is an audience member; either
     * condition alone lets the reminder continue.
     */
    private boolean isConfPauseAndAudience() {
        boolean confIsPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean audience = ConfUIConfig.getInstance().isAudience();
        return confIsPaused && audience;
    }

}
