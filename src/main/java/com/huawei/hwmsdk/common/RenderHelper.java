/*
 * Sets up the native media layer for a call or conference from whichever result or info object the
 * caller passes in. init(Object) tries the conference types first and then the call types. Each
 * branch works out whether video is in use and which server type applies. The private init then
 * sets the JNI type on the video and audio bridges and, for video only, initialises the shared
 * RenderManager with the application. unInit, refreshRemoteVideo and processHandle all act on that
 * same RenderManager singleton.
 */
package com.huawei.hwmsdk.common;

import android.view.SurfaceView;

import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParamEx;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoResultInfo;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;
import com.huawei.hwmsdk.model.result.SwitchCallTypeResultInfo;
import com.huawei.media.audio.AudioDeviceAndroid;
import com.huawei.media.video.JNIBridge;

import java.util.ArrayList;
import java.util.List;

public class RenderHelper {
    private static final String TAG = RenderHelper.class.getSimpleName();

    /**
     * Any other type, and null, matches no instanceof check in either helper, so nothing is set up
     * beyond the log line; the boolean from initRenderInCall is ignored.
     */
    public static void init(Object result) {
        HCLog.i(TAG, " init ");
        if (initRenderInConf(result)) {
            return;
        }
        initRenderInCall(result);
    }

    private static boolean initRenderInCall(Object result) {
        if (result instanceof StartCallResult) {
            StartCallResult confResult = (StartCallResult) result;
            // Every call branch passes MCU, so calls always end up with JNI type 1 whatever the
            // call type; only the video flag differs between them.
            init(confResult.getCallType() == CallType.VIDEO, ConfServerType.MCU);
            return true;
        } else if (result instanceof CallInComingInfo) {
            CallInComingInfo confResult = (CallInComingInfo) result;
            init(confResult.getCallType() == CallType.VIDEO, ConfServerType.MCU);
            return true;
        } else if (result instanceof SwitchCallTypeResultInfo) {
            SwitchCallTypeResultInfo confResult = (SwitchCallTypeResultInfo) result;
            init(confResult.getCallType() == CallType.VIDEO, ConfServerType.MCU);
            return true;
        } else if (result instanceof AcceptTransferVideoResultInfo) {
            AcceptTransferVideoResultInfo confResult = (AcceptTransferVideoResultInfo) result;
            init(confResult.getCallType() == CallType.VIDEO, ConfServerType.MCU);
            return true;
        }
        return false;
    }

    private static boolean initRenderInConf(Object result) {
        if (result instanceof CreateConfResult) {
            CreateConfResult confResult = (CreateConfResult) result;
            // Conferences take the server type from the result itself, so RTC conferences get JNI
            // type 0 and all others get 1.
            init(confResult.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, confResult.getConfServerType());
            return true;
        } else if (result instanceof MeetingInfo) {
            MeetingInfo confResult = (MeetingInfo) result;
            init(confResult.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, confResult.getConfServerType());
            return true;
        } else if (result instanceof ConfIncommingInfo) {
            ConfIncommingInfo confResult = (ConfIncommingInfo) result;
            init(confResult.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, confResult.getConfServerType());
            return true;
        }
        return false;
    }


    public static void unInit() {
        HCLog.i(TAG, " unInit ");
        RenderManager.getIns().clearCallVideo();
    }

    public static void refreshRemoteVideo() {
        // Does nothing outside an active call, so it is safe to call during a conference.
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            int remoteIndex = RenderManager.getIns().getRemoteCallIndex();
            // Redraws the remote window at the index RenderManager reports, using auto-adapt
            // display mode.
            RenderManager.getIns().updateVideoWindow(0, remoteIndex, VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT);
        }

    }

    /**
     * Both bridges get the same JNI type before any rendering starts, so they stay consistent for
     * the whole session.
     */
    private static void init(boolean isVideo, ConfServerType confServerType) {
        HCLog.i(TAG, " init isVideo: " + isVideo + " confServerType: " + confServerType);
        // Only RTC maps to 0; MCU, any other constant and a null server type all map to 1, because
        // the enum is compared with ==.
        int jniType = (confServerType == ConfServerType.RTC) ? 0 : 1;
        JNIBridge.setJniType(jniType);
        AudioDeviceAndroid.setJniType(jniType);
        // Audio-only sessions still switch the JNI type but leave RenderManager uninitialised.
        if (isVideo) {
            RenderManager.getIns().init(SdkPreInit.getInstance().getApplication());
        }
    }

    /**
     * Builds the watch list, then rebuilds RenderManager from it, and returns the same list to the
     * caller.
     */
    public static List<GeneralWatchItemParam> processHandle(List<GeneralWatchItemParamEx> paramsList) {
        List<GeneralWatchItemParam> viewList = new ArrayList<>();
        if (null != paramsList) {
            for (GeneralWatchItemParamEx paramEx : paramsList) {
                // Null entries are logged and skipped, so one bad item does not abort the whole
                // batch.
                if (paramEx == null) {
                    HCLog.e(TAG, "GeneralWatch paramEx == null");
                    continue;
                }
                GeneralWatchItemParam param = new GeneralWatchItemParam()
                        .setResolutionLevel(paramEx.getResolutionLevel())
                        .setUserId(paramEx.getUserId())
                        .setWatchType(paramEx.getWatchType());
                SurfaceView view = paramEx.getSurfaceView();
                // Entries without a surface view are dropped after the param is built. For
                // example, three inputs with one missing view return two params.
                if (view == null) {
                    HCLog.e(TAG, "GeneralWatch processHandle surfaceView is null");
                    continue;
                }
                // The render target is the index RenderManager holds for this surface view, not
                // the view itself.
                param.setRender(RenderManager.getIns().getIndexFromSurfaceView(view));
                viewList.add(param);
            }
        }
        // Rebuild runs even for a null or fully filtered input, passing an empty list.
        RenderManager.getIns().rebuild(viewList);
        return viewList;
    }
}
