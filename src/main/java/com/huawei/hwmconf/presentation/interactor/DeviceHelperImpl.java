/*
 * Connects the native conference SDK's device, video-quality, call-transfer and conference-manager
 * notifications to the in-meeting view, and forwards camera, beauty, mic and picture-in-picture
 * requests to the SDK and UI config. The four callback objects are registered together by
 * addListener and unregistered by removeListener. Their handlers touch the view only while
 * mInMeetingView is non-null, and destroy clears it. Raw orientation degrees pass through
 * orientationChanged, setOrientation and checkRotation, which records the applied display rotation
 * in mMyVideoRotation and sends the camera orientation to the SDK. A qualifying howling report
 * marks the mic button muted, shows a tip and starts a ten-second timer that clears it.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.view.OrientationEventListener;

import com.huawei.cloudlink.permission.R;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmchat.ImChatManager;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.RotationUtil;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.LargeVideoView;
import com.huawei.hwmconf.sdk.model.conf.entity.DisplayRotation;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.DeviceOrient;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TMMBRMsgType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.TimerTask;

public class DeviceHelperImpl implements DeviceHelper {
    static final String TAG = DeviceHelperImpl.class.getSimpleName();

    InMeetingView mInMeetingView;
    /**
     * Last display rotation pushed by checkRotation; it stays -1 until the first push, and
     * getCurrentRotation treats negatives as 0.
     */
    private int mMyVideoRotation = -1;
    /**
     * Pending howl-tip timer, or null when none is pending; it is replaced on each start and
     * cleared by stopDevicesHowlTimer.
     */
    private TimerUtil timer = null;
    /**
     * Last raw degree reading seen by setOrientation, compared coarsely with the next reading so
     * that unchanged orientations are skipped.
     */
    private int mLastDegree = OrientationEventListener.ORIENTATION_UNKNOWN;

    public DeviceHelperImpl(InMeetingView inMeetingView) {
        this.mInMeetingView = inMeetingView;
    }

    private ConfDeviceNotifyCallback mConfDeviceNotifyCallback = new ConfDeviceNotifyCallback() {

        @Override
        public void onCameraStateChanged(DeviceStatus cameraState) {
            handleCameraStatusChanged(cameraState);
        }

        @Override
        public void onMicStateChanged(boolean micState) {
            // The SDK reports whether the mic is on, while the handler takes a mute flag, hence
            // the negation.
            handleMicStatusChanged(!micState);
        }

        @Override
        public void onDevicesHowlStatusNotify(HowlStatus howlstatus) {
            boolean isHowling = (howlstatus == HowlStatus.IN_CALL_DETECT_HOWLS);
            HCLog.i(TAG, " onDevicesHowlStatusNotify isHowling: " + isHowling);
            // The tip is shown only when the auto-mute-on-howl setting is enabled. The result is
            // observed on the main thread because the handler updates the view, and a failed
            // lookup is only logged.
            HWMBizSdk.getPrivateConfigApi().isHowlAutoMute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        if (value) {
                            handleDevicesHowlStatusNotify(isHowling);
                        }
                    }, throwable -> {
                        HCLog.e(TAG, throwable.toString());
                    });
        }

        @Override
        public void onMicInputLevelNotify(int level) {
            handleVoiceLevel(level);
        }

        @Override
        public void onAudioRouteChanged(AudioRouteType audioRouteType) {
            handleSpeakerStatusChanged(audioRouteType);
        }

        @Override
        public void onNetJitterTMMBRNotify(TMMBRMsgType msgType) {
            // Null message types are dropped before the handler compares them.
            if (msgType != null) {
                handleLowVideoBwNotify(msgType);
            }
        }
    };

    private PrivateConfCallNotifyCallback privateConfCallNotifyCallback =
            new PrivateConfCallNotifyCallback() {
                @Override
                public void onCallTransToConfNotify(ConfConnectedInfo confConnectedInfo) {
                    HCLog.i(TAG, "receive CallTransToConfNotify, update camera rotation");
                    // A call converted to a conference needs its camera orientation sent again,
                    // taken from the view's current display rotation.
                    if (mInMeetingView != null) {
                        DeviceHelperImpl.this.setCameraAngle(mInMeetingView.getCurrDisplayRotation());
                    }
                }
            };

    /**
     * 本地视频信息通知回调
     */
    private VideoInfoNotifyCallback mVideoInfoNotifyCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoNetQualityChanged(int rxDownRate, int rxLossRate) {
            // Only the loss rate drives the signal icon; the down rate is not used.
            handleNetworkIndicatorLevel(rxLossRate);
        }
    };

    private ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            showMoreRedPoint();
        }
    };

    /**
     * CAMERA_OFF disables the camera button and CAMERA_ON enables it; any other type leaves it
     * unchanged.
     */
    final void handleLowVideoBwNotify(TMMBRMsgType msgType) {
        HCLog.i(TAG, " handleLowVideoBwNotify msgType: " + msgType);
        if (msgType == TMMBRMsgType.TMMBR_MSG_CAMERA_OFF) {
            if (mInMeetingView != null) {
                mInMeetingView.setCameraBtnEnable(false);
            }
        } else if (msgType == TMMBRMsgType.TMMBR_MSG_CAMERA_ON) {
            if (mInMeetingView != null) {
                mInMeetingView.setCameraBtnEnable(true);
            }
        }
    }

    final void handleSpeakerStatusChanged(AudioRouteType audioType) {
        HCLog.i(TAG, " handleSpeakerStatusChanged type: " + audioType);
        if (mInMeetingView != null) {
            mInMeetingView.updateSpeakerBtn(audioType);
        }
    }

    private void handleNetworkIndicatorLevel(int level) {
        if (mInMeetingView != null) {
            mInMeetingView.updateSignalImg(level);
        }
    }

    final void handleMicStatusChanged(boolean isMute) {
        HCLog.i(TAG, " handleMicStatusChanged isMute: " + isMute);
        if (NativeSDK.getConfStateApi().getConfIsConnected()) {
            // Once connected, the mic counts as unmuted only if the event says unmuted and the SDK
            // also reports the mic on. For example, an unmuted event with getMicState false gives
            // !(true && false) = true, so the mic shows muted. Before connection the event value
            // is used as is.
            isMute = !(!isMute && NativeSDK.getDeviceMgrApi().getMicState());
            HCLog.i(TAG, " handleMicStatusChanged real isMute: " + isMute);
        }

        if (mInMeetingView != null) {
            mInMeetingView.updateMicBtn(isMute);
        }
    }

    final void handleCameraStatusChanged(DeviceStatus cameraState) {
        boolean isOpen = (cameraState == DeviceStatus.DEVICE_ON);
        HCLog.i(TAG, " handleCameraStatusChanged isOpen: " + isOpen);
        if (mInMeetingView != null) {
            // A camera reported on without camera permission is shown as closed, and the SDK
            // camera is switched off.
            if (isOpen) {
                isOpen = PermissionUtil.hasCamPermission();
                if (!isOpen) {
                    NativeSDK.getDeviceMgrApi().openCamera(false);
                }
            }
            mInMeetingView.updateCameraBtn(isOpen);
            // The data-change notice is posted only while the large-video fragment is the current
            // one.
            if (mInMeetingView.getCurrentFragment() instanceof LargeVideoView) {
                ConfMsgHandler.getInstance().noticeDataChange(400013, null);
            }
            if (NativeSDK.getConfMgrApi().isInConf()) {
                showMoreRedPoint();
            }
        }
    }

    final void handleDevicesHowlStatusNotify(boolean isHowling) {
        // Nothing happens unless howling is reported and howling detection is enabled in the UI
        // config.
        if (!isHowling || !ConfUIConfig.getInstance().isOpenHowlingDetection()) {
            return;
        }
        //会议中啸叫时，与会人不超过1人则不提示打开静音
        if (NativeSDK.getConfMgrApi().isInConf()) {
            // Inside a conference, a null attendee list counts as zero, and with one attendee or
            // fewer no tip is shown; outside a conference this check is skipped.
            List<AttendeeInfo> attendeeInfos = NativeSDK.getConfStateApi().getAttendeeList();
            int attendeeCount = (attendeeInfos != null) ? attendeeInfos.size() : 0;
            if (attendeeCount <= 1) {
                return;
            }
        }
        if (mInMeetingView != null) {
            // Only the button image switches to muted here; no SDK mute call is made.
            mInMeetingView.updateMicBtn(true);
            String mic_mute = Utils.getResContext().getString(R.string.hwmconf_mic_mute);
            mInMeetingView.setBottomTipsParams(mic_mute, 2);
        }
        //开启倒计时，清除提示
        startDevicesHowlTimer();
    }

    /**
     * Purges and cancels the timer and drops the reference, so a later start always builds a fresh
     * TimerUtil.
     */
    private void stopDevicesHowlTimer() {
        HCLog.i(TAG, " enter stopDevicesHowlTimer ");
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    private void startDevicesHowlTimer() {
        HCLog.i(TAG, " enter startDevicesHowlTimer ");
        // Cancelling first makes a repeated howl restart the ten-second countdown instead of
        // leaving two timers running.
        stopDevicesHowlTimer();
        timer = new TimerUtil("devices_howl");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task posts to the global handler rather than touching the view directly, and
                // the view is re-checked there because destroy may have nulled it meanwhile.
                ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                    if (mInMeetingView != null) {
                        mInMeetingView.setBottomTipsParams("", 2);
                    }
                });
            }
        }, 10 * 1000);
    }

    final void handleVoiceLevel(int level) {
        if (mInMeetingView != null) {
            mInMeetingView.updateMicImage(level);
        }
    }

    @Override
    public void addListener() {
        // Each callback field is a single instance, so removeListener can pass the same objects to
        // unregister them.
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
        NativeSDK.getConfStateApi().addLocalVideoInfoNotifyCallback(mVideoInfoNotifyCallback);
        PrivateNativeSDK.getPrivateCallApi().addPrivateCallNotifyCallback(privateConfCallNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
    }

    @Override
    public void removeListener() {
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
        NativeSDK.getConfStateApi().removeLocalVideoInfoNotifyCallback(mVideoInfoNotifyCallback);
        PrivateNativeSDK.getPrivateCallApi().removePrivateCallNotifyCallback(privateConfCallNotifyCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(mConfMgrNotifyCallback);
    }

    @Override
    public void orientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN is sent when the device lies flat; such readings are ignored.
        if (OrientationEventListener.ORIENTATION_UNKNOWN == orientation) {
            return;
        }
        setOrientation(orientation);
    }

    @Override
    public void switchCamera() {
        NativeSDK.getDeviceMgrApi().switchCamera();
    }

    @Override
    public void setCameraMode(boolean isOpen) {
        PrivateNativeSDK.getPrivateDeviceMgrApi().enableVirtualCamera(isOpen);
    }

    @Override
    public void openCamera(boolean isOpen) {
        NativeSDK.getDeviceMgrApi().openCamera(isOpen);
    }

    @Override
    public void openBeauty(boolean isOpen) {
        HCLog.i(TAG, " openBeauty isOpen: " + isOpen);
        // The beauty preference is saved only when the SDK accepts the change; a failed save is
        // only logged.
        SDKERR error = NativeSDK.getDeviceMgrApi().enableBeauty(isOpen);
        if (error == SDKERR.SDKERR_SUCCESS) {
            HWMBizSdk.getPrivateConfigApi().setOpenBeauty(isOpen)
                    .subscribe(value -> {
                        HCLog.i(TAG, "setOpenBeauty");
                    }, throwable -> {
                        HCLog.e(TAG, throwable.toString());
                    });
        }
    }

    @Override
    public void setLocalMicMute(boolean isMute) {
        HCLog.i(TAG, "set local mic mute: " + isMute);
        // The button shows the requested state before the SDK mute call is made.
        if (mInMeetingView != null) {
            mInMeetingView.updateMicBtn(isMute);
        }
        NativeSDK.getDeviceMgrApi().muteMicrophone(isMute);
    }

    @Override
    public void openPip(boolean enable) {
        ConfUIConfig.getInstance().setOpenPip(enable);
    }

    @Override
    public void destroy() {
        // Later callbacks see a null view and do nothing; the SDK listeners stay registered until
        // removeListener is called.
        mInMeetingView = null;
        stopDevicesHowlTimer();
    }

    @Override
    public void setCameraAngle(int rotation) {
        // With automatic camera direction the given rotation is sent. Otherwise the argument is
        // ignored and getCurrentRotation's fixed-offset value is sent.
        if (RotationUtil.isAutoCameraDirection()) {
            NativeSDK.getDeviceMgrApi().modifyCameraOrient(DeviceOrient.enumOf(rotation));
        } else {
            NativeSDK.getDeviceMgrApi().modifyCameraOrient(DeviceOrient.enumOf(getCurrentRotation()));
        }
    }

    @Override
    public void showMoreRedPoint() {
        if (mInMeetingView != null) {
            // The red point shows when chat is enabled with unread messages, or when virtual
            // background is supported and the stored first-use flag, default true, is still set.
            boolean isFirstUseVirtualBg = PreferenceUtils.read("mjet_preferences", "VIRTUAL_BACKGROUND_ENABLE", true,
                    Utils.getApp());
            boolean isRedShow = TupConfig.isNeedConfChat() && ImChatManager.getInstance().getUnReadCount() > 0;
            isRedShow = isRedShow | (VirtualBackgroundUtils.isSupportVirtualBackground()?isFirstUseVirtualBg:false);
            mInMeetingView.showMoreRedPoint(isRedShow);
        }
    }

    private void setOrientation(int newOrientation) {
        // A reading whose coarse orientation matches the previous one is skipped unless that
        // orientation is unknown; mLastDegree is updated either way.
        int nLastOrientation = LayoutUtil.getOrientation(mLastDegree);
        int nCurrOrientation = LayoutUtil.getOrientation(newOrientation);
        mLastDegree = newOrientation;
        if (nLastOrientation == nCurrOrientation
                && nCurrOrientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int rotation = 0;
        // Degrees map to quarter-turn buckets centred on 0, 90, 180 and 270; for example, 100 lies
        // between 45 and 135 and gives 1.
        if ((newOrientation > 270 + 45
                || newOrientation <= 45)) {
            rotation = 0;
        } else if (newOrientation > 45 && newOrientation < 90 + 45) {
            rotation = 1;
        } else if (newOrientation > 90 + 45 && newOrientation < 180 + 45) {
            rotation = 2;
        } else if (newOrientation > 180 + 45 && newOrientation < 270 + 45) {
            rotation = 3;
        }
        // The bucket only decides whether to run the check; checkRotation reads the view's display
        // rotation instead of using this value.
        if (rotation == mMyVideoRotation) {
            return;
        }
        checkRotation();
    }

    @Override
    public void checkRotation() {
        // Without a view there is no display rotation to read, so the check is logged and skipped.
        if (mInMeetingView == null) {
            HCLog.e(TAG, " checkRotation mInMeetingView is null ");
            return;
        }
        int nCurrDisplayRotation = mInMeetingView.getCurrDisplayRotation();
        // Work happens only when the display rotation differs from the last one pushed: the screen
        // is kept on, the new rotation is recorded, and then the camera orientation is sent.
        if (nCurrDisplayRotation != mMyVideoRotation) {
            if (mInMeetingView.getActivity() != null) {
                LayoutUtil.setKeepScreenOn(mInMeetingView.getActivity());
            }
            mMyVideoRotation = nCurrDisplayRotation;
            // Same choice as setCameraAngle: send the display rotation when the camera direction
            // is automatic, otherwise the fixed-offset rotation.
            if (RotationUtil.isAutoCameraDirection()) {
                mobileOrientationChanged(mMyVideoRotation);
            } else {
                mobileOrientationChanged(getCurrentRotation());
            }
        }
    }

    private void mobileOrientationChanged(int orient) {
        HCLog.i(TAG, " mobileOrientationChanged orient " + orient);
        NativeSDK.getDeviceMgrApi().modifyCameraOrient(DeviceOrient.enumOf(orient));
    }

    private int getCurrentRotation() {
        // Adds the fixed rotation to the recorded one, counting negatives as 0, and wraps once by
        // 4 past ROTATION_270's index. If that index is 3, a fixed 3 plus a recorded 2 gives 5,
        // which is returned as 1.
        int currentRotation = RotationUtil.getFixedRotation() + Math.max(mMyVideoRotation, 0);
        return currentRotation > DisplayRotation.ROTATION_270.getIndex() ? currentRotation - 4 : currentRotation;
    }

}
