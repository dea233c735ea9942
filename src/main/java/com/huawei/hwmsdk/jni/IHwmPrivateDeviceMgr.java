/*
 * Declares extra native device controls: hardware-acceleration and AI capability queries, video
 * resolution, render and window setup, virtual camera and background, fold state, audio routing
 * and chip encryption, and raw audio and video capture input. The two capability queries return
 * Strings and getIsEnableSuperResolution returns a boolean. The two callback setters return
 * nothing, and every other operation returns an int from native code.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.model.param.AiModelParam;
import com.huawei.hwmsdk.model.param.VideoControlParam;
import com.huawei.hwmsdk.model.param.VideoFrameParam;
import com.huawei.hwmsdk.model.result.VideoRenderInfo;
import com.huawei.hwmsdk.model.result.VideoWndBasicInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;

public class IHwmPrivateDeviceMgr {

    private static final IHwmPrivateDeviceMgr INSTANCE = new IHwmPrivateDeviceMgr();

    public static IHwmPrivateDeviceMgr getInstance() {
        return INSTANCE;
    }

    public native void setPrivateConfDeviceNotifyCallback(long callback);

    public native void setPrivateConfDeviceResultCallback(long callback);

    public native String getHardwareAccelerateCapInfo();

    public native int enableVirtualCamera(boolean isEnabled);

    public native int setVideoResolutionMode(VideoResolutionMode videoResolution);

    /**
     * setVideoRenderEx and setVideoRender take the same VideoRenderInfo and differ only in the
     * native entry point called.
     */
    public native int setVideoRenderEx(VideoRenderInfo videoRenderInfo);

    public native int setVideoRender(VideoRenderInfo videoRenderInfo);

    /**
     * The window mode is a bare int, unlike the enum that setVideoResolutionMode takes.
     */
    public native int setVideoWindow(int videoWindowMode, VideoWndBasicInfo videoWndBasic);

    public native int setVirtualBackground(VirtualBackgroundInfo virtualBackgroundInfo);

    /**
     * Has the same signature as IHwmDeviceMgr.setVideoCaptureInput, but it is a separate native
     * method on this class.
     */
    public native int setVideoCaptureInput(VideoFrameParam videoFrame, byte[] buffers, int length);

    public native boolean getIsEnableSuperResolution();

    public native int switchAudioChipEncrypt(boolean isChipEnabled);

    public native int setDeviceFoldedState(DeviceFoldedStateType deviceFoldedState);

    /**
     * Audio input takes only the bytes and a length, with no frame description object as video
     * input has; nothing here checks length against the array.
     */
    public native int setAudioCaptureInput(byte[] buffers, int length);

    public native String getAICapability();

    public native int setAiModelParam(AiModelParam aiModelParam);

    public native int switchAudioAutoRouter(boolean isAutoRouter);

    public native int setTerminalType(String terminalType);

    public native int videoControl(VideoControlParam videoControlParam);


}
