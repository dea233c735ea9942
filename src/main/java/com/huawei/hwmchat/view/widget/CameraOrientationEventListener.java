/*
 * Watches the device's physical tilt and, when it moves into a different orientation bucket,
 * re-reads the display rotation and sends a camera orientation to the SDK. That orientation is
 * either the display rotation itself or, when automatic camera direction is off, the display
 * rotation plus a fixed rotation. mLastDegree and mMyVideoRotation carry state between sensor
 * callbacks, and readings are ignored while the video is in float mode.
 */
package com.huawei.hwmchat.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import com.huawei.hwmconf.presentation.util.RotationUtil;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.model.conf.entity.DisplayRotation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.DeviceOrient;

/*
 * 同时监听设备物理角度变化
 * 当接收到变化后，调控制，更改摄像头的角度
 */

public class CameraOrientationEventListener extends OrientationEventListener {

    private static final String TAG = "CameraOrientationEventListener";

    private Context mContext;
    /**
     * Last raw sensor degree; -1 until the first known reading.
     */
    private int mLastDegree = -1;

    /**
     * Last display rotation sent to the camera; -1 before any has been applied.
     */
    private int mMyVideoRotation = -1;

    public CameraOrientationEventListener(Context context) {
        super(context);
        mContext = context;
    }

    public CameraOrientationEventListener(Context context, int rate) {
        super(context, rate);
        mContext = context;
    }

    @Override
    public void onOrientationChanged(int deviceDegree) {
        if (FloatWindowsManager.getInstance().isVideoFloatMode()) {
            return;
        }
        if ((OrientationEventListener.ORIENTATION_UNKNOWN == deviceDegree)) {
            return;
        }
        // Buckets are compared rather than raw degrees, so tilts within one orientation return
        // early.
        int lastOrient = LayoutUtil.getOrientation(mLastDegree);
        int currentOrient = LayoutUtil.getOrientation(deviceDegree);
        mLastDegree = deviceDegree;
        if (lastOrient == currentOrient && currentOrient != OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int videoOrientation = RotationUtil.getRotation(deviceDegree);
        if (videoOrientation == mMyVideoRotation) {
            return;
        }
        // Triggered by the sensor, but checkRotation acts on the display rotation, not on
        // deviceDegree.
        checkRotation();
    }

    /**
     * 获取当前摄像头需要设置的角度
     */
    private int getCurrentRotation() {
        // Math.max counts the initial -1 as 0; when the sum passes ROTATION_270's index, 4 is
        // subtracted to bring it back into range.
        int currentRotation = RotationUtil.getFixedRotation() + Math.max(mMyVideoRotation, 0);
        if (currentRotation > DisplayRotation.ROTATION_270.getIndex()) {
            currentRotation = currentRotation - 4;
        }
        return currentRotation;
    }

    private void mobileOrientationChanged(int orient) {
        HCLog.i(TAG, " mobileOrientationChanged orient " + orient);
        NativeSDK.getDeviceMgrApi().modifyCameraOrient(DeviceOrient.enumOf(orient));
    }

    /**
     * Public so callers can force a re-check; it does nothing when the display rotation equals the
     * last value sent, and otherwise keeps the current activity's screen on.
     */
    public void checkRotation() {
        int displayOrientation = LayoutUtil.getDisplayRotation(mContext);
        if (displayOrientation != mMyVideoRotation) {
            Activity activity = HCActivityManager.getInstance().getCurActivity();
            if (activity != null) {
                LayoutUtil.setKeepScreenOn(activity);
            }
            mMyVideoRotation = displayOrientation;
            // With automatic camera direction on, the display rotation is sent unchanged;
            // otherwise the fixed rotation is added by getCurrentRotation.
            if (RotationUtil.isAutoCameraDirection()) {
                mobileOrientationChanged(mMyVideoRotation);
            } else {
                mobileOrientationChanged(getCurrentRotation());
            }
        }
    }
}
