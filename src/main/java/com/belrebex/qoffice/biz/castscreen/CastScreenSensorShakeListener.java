/*
 * Reacts to a shake reported by SensorManagerHelper by opening the area-device screen in
 * sensor-trigger mode.
 */
package com.belrebex.qoffice.biz.castscreen;

import com.belrebex.base.core.widget.SensorManagerHelper;

public class CastScreenSensorShakeListener implements SensorManagerHelper.OnShakeListener {


    @Override
    public void onShake() {
        CastScreenAreaDeviceManageActivity.startActivity(CastScreenAreaDeviceManageActivity.FROM_TYPE_SENSOR_TRIGGER);
    }
}
