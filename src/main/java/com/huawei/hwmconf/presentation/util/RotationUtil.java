/*
 * Maps camera rotation settings to display text and indexes. getCameraDirectionFromPreference
 * reads and range-checks the stored CAMERA_DIRECTION preference, and getFixedRotation and
 * isAutoCameraDirection build on it. getRotation turns a degree angle into a quarter-turn index.
 */
package com.huawei.hwmconf.presentation.util;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.model.conf.entity.DisplayRotation;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;

public class RotationUtil {
    private static final String TAG = RotationUtil.class.getSimpleName();

    /**
     * A rotation that matches no DisplayRotation index falls back to the auto text, the same as
     * the auto case.
     */
    public static String getDisplayByRotation(int rotation) {
        HCLog.i(TAG, "rotation: " + rotation);
        String display = Utils.getResContext().getString(R.string.hwmconf_auto);

        if (rotation == DisplayRotation.ROTATION_AUTO.getIndex()) {
            display = Utils.getResContext().getString(R.string.hwmconf_auto);
        } else if (rotation == DisplayRotation.ROTATION_0.getIndex()) {
            display = Utils.getResContext().getString(R.string.hwmconf_rotation_0);
        } else if (rotation == DisplayRotation.ROTATION_90.getIndex()) {
            display = Utils.getResContext().getString(R.string.hwmconf_rotation_90);
        } else if (rotation == DisplayRotation.ROTATION_180.getIndex()) {
            display = Utils.getResContext().getString(R.string.hwmconf_rotation_180);
        } else if (rotation == DisplayRotation.ROTATION_270.getIndex()) {
            display = Utils.getResContext().getString(R.string.hwmconf_rotation_270);
        }

        return display;
    }

    /**
     * Narrows the stored value to the ROTATION_0 through ROTATION_270 index range; a value outside
     * that range yields ROTATION_0's index.
     */
    public static int getFixedRotation() {
        HCLog.i(TAG, " getFixedRotation ");
        int cameraDirection = getCameraDirectionFromPreference();

        if (cameraDirection < DisplayRotation.ROTATION_0.getIndex()
                || cameraDirection > DisplayRotation.ROTATION_270.getIndex()) {
            cameraDirection = DisplayRotation.ROTATION_0.getIndex();
        }

        return cameraDirection;
    }

    public static boolean isAutoCameraDirection() {
        int cameraDirection = getCameraDirectionFromPreference();

        HCLog.i(TAG, " isAutoCameraDirection, cameraDirection: "
                + cameraDirection);
        // Relies on the preference reader mapping both missing and out-of-range values to the auto
        // index.
        return DisplayRotation.ROTATION_AUTO.getIndex() == cameraDirection;
    }

    /**
     * Defaults to the auto index when nothing is stored. A stored value outside the ROTATION_0 to
     * ROTATION_AUTO index range is logged and replaced by the auto index.
     */
    public static int getCameraDirectionFromPreference() {
        int cameraDirection = PreferenceUtils.read("mjet_preferences", "CAMERA_DIRECTION",
                DisplayRotation.ROTATION_AUTO.getIndex(), Utils.getApp());

        if (cameraDirection < DisplayRotation.ROTATION_0.getIndex()
                || cameraDirection > DisplayRotation.ROTATION_AUTO.getIndex()) {
            HCLog.w(TAG, " getCameraDirectionFromPreference cameraDirection is invalid: " + cameraDirection);
            return DisplayRotation.ROTATION_AUTO.getIndex();
        }

        HCLog.i(TAG, " getCameraDirectionFromPreference: " + cameraDirection);
        return cameraDirection;
    }

    /**
     * Buckets a degree angle into quarter turns: 100 gives 1, 180 gives 2 and 270 gives 3, while
     * angles below 45 or above 315, such as 10 or 350, give 0.
     */
    public static int getRotation(int rotation) {
        int cameraDirection = 0;
        if (rotation <= 315 && rotation >= 45) {
            if (rotation > 45 && rotation < 135) {
                cameraDirection = 1;
            } else if (rotation > 135 && rotation < 225) {
                cameraDirection = 2;
            } else if (rotation > 225 && rotation < 315) {
                cameraDirection = 3;
            }
        }
        return cameraDirection;
    }
}
