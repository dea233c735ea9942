/*
 * Exposes native call operations through one eagerly created instance. The two setter methods
 * register long callback values, and every other method, from startCall and acceptCall through
 * switchCallType, endCall and callTransferToConf to the state queries, goes straight to native
 * code with no logic or fields on the Java side.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AcceptCallInfo;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoInfo;
import com.huawei.hwmsdk.model.result.StartCallInfo;
import com.huawei.hwmsdk.model.result.SwitchCallTypeParamInfo;

/**
 * JNI facade for point-to-point calls of the private SDK, one shared instance. The int results are SDKERR values.
 */
public class IHwmPrivateCall {
    /**
     * Created when the class is initialized, so getInstance never returns null and every caller
     * shares this one object.
     */
    private static final IHwmPrivateCall INSTANCE = new IHwmPrivateCall();

    public static IHwmPrivateCall getInstance() {
        return INSTANCE;
    }

    public native void setPrivateCallResultCallback(long callback);

    public native void setPrivateCallNotifyCallback(long callback);

    public native boolean isCTDCall();

    public native int startCall(StartCallInfo startCallInfo);

    public native int acceptCall(AcceptCallInfo acceptCallInfo);

    public native int switchCallType(SwitchCallTypeParamInfo switchCallTypeParamInfo);

    public native int endCall();

    public native int acceptTransferVideo(AcceptTransferVideoInfo acceptTransferVideoInfo);

    public native int callTransferToConf(CreateConfParam param);

    public native boolean isCallConnected();

    public native boolean isInCall();

    public native boolean isVideoCall();

    /**
     * getCallInfo and getPeerInfo hand back the native layer's String as is; this class neither
     * parses nor checks it.
     */
    public native String getCallInfo();

    public native String getPeerInfo();
}
