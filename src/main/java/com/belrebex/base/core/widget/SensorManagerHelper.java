/*
 * Detects shakes from accelerometer readings through one shared instance. start fetches the
 * SensorManager from the application context on first use and registers for accelerometer events,
 * and stop unregisters them. onSensorChanged samples at most every 50 ms and turns the change
 * across the three axes into a speed. It calls the listener when that speed reaches the threshold,
 * the host has not flagged background, and more than 2 s have passed since the last callback.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.belrebex.component.ApplicationContext;

/**
 * 摇一摇检测; 应用在后台时不回调
 */
public class SensorManagerHelper implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    /**
     * 加速度变化超过该值视为摇动
     */
    private static final int SPEED_SHRESHOLD = 3000;
    private static final int UPTATE_INTERVAL_TIME = 50;
    /**
     * 两次摇动回调的最小间隔
     */
    private static final int SHAKE_INTERVAL_TIME = 2000;

    private static final SensorManagerHelper sInstance = new SensorManagerHelper();

    private SensorManager mSensorManager;
    private OnShakeListener mOnShakeListener;
    /**
     * Set by the host. While it is true, readings still update the stored axes, but no shake is
     * reported.
     */
    private boolean mBackground;
    private float mLastX;
    private float mLastY;
    private float mLastZ;
    private long mLastUpdateTime;
    private long mLastShakeTime;

    private SensorManagerHelper() {
    }

    public static SensorManagerHelper getInstance() {
        return sInstance;
    }

    /**
     * @return 是否成功注册了加速度传感器
     */
    public boolean start() {
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) ApplicationContext.getInstance().getSystemService(Context.SENSOR_SERVICE);
        }
        if (mSensorManager == null) {
            return false;
        }
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        return sensor != null && mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mOnShakeListener = listener;
    }

    public void setBackground(boolean background) {
        mBackground = background;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long interval = now - mLastUpdateTime;
        // Events closer than 50 ms to the last accepted one are dropped without touching the
        // stored axes, so each delta spans at least that gap.
        if (interval < UPTATE_INTERVAL_TIME) {
            return;
        }
        mLastUpdateTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float dx = x - mLastX;
        float dy = y - mLastY;
        float dz = z - mLastZ;
        mLastX = x;
        mLastY = y;
        mLastZ = z;
        // This is the size of the axis change per millisecond, times 10000. Example: a change of
        // 15 over a 50 ms gap gives 15 / 50 * 10000 = 3000, which just reaches the threshold. On
        // the first event the gap is measured from zero, so the speed is near zero.
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
        if (speed >= SPEED_SHRESHOLD && !mBackground && mOnShakeListener != null
                && now - mLastShakeTime > SHAKE_INTERVAL_TIME) {
            mLastShakeTime = now;
            mOnShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
