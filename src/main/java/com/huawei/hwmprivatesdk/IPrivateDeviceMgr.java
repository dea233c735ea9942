/*
 * Wraps the native private device manager. The constructor registers result and notify bridges
 * built over two listener lists. Most methods pass their arguments to IHwmPrivateDeviceMgr and map
 * the returned int to SDKERR synchronously. The two capability getters instead receive a JSON
 * string, pick one named child object and deserialize it with GsonUtil. They return null when that
 * child is missing or the text cannot be parsed. Callers can change only the notify list, through
 * the synchronized add and remove methods.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.IPrivateConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateConfDeviceResultCallback;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.jni.IHwmPrivateDeviceMgr;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfDeviceNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfDeviceResultCallback;
import com.huawei.hwmsdk.model.param.AiModelParam;
import com.huawei.hwmsdk.model.param.VideoControlParam;
import com.huawei.hwmsdk.model.param.VideoFrameParam;
import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.HardwareAccelerateCap;
import com.huawei.hwmsdk.model.result.VideoRenderInfo;
import com.huawei.hwmsdk.model.result.VideoWndBasicInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateDeviceMgr extends SdkApi {

    /**
     * Given to the result bridge; no method here adds to it or removes from it.
     */
    CopyOnWriteArrayList<IHwmPrivateConfDeviceResultCallback> mPrivateConfDeviceResultCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Created in the constructor just before its bridge is registered.
     */
    CopyOnWriteArrayList<IHwmPrivateConfDeviceNotifyCallback> mPrivateConfDeviceNotifyCallbacks;

    public IPrivateDeviceMgr(long cPointer) {
        super(cPointer);
        IHwmPrivateDeviceMgr.getInstance().setPrivateConfDeviceResultCallback(new IPrivateConfDeviceResultCallback(mPrivateConfDeviceResultCallbacks).getcPointer());

        mPrivateConfDeviceNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmPrivateDeviceMgr.getInstance().setPrivateConfDeviceNotifyCallback(new IPrivateConfDeviceNotifyCallback(mPrivateConfDeviceNotifyCallbacks).getcPointer());
    }

    /**
     * Null, and a listener already present, are ignored, so there is at most one entry per
     * listener.
     */
    public synchronized void addPrivateConfDeviceNotifyCallback(IHwmPrivateConfDeviceNotifyCallback callback) {
        if (callback != null && !mPrivateConfDeviceNotifyCallbacks.contains(callback)) {
            mPrivateConfDeviceNotifyCallbacks.add(callback);
        }
    }

    public synchronized void removePrivateConfDeviceNotifyCallback(IHwmPrivateConfDeviceNotifyCallback callback) {
        mPrivateConfDeviceNotifyCallbacks.remove(callback);
    }


    public SDKERR videoControl(VideoControlParam param) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().videoControl(param));
    }

    /**
     * frame and length go to the native call unchanged, and the status is returned as SDKERR.
     */
    public SDKERR setAudioCaptureInput(byte[] frame, int length) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setAudioCaptureInput(frame, length));
    }

    public SDKERR switchAudioAutoRouter(boolean flag) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().switchAudioAutoRouter(flag));
    }

    //设置视频外部输入源
    public SDKERR setVideoCaptureInput(VideoFrameParam param, byte[] buffer, int length) {
        // The frame description, raw buffer and length are passed through together in one native
        // call.
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVideoCaptureInput(param, buffer, length));
    }

    //设置设备折叠状态
    public SDKERR setDeviceFoldedState(DeviceFoldedStateType state) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setDeviceFoldedState(state));
    }

    //开启关闭虚拟摄像头
    public SDKERR enableVirtualCamera(boolean enable) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().enableVirtualCamera(enable));
    }

    //设置视频分辨率模式
    public SDKERR setVideoResolutionMode(VideoResolutionMode mode) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVideoResolutionMode(mode));
    }

    //设置AI模型参数
    public SDKERR setAiModelParam(AiModelParam param) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setAiModelParam(param));
    }

    public SDKERR switchAudioChipEncrypt(boolean flag) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().switchAudioChipEncrypt(flag));
    }

    public SDKERR setVirtualBackground(VirtualBackgroundInfo param) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVirtualBackground(param));
    }

    public AICapability getAICapability() {
        // Only the aICapability member of the returned JSON object is used.
        String json = IHwmPrivateDeviceMgr.getInstance().getAICapability();

        try {
            // Text that does not parse as a JSON object throws JSONException, which ends in the
            // logged null return below.
            JSONObject jsonObject = new JSONObject(json);

            AICapability cap = null;
            // optJSONObject returns null when the key is absent or is not an object. So a reply
            // such as {} gives a null capability without an exception.
            if (jsonObject.optJSONObject("aICapability") != null) {
                // The child object is turned back into text because GsonUtil.fromJson is given a
                // string here.
                cap = GsonUtil.fromJson(jsonObject.optJSONObject("aICapability").toString(), AICapability.class);
            }

            return cap;

        } catch (JSONException e) {
            // The exception is logged under the tag SDK and not rethrown, so callers must handle a
            // null result.
            HCLog.e("SDK", " error: " + e.toString());
        }
        return null;
    }

    public HardwareAccelerateCap getHardwareAccelerateCapInfo() {
        // Parsed the same way as getAICapability, but keyed on hardwareAccelerateCap.
        String json = IHwmPrivateDeviceMgr.getInstance().getHardwareAccelerateCapInfo();

        try {
            JSONObject jsonObject = new JSONObject(json);
            HardwareAccelerateCap cap = null;
            if (jsonObject.optJSONObject("hardwareAccelerateCap") != null) {
                cap = GsonUtil.fromJson(jsonObject.optJSONObject("hardwareAccelerateCap").toString(), HardwareAccelerateCap.class);
            }
            return cap;
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return null;
    }

    /**
     * A plain native boolean query; no JSON is involved.
     */
    public boolean getIsEnableSuperResolution() {
        return IHwmPrivateDeviceMgr.getInstance().getIsEnableSuperResolution();
    }


    /**
     * erase and bInfo go to the native call unchanged.
     */
    public SDKERR setVideoWindow(int erase, VideoWndBasicInfo bInfo) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVideoWindow(erase, bInfo));
    }

    public SDKERR setVideoRender(VideoRenderInfo info) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVideoRender(info));
    }

    /**
     * Takes the same VideoRenderInfo as setVideoRender but calls a separate native entry point.
     */
    public SDKERR setVideoRenderEx(VideoRenderInfo info) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVideoRenderEx(info));
    }

    /**
     * The terminal type string is passed through unchanged, and the native status is returned as
     * SDKERR.
     */
    public SDKERR setTerminalType(String type) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setTerminalType(type));
    }


}
