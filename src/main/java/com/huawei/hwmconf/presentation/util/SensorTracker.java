/*
 * Blanks the screen with BlackActivity while the proximity sensor reports something near during a
 * connected call or conference. One shared instance listens to the default proximity sensor
 * between registerSensor and unRegisterSensor. Each reading sets near and applies it to the
 * current activity through setScreenBacklight, which either starts BlackActivity or broadcasts
 * BLACK_ACTIVITY_FINISH.
 */
package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.BlackActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;

public class SensorTracker implements SensorEventListener {
    public static final String BLACK_ACTIVITY_FINISH = "com.huawei.blackActivityFinish";
    private static final String TAG = SensorTracker.class.getSimpleName();
    private static volatile SensorTracker instance;
    private SensorManager sm;
    private Sensor distanceSensor;
    /**
     * Tracks whether the screen is blanked. In the foreground, a start happens only on a change
     * from far to near, and a finish only on a change from near to far.
     */
    private boolean blackActivity = false;
    private boolean near = false;
    private boolean hasRegisted = false;
    /**
     * Set when BlackActivity is started and cleared on every finish broadcast; read by
     * isBlackActivityShow.
     */
    private boolean isShowBlackActivity = false;

    private SensorTracker(Context context) {
        sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        distanceSensor = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    /**
     * Builds the instance from the application context on first use.
     */
    public static synchronized SensorTracker getInstance() {
        if (instance == null) {
            synchronized (SensorTracker.class) {
                if (instance == null) {
                    instance = new SensorTracker(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * A second call while the listener is registered does nothing, so the listener is never added
     * twice.
     */
    public void registerSensor(Activity activity) {
        HCLog.i(TAG, "registerSensor");
        if (hasRegisted) {
            HCLog.i(TAG, "Sensor Tracker Registed");
            return;
        }
        hasRegisted = true;
        sm.registerListener(this, distanceSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Besides stopping updates, this passes the far state so that a blanked screen is restored.
     */
    public void unRegisterSensor(Activity activity) {
        HCLog.i(TAG, "unRegisterSensor");
        if (!hasRegisted) {
            HCLog.i(TAG, "Sensor Tracker unRegisted");
            return;
        }
        hasRegisted = false;
        sm.unregisterListener(this);
        setScreenBacklight(false, activity);
    }

    private synchronized void handleProximityChange(SensorEvent event) {
        // Near means the reading lies in [0, maximum range). With a maximum of 5.0, a reading of
        // 0.0 is near and 5.0 is far.
        near = event.values[0] >= 0.0f &&
                event.values[0] < event.sensor.getMaximumRange();

        setScreenBacklight();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            handleProximityChange(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // no-op
    }

    private synchronized void setScreenBacklight() {
        setScreenBacklight(near, HCActivityManager.getInstance().getCurrentActivity());
    }

    /**
     * Nothing happens without an activity. Blanking also requires that no screen share, own or
     * another's, is in progress and that a call or conference is connected. Audio float mode is
     * treated like the background.
     */
    public void setScreenBacklight(boolean isNear, Activity activity) {
        if (activity == null) {
            return;
        }
        if (ConfUIConfig.getInstance().isForeground()
                && !FloatWindowsManager.getInstance().isAudioFloatMode()) {
            if (isNear && !blackActivity) {
                if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()
                        || ConfShareUtil.isOtherSharing()) {
                    return;
                }
                if (!PrivateNativeSDK.getPrivateCallApi().isCallConnected()
                        && !NativeSDK.getConfStateApi().getConfIsConnected()) {
                    return;
                }
                blackActivity = true;
                BlackActivity.setShow(true);
                startBlackActivity(activity);
            } else if (!isNear && blackActivity) {
                blackActivity = false;
                BlackActivity.setShow(false);
                finishBlackActivity(activity);
            }
        } else {
            // In the background, a finish is always broadcast and blackActivity is cleared.
            blackActivity = false;
            BlackActivity.setShow(false);
            finishBlackActivity(activity);
        }
    }

    private void startBlackActivity(Activity activity) {
        isShowBlackActivity = true;
        Intent intent = new Intent();
        intent.setClass(activity, BlackActivity.class);
        activity.startActivity(intent);
        // Zero animations make the black screen appear without a transition.
        activity.overridePendingTransition(0, 0);
    }

    public void finishBlackActivity(Activity activity) {
        this.isShowBlackActivity = false;
        Intent localIntent = new Intent();
        localIntent.setAction(BLACK_ACTIVITY_FINISH);
        // Sent through LocalBroadcastManager, so only receivers registered in this app process get
        // the finish request.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(localIntent);
    }

    public boolean isBlackActivityShow() {
        return isShowBlackActivity;
    }
}
