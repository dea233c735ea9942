/*
 * Declares the device-side operations of an in-meeting screen: listener registration, orientation
 * and rotation handling, camera switching, opening and angle, beauty, local microphone mute, Pip,
 * the "more" red point, and teardown. InMeetingHelperImpl builds one DeviceHelperImpl per
 * in-meeting view.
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

public interface DeviceHelper {
    void addListener();

    void removeListener();

    /**
     * orientation is a plain int from the caller, as is the rotation given to setCameraAngle; the
     * interface sets no unit or range for either.
     */
    void orientationChanged(int orientation);

    void switchCamera();

    /**
     * setCameraMode and openCamera both take one boolean about the camera, and the interface does
     * not say how they differ, so check the implementation before using one in place of the other.
     */
    void setCameraMode(boolean isOpen);

    void openCamera(boolean isOpen);

    void openBeauty(boolean isOpen);

    void setLocalMicMute(boolean isMute);

    void openPip(boolean enable);

    void destroy();

    void setCameraAngle(int rotation);

    void showMoreRedPoint();

    /**
     * Takes no argument, so it has to read the current rotation from state the implementation
     * holds.
     */
    void checkRotation();
}
