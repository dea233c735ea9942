/*
 * Keeps the device audio output matched to the call or conference being started. resetAudioRoute
 * first checks whether the given object is a known call result, then a known conference result,
 * and reads the video flag from it. If it is neither, it falls back to the live call state and
 * then the conference state. Each path ends in initAudioRoute, which compares the current route
 * and headset state with the wanted output and calls changeAudioRouter when they differ.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AcceptCallResultInfo;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;
import com.huawei.hwrouter.audiorouter.HWAudioManager;

public class AudioRouteHelper {
    private static final String TAG = AudioRouteHelper.class.getSimpleName();

    public static void setInCall() {
        HCLog.i(TAG, " setInCall ");
        HWAudioManager.getInstance().setInCall(0, true);
    }

    public static void setOutCall() {
        HCLog.i(TAG, " setOutCall ");
        HWAudioManager.getInstance().setInCall(0, false);
    }

    public static AudioRouteType getAudioRoute() {
        // Maps the audio manager's raw router value to an AudioRouteType through enumOf.
        return AudioRouteType.enumOf(HWAudioManager.getInstance().getAudioRouter());
    }

    /**
     * Always reports success, because the audio manager call returns nothing that is checked here.
     */
    public static SDKERR changeAudioRouter() {
        HWAudioManager.getInstance().changeAudioRouter();
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Any object is accepted, including null, which matches no instanceof test and so falls
     * through to the live-state queries. The call checks run before the conference checks.
     */
    public static void resetAudioRoute(Object object) {
        if (resetAudioRouteInCall(object)) {
            HCLog.i(TAG, " resetAudioRoute in call");
            return;
        }

        if (resetAudioRouteInConf(object)) {
            HCLog.i(TAG, " resetAudioRoute in conf");
            return;
        }

        boolean isInCall = PrivateNativeSDK.getPrivateCallApi().isInCall();
        boolean isVideoCall = PrivateNativeSDK.getPrivateCallApi().isVideoCall();
        HCLog.i(TAG, " resetAudioRoute isInCall: " + isInCall + " isVideo: " + isVideoCall);
        // An active call takes priority over a conference, so the conference state is never
        // consulted while a call is up.
        if (isInCall) {
            initAudioRoute(isVideoCall, true);
            return;
        }

        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // The conference is treated as video by default, including when meeting info is null. It
        // becomes audio only when meeting info exists and its media type is not video.
        boolean isVideoConf = true;
        if (meetingInfo != null && meetingInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            isVideoConf = false;
        }
        HCLog.i(TAG, " resetAudioRoute isInConf: " + isInConf + " isVideoConf: " + isVideoConf);
        // If there is neither a call nor a conference, the route is left untouched.
        if (isInConf) {
            initAudioRoute(isVideoConf, false);
        }
    }

    /**
     * Returns true when the object is one of the three call result types, after routing it as a
     * call. The caller then stops there.
     */
    private static boolean resetAudioRouteInCall(Object object) {
        boolean hasObject = false;
        if (object instanceof StartCallResult) {
            hasObject = true;
            initAudioRoute(((StartCallResult) object).getCallType() == CallType.VIDEO, true);
        } else if (object instanceof AcceptCallResultInfo) {
            hasObject = true;
            initAudioRoute(((AcceptCallResultInfo) object).getCallType() == CallType.VIDEO, true);
        } else if (object instanceof CallRecordInfo) {
            hasObject = true;
            initAudioRoute(((CallRecordInfo) object).getCallType() == CallType.VIDEO, true);
        }

        return hasObject;
    }

    /**
     * Same contract as resetAudioRouteInCall, for the three conference result types, routing them
     * with isCall false.
     */
    private static boolean resetAudioRouteInConf(Object object) {
        boolean hasObject = false;
        if (object instanceof CreateConfResult) {
            hasObject = true;
            initAudioRoute(((CreateConfResult) object).getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, false);
        } else if (object instanceof JoinConfResultInfo) {
            hasObject = true;
            initAudioRoute(((JoinConfResultInfo) object).getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, false);
        } else if (object instanceof AcceptConfResultInfo) {
            hasObject = true;
            initAudioRoute(((AcceptConfResultInfo) object).getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, false);
        }

        return hasObject;
    }

    /**
     * Reads the current route from the device manager API but headset presence from
     * HWAudioManager. A wired or Bluetooth headset counts as a headset.
     */
    private static void initAudioRoute(boolean isVideo, boolean isCall) {
        HCLog.i(TAG, " initAudioRoute isVideo: " + isVideo + " isCall: " + isCall);
        boolean isSpeaker = NativeSDK.getDeviceMgrApi().getAudioRoute() == AudioRouteType.AUDIO_ROUTE_SPEAK;
        boolean withHeadset = HWAudioManager.getInstance().isBluetoothHeadSetConnected()
                || HWAudioManager.getInstance().isWireHeadSetConnected();
        // Tablets, except Matex, ignore the video and call flags. They want the speaker only with
        // no headset connected. Example: a headset is connected and the route is the speaker, so
        // the first clause matches and the route is changed.
        if (LayoutUtil.isTablet(Utils.getApp()) && !LayoutUtil.isMatex()) {
            if ((withHeadset && isSpeaker) || (!withHeadset && !isSpeaker)) {
                changeAudioRouter();
                HCLog.i(TAG, "is tablet need change audio router");
            }
        } else {
            // On other devices, an audio-only call wants the handset. The return skips the headset
            // logic, so a phone audio call never moves to the speaker here.
            if (!isVideo && isCall) {
                if (isSpeaker) {
                    changeAudioRouter();
                    HCLog.i(TAG, "is audio call need switch to handset");
                }
                return;
            }
            // Video calls and all conferences go off the speaker when a headset is connected, and
            // onto the speaker when none is.
            if (withHeadset) {
                HCLog.i(TAG, "start call check router：HasOtherOutput， getAudioRouter() == "
                        + HWAudioManager.getInstance().getAudioRouter());
                if (isSpeaker) {
                    changeAudioRouter();
                }
            } else if (!isSpeaker) {
                changeAudioRouter();
            }
        }
    }
}
