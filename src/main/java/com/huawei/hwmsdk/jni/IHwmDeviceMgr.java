/*
 * Declares native calls for local audio and video devices: microphone mute, audio routing,
 * opening, switching, mirroring and rotating the camera, beauty, SIM-call handling, and passing in
 * captured frames. Getters report the current device state. Two setters take a long for device
 * notify and result callbacks, and one shared instance comes from getInstance.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.CameraMirrorType;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.DeviceOrient;
import com.huawei.hwmsdk.enums.SimCallPhase;
import com.huawei.hwmsdk.model.param.VideoFrameParam;

public class IHwmDeviceMgr {

    private static final IHwmDeviceMgr INSTANCE = new IHwmDeviceMgr();

    public static IHwmDeviceMgr getInstance() {
        return INSTANCE;
    }

    public native void setConfDeviceNotifyCallback(long callback);

    public native void setConfDeviceResultCallback(long callback);

    public native int enableHowlingDetection(boolean isEnabled);

    public native int muteMicrophone(boolean isMute);

    public native int changeAudioRouter();

    public native int dealWithSimCall(SimCallPhase deviceSimCall);

    public native int openCamera(boolean isOpen);

    public native int switchCamera();

    public native int enableBeauty(boolean isEnabled);

    public native String getCameraDevices();

    public native int setCameraMirrorType(CameraPosition cameraPosition, CameraMirrorType cameraMirrorType);

    /**
     * The frame description, byte array and length are passed separately; nothing here checks that
     * length fits buffers or that either object is non-null.
     */
    public native int setVideoCaptureInput(VideoFrameParam videoFrame, byte[] buffers, int length);

    public native boolean getMicState();

    /**
     * The route comes back as a bare int; no enum mapping is applied on the Java side.
     */
    public native int getAudioRoute();

    public native int getCameraState();

    public native int getUsingCameraPosition();

    public native int modifyCameraOrient(DeviceOrient deviceOrient);

}
