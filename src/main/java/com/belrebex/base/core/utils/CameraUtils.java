/*
 * Starts the camera to write a photo to a given file path, then an external crop activity that
 * writes a square image to an output Uri. Results arrive under the caller's request code for the
 * capture and under REQUEST_CODE_CROP for the crop. The camera gets access to the file through a
 * FileProvider content Uri with read and write grants.
 */
package com.belrebex.base.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照和裁剪
 */
public class CameraUtils {

    /**
     * 裁剪结果的请求码
     */
    public static final int REQUEST_CODE_CROP = 13333;

    /**
     * 打开相机拍照, 照片保存到 path
     *
     * @return 照片的 Uri
     */
    public static Uri openCapture(Context context, String path, int requestCode) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Creates missing parent directories so the camera app has a folder to write the photo
        // into.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The returned Uri is a file Uri built from the path, not the content Uri handed to the
        // camera.
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Uses the FileProvider authority formed from the package name plus ".fileProvider", which
        // must match the provider declared for the app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only an Activity can receive the result; any other Context starts the camera in a new
        // task, and requestCode has no effect.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return uri;
    }

    /**
     * 裁剪图片为正方形, 结果写入 outputUri, 返回请求码 {@link #REQUEST_CODE_CROP}
     */
    public static void startCropImageActivityForCamera(Activity activity, Uri sourceUri, Uri outputUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Aspect 1:1 with a 480 by 480 output asks the crop activity for a square image;
        // return-data false makes it write to outputUri instead of returning a bitmap.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }
}
