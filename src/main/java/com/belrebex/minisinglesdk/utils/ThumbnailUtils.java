/*
 * Produces a downscaled, upright JPEG copy of an image. It reads only the bounds first, picks a
 * power-of-two sample size, decodes at that size, rotates by the EXIF orientation and writes the
 * result at quality 85. Any failure, including running out of memory, yields null.
 */
package com.belrebex.minisinglesdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;

/**
 * 图片缩略图：按尺寸压缩并按 exif 方向旋转
 */
public class ThumbnailUtils {
    private static final int BIG_SIZE = 1280;

    /**
     * 大图缩略图的缓存键
     */
    public static String getBigPath(String path) {
        // Appends the default size: "a.jpg" becomes "a.jpg_1280".
        return path + "_" + BIG_SIZE;
    }

    public static File compressAndRotateToBitmapThumbFile(Context context, String srcPath, String destPath) {
        return compressAndRotateToBitmapThumbFile(context, srcPath, destPath, BIG_SIZE, BIG_SIZE);
    }

    public static File compressAndRotateToBitmapThumbFile(Context context, String srcPath, String destPath, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, options);
            // Zero bounds mean the file is missing or not a decodable image.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles the sample while the halved size still covers the target on both sides:
            // 4000x3000 with target 1280 stops at sample 2 and decodes 2000x1500, so the output
            // may stay larger than the target.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
            if (bitmap == null) {
                return null;
            }
            int degree = readDegree(srcPath);
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                // createBitmap with filtering returns a rotated copy; 90 and 270 degrees swap
                // width and height.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            if (ImageUtils.writeBitmap(destPath, bitmap, 85)) {
                return new File(destPath);
            }
        } catch (Throwable e) {
        }
        return null;
    }

    private static int readDegree(String path) {
        try {
            // Flipped or unknown orientations, and read errors, give 0 degrees.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
