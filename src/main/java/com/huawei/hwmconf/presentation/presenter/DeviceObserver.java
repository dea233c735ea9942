/*
 * Listens for conference device notifications from the native SDK and turns howling,
 * voice-detection, poor-network and bandwidth-throttling events into toasts and camera or
 * microphone actions. The single instance is created lazily by the holder class, and its
 * constructor registers it with the device manager, so the first getInstance call starts delivery.
 * Bandwidth handling shares state through ConfUIConfig: the camera-off message records whether the
 * camera was on, and the camera-on message reads that backup to decide whether to reopen it.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;
import com.huawei.hwmsdk.enums.TMMBRMsgType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class DeviceObserver extends ConfDeviceNotifyCallback {

    private static final String TAG = DeviceObserver.class.getSimpleName();

    /**
     * Private, so only the holder creates it, and registration with the device manager happens
     * when the holder class is first initialized.
     */
    private DeviceObserver() {
        init();
    }

    public static DeviceObserver getInstance() {
        return DeviceObserverHolder.INSTANCE;
    }

    @Override
    public void onDevicesHowlStatusNotify(HowlStatus status) {
        // Only IN_CALL_DETECT_HOWLS counts as howling; every other status maps to false, which the
        // handler logs but never acts on.
        onDevicesHowlChanged(status == HowlStatus.IN_CALL_DETECT_HOWLS);
    }

    @Override
    public void onVoiceDetectNotify() {
        HCLog.i(TAG, " onVoiceDetectNotify");
        ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                .setmText(Utils.getResContext().getString(R.string.hwmconf_voice_dectect_notify_user))
                .setmDuration(3000)
                .showToast();
    }

    @Override
    public void onPoorNetworkQualityNotify(LowNetWorkType lowNetWorkType) {
        HCLog.i(TAG, " OnLowNetQualityNotify");
        ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                .setmText(Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_network_poor))
                .setmDuration(3000)
                .showToast();
    }

    @Override
    public void onNetJitterTMMBRNotify(TMMBRMsgType msgType) {
        // A null message type is ignored here so the handler can call name() without a check.
        if (msgType != null) {
            handleLowVideoBwNofify(msgType);
        }
    }

    private void handleLowVideoBwNofify(TMMBRMsgType msgType) {
        HCLog.i(TAG, " onLowVideoBwNotify msgType: " + msgType.name());
        // Message types other than camera-off and camera-on fall through both branches and are
        // only logged.
        if (msgType == TMMBRMsgType.TMMBR_MSG_CAMERA_OFF) {
            ConfUIConfig.getInstance().setLowVideoBw(true);
            ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                    .setmText(Utils.getResContext().getString(R.string.hwmconf_enable_camera_failed))
                    .setmDuration(2000)
                    .showToast();
            // The camera state is saved before the camera is closed, so the later camera-on
            // message reopens it only if it had been on.
            ConfUIConfig.getInstance().setOpenCameraBackup(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
            if (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON) {
                NativeSDK.getDeviceMgrApi().openCamera(false);
            }
        } else if (msgType == TMMBRMsgType.TMMBR_MSG_CAMERA_ON) {
            ConfUIConfig.getInstance().setLowVideoBw(false);
            ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                    .setmText(Utils.getResContext().getString(R.string.hwmconf_low_bw_end_open_camera))
                    .setmDuration(2000)
                    .showToast();

            // Restores the camera only when the backup saved by the camera-off branch says it was
            // open.
            if (ConfUIConfig.getInstance().isOpenCameraBackup()) {
                NativeSDK.getDeviceMgrApi().openCamera(true);
            }
        }
    }

    private void init() {
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(this);
    }

    private void onDevicesHowlChanged(boolean isHowling) {
        HCLog.i(TAG, "onDevicesHowlStatusNotify isHowling : " + isHowling);
        // The auto-mute setting is fetched asynchronously, its result is handled on the main
        // thread, and any error is only logged.
        HWMBizSdk.getPrivateConfigApi().isHowlAutoMute().observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (b) {
                        // Auto-mute and howling detection must both be enabled before the
                        // microphone is muted.
                        if (!ConfUIConfig.getInstance().isOpenHowlingDetection()) {
                            return;
                        }
                        if (isHowling) {
                            // Inside a conference, a list of one or no attendees (a null list
                            // counts as zero) skips muting; outside a conference the microphone is
                            // muted without this check.
                            if (NativeSDK.getConfMgrApi().isInConf()) {
                                int userSize = 0;
                                List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getAttendeeList();
                                if (attendeeInfoList != null) {
                                    userSize = attendeeInfoList.size();
                                }
                                if (userSize <= 1) {
                                    return;
                                }
                            }
                            setLocalMicMute(true);
                        }
                    }
                }, e -> HCLog.e(TAG, e.toString()));
    }

    private void setLocalMicMute(boolean mute) {
        NativeSDK.getDeviceMgrApi().muteMicrophone(mute);
    }

    /**
     * The JVM initializes this class on first access to INSTANCE, and class initialization runs
     * once, so the observer is built and registered a single time.
     */
    private static class DeviceObserverHolder {
        private static final DeviceObserver INSTANCE = new DeviceObserver();
    }
}
