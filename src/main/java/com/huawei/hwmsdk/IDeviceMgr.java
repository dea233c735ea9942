/*
 * Exposes camera, microphone and audio-route control to Java. Most methods call the IHwmDeviceMgr
 * singleton synchronously and map its int return to SDKERR or another enum; switching and reading
 * the audio route go through AudioRouteHelper instead, and the camera list comes back as JSON text
 * parsed into CameraDetailInfo objects. Construction registers native result and notify wrappers
 * over two listener lists, and only the notify list can be changed afterwards.
 */
package com.huawei.hwmsdk;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.IConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.IConfDeviceResultCallback;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CameraMirrorType;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.DeviceOrient;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SimCallPhase;
import com.huawei.hwmsdk.jni.IHwmDeviceMgr;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceResultCallback;
import com.huawei.hwmsdk.model.param.VideoFrameParam;
import com.huawei.hwmsdk.model.result.CameraDetailInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IDeviceMgr extends SdkApi {
    /**
     * Handed to the native result wrapper in the constructor; nothing in this class adds to it.
     */
    CopyOnWriteArrayList<IHwmConfDeviceResultCallback> mConfDeviceResultCallbacks = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<IHwmConfDeviceNotifyCallback> mConfDeviceNotifyCallbacks;


    public IDeviceMgr(long cPointer) {
        super(cPointer);
        IHwmDeviceMgr.getInstance().setConfDeviceResultCallback(new IConfDeviceResultCallback(mConfDeviceResultCallbacks).getcPointer());
        // Assigned before the next line wraps it, so the notify wrapper never receives a null
        // list.
        mConfDeviceNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmDeviceMgr.getInstance().setConfDeviceNotifyCallback(new IConfDeviceNotifyCallback(mConfDeviceNotifyCallbacks).getcPointer());
    }

    /**
     * Null and already-present listeners are ignored; synchronized keeps the check and the add
     * together so concurrent calls cannot insert a duplicate.
     */
    public synchronized void addConfDeviceNotifyCallback(IHwmConfDeviceNotifyCallback callback) {
        if (callback != null && !this.mConfDeviceNotifyCallbacks.contains(callback)) {
            this.mConfDeviceNotifyCallbacks.add(callback);
        }
    }

    public synchronized void removeConfDeviceNotifyCallback(IHwmConfDeviceNotifyCallback callback) {
        this.mConfDeviceNotifyCallbacks.remove(callback);
    }

    /**
     * 音频设备切换方法
     * @see AudioRouteType
     *
     * @return 错误码
     */
    public SDKERR changeAudioRouter() {
        // Handled in Java by AudioRouteHelper rather than by the native device manager.
        return AudioRouteHelper.changeAudioRouter();
    }

    /**
     * 获取可用摄像头列表
     * @return 摄像头列表
     */
    public List<CameraDetailInfo> getCameraDevices() {
        // Same parsing as the conference list: a result array becomes the camera list, while a
        // missing array or unparsable text gives an empty list, the latter also logged.
        String allCamerasInfo = IHwmDeviceMgr.getInstance().getCameraDevices();
        try {
            JSONObject jsonObject = new JSONObject(allCamerasInfo);
            JSONArray jsonResult = jsonObject.optJSONArray("result");
            if (jsonResult != null) {
                return GsonUtil.fromJson(jsonResult.toString(), new TypeToken<List<CameraDetailInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 开启/关闭摄像头
     * @param bEnabled true-开启摄像头；false-关闭摄像头
     * @return 错误码
     */
    public SDKERR openCamera(boolean bEnabled) {
        return SDKERR.enumOf(IHwmDeviceMgr.getInstance().openCamera(bEnabled));
    }

    /**
     * 切换摄像头
     * @return 错误码
     */
    public SDKERR switchCamera() {
        return SDKERR.enumOf(IHwmDeviceMgr.getInstance().switchCamera());
    }

    /**
     * 修改摄像头方向
     * @param deviceOrient 摄像头方向
     * @return 错误码
     */
    public SDKERR modifyCameraOrient(DeviceOrient deviceOrient) {
        return SDKERR.enumOf(IHwmDeviceMgr.getInstance().modifyCameraOrient(deviceOrient));
    }

    /**
     * 设置摄像头的镜像模式
     * @param deviceOrient 摄像头位置
     * @param mirrorType 镜像模式
     * @return 错误码
     */
    public SDKERR setCameraMirrorType(CameraPosition deviceOrient, CameraMirrorType mirrorType) {
        return SDKERR.enumOf(IHwmDeviceMgr.getInstance().setCameraMirrorType(deviceOrient, mirrorType));
    }


    public CameraPosition getUsingCameraPosition() {
        return CameraPosition.enumOf(IHwmDeviceMgr.getInstance().getUsingCameraPosition());
    }

    public SDKERR dealWithSimCall(SimCallPhase simCallPhase) {
        return SDKERR.enumOf(IHwmDeviceMgr.getInstance().dealWithSimCall(simCallPhase));
    }

    public SDKERR muteMicrophone(boolean bMute) {
        return SDKERR.enumOf(IHwmDeviceMgr.getInstance().muteMicrophone(bMute));
    }

    public SDKERR  enableBeauty(boolean bEnable) {
        return SDKERR.enumOf(IHwmDeviceMgr.getInstance().enableBeauty(bEnable));
    }

    public SDKERR enableHowlingDetection(boolean bEnabled) {
        return SDKERR.enumOf(IHwmDeviceMgr.getInstance().enableHowlingDetection(bEnabled));
    }

    /**
     * The frame buffer and its length travel as separate arguments; this method does not compare
     * videoBuffLen with videoBuffIn.length.
     */
    public SDKERR setVideoCaptureInput(VideoFrameParam paramIn, byte[] videoBuffIn, int videoBuffLen) {
        return SDKERR.enumOf(IHwmDeviceMgr.getInstance().setVideoCaptureInput(paramIn, videoBuffIn, videoBuffLen));
    }


    /**
     * The native state int is mapped through DeviceStatus.enumOf.
     */
    public DeviceStatus getCameraState() {
        return DeviceStatus.enumOf(IHwmDeviceMgr.getInstance().getCameraState());
    }

    /**
     * Returned as a raw boolean, unlike getCameraState which maps to DeviceStatus.
     */
    public boolean getMicState() {
        return IHwmDeviceMgr.getInstance().getMicState();
    }

    /**
     * Read from AudioRouteHelper, the helper changeAudioRouter also uses, not from the native
     * device manager.
     */
    public AudioRouteType getAudioRoute() {
        return AudioRouteHelper.getAudioRoute();
    }
}
