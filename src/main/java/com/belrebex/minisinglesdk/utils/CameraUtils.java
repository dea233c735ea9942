/*
 * Starts the system camera with its output set to a given file path and returns the uri used, or
 * null when the intent cannot be started.
 */
package com.belrebex.minisinglesdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CameraUtils {

    /**
     * 打开系统相机，照片存到 path，返回该文件的 uri
     */
    public static Uri openCapture(Activity activity, String path, int requestCode) {
        File file = new File(path);
        // Parent folders are created first so the camera app can write the file.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Null tells the caller no camera activity was started, for example when none is
            // installed.
            return null;
        }
        return uri;
    }
}
