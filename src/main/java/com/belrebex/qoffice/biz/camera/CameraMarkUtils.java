/*
 * Starts the watermark camera screen once the CAMERA permission is granted, picking
 * Camera2MarkActivity on Android P and later and CameraMarkActivity below that, and returns the
 * file Uri of the target path right away.
 */
package com.belrebex.qoffice.biz.camera;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.qoffice.biz.camera.model.WaterInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import io.reactivex.functions.Consumer;

public class CameraMarkUtils {
    /**
     * The Uri is built and returned before the permission answer arrives, so a non-null result
     * does not show that a screen was started; any exception in this block yields null.
     */
    public static Uri openCaptureWithWater(Activity activity , WaterInfo info , String filePath, int requestCode){
        File file = new File(filePath);
        Uri imageUri;
        try {
            if (activity instanceof AppBaseActivity) {
                ((AppBaseActivity) activity).setIsRequestPermission(true);
            }

            final RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (activity instanceof AppBaseActivity) {
                        ((AppBaseActivity) activity).setIsRequestPermission(false);
                    }
                    if (granted) {
                        // The version check runs in the callback after a grant; on denial neither
                        // screen starts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Camera2MarkActivity.startActivityWithWaterMark(activity, info, filePath, requestCode);
                        } else {
                            CameraMarkActivity.startActivityWithWaterMark(activity, info, filePath, requestCode);
                        }
                    }
                }
            });
            imageUri = Uri.fromFile(file);
            return imageUri;
        } catch (Exception e) {
            return null;
        }
    }
}
