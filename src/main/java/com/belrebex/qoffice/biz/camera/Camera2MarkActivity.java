package com.belrebex.qoffice.biz.camera;

import android.app.Activity;

import com.belrebex.qoffice.biz.camera.model.WaterInfo;

/**
 * Watermark capture on Android P and above. It runs the same capture screen, CameraMarkActivity,
 * with the same arguments.
 */
public class Camera2MarkActivity {

    public static void startActivityWithWaterMark(Activity activity, WaterInfo info, String filePath, int requestCode) {
        CameraMarkActivity.startActivityWithWaterMark(activity, info, filePath, requestCode);
    }
}
