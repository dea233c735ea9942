/*
 * Makes downscaled, rotation-corrected copies of images in the image cache directory and returns
 * each copy's path and size as a PictureVo. A cache file's name is the MD5 of
 * ThumbnailUtils.getPath(source, limit), so the same source and limit map to the same file, and a
 * later call reuses it instead of compressing again. The Uri overload and the two-argument
 * overload both end in the main method with a limit of 1800. compressAndRotateToBitmapOriginFile
 * reports the source's own dimensions but the cached copy's path. getGif copies small GIFs as they
 * are and sends larger ones through compression.
 */
package com.belrebex.core.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.qoffice.biz.im.model.PictureVo;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

public class PictureUtil {
    //压缩图片大小并且针对照片进行反向
    public static PictureVo compressAndRotateToBitmapThumbFile(Context context, String path, int maxWH) {
        //如果文件存在的话直接返回，不再继续压缩
        String name = ThumbnailUtils.getPath(path, maxWH);
        // The cache name depends on both the source path and maxWH, so one image cached at two
        // limits gives two separate files.
        name = Md5Util.getStringMD5(name);
        String bathPath = FileUtils.getImageCachePath(context);
        File file = new File(bathPath, name);

        // A cached file is reused only if its header decodes to positive width and height.
        // Otherwise control falls through and the file is written again.
        if (file.exists()) {
            LogUtil.e("----", "file.exists()");
            FileInputStream fs = null;
            FileDescriptor fd = null;
            try {
                fs = new FileInputStream(file);
                fd = fs.getFD();
            } catch (Exception e1) {
                e1.printStackTrace();
                return null;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // With inJustDecodeBounds set, only the header is read to fill outWidth and outHeight,
            // and no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeFileDescriptor(fd, null, options);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    // The stream is closed in finally, whether or not the header decode succeeded.
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (options.outWidth > 0 && options.outHeight > 0) {
                PictureVo vo = new PictureVo();
                vo.setWidth(options.outWidth);
                vo.setHeight(options.outHeight);
                vo.setPath(file.getAbsolutePath());
                return vo;
            }
        }

        // Reached when there is no cache file or when the cached file's header could not be read.
        LogUtil.e("----", "file not exists");
        //获取旋转角度
        int orientation = ThumbnailUtils.getOrientation(context, path, null);

        //获得压缩后的图片
        Bitmap bitmap = ThumbnailUtils.compressFileToBitmapThumb(path, maxWH, maxWH);

        if (bitmap == null) return null;

        Bitmap bitmap2 = ThumbnailUtils.rotateBitmap(bitmap, orientation);
        if (bitmap2 == null) return null;

        // Quality is chosen from the bitmap before rotation and from maxWH, and is then used to
        // write the rotated bitmap.
        int quality = ThumbnailUtils.getBitmapCompress(bitmap, maxWH);

        // If the write fails, the rotated bitmap is recycled and null is returned, so callers must
        // handle a null result.
        if (!ImageUtils.writeBitmap(file.getAbsolutePath(), bitmap2, quality)) {
            bitmap2.recycle();
            return null;
        }

        PictureVo vo = new PictureVo();
        vo.setWidth(bitmap2.getWidth());
        vo.setHeight(bitmap2.getHeight());
        // This is the same location as file, built from the cache directory and the MD5 name.
        vo.setPath(bathPath + File.separator + name);
        bitmap2.recycle();
        return vo;
    }

    public static PictureVo compressAndRotateToBitmapThumbFile(Context context, String path) {
        // 1800 is the default limit for width and height.
        return compressAndRotateToBitmapThumbFile(context, path, 1800);
    }

    public static PictureVo compressAndRotateToBitmapThumbFile(Context context, Uri uri) {
        if (uri == null)
            return null;
        String path = uri.getPath();
        // Any scheme other than file, such as content, is first copied to a local file by
        // ThumbnailUtils.writeToFile, because the main method works only on paths.
        if (!ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = ThumbnailUtils.writeToFile(context, uri);
        }
        return compressAndRotateToBitmapThumbFile(context, path);
    }

    public static PictureVo compressAndRotateToBitmapOriginFile(Context context, String file) {
        FileInputStream fs = null;

        FileDescriptor fd = null;

        PictureVo vo = new PictureVo();
        try {
            fs = new FileInputStream(new File(file));
            fd = fs.getFD();
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFileDescriptor(fd, null, options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // These are the source's raw dimensions and not those of the rotated, compressed copy.
        // They stay unset when the header cannot be read.
        if (options.outWidth > 0 && options.outHeight > 0) {

            vo.setWidth(options.outWidth);
            vo.setHeight(options.outHeight);
        }

        // Uses the same key scheme with limit 1800 as compressAndRotateToBitmapThumbFile(context,
        // path), so both methods share one cache file per source.
        String name = ThumbnailUtils.getPath(file, 1800);
        name = Md5Util.getStringMD5(name);
        String bathPath = FileUtils.getImageCachePath(context);
        File tempFile = new File(bathPath, name);

        // On a cache hit the method returns at once, with the source's dimensions and the cached
        // path.
        if (tempFile.exists()) {
            vo.setPath(tempFile.getAbsolutePath());
            return vo;
        }



        //获取旋转角度
        int orientation = ThumbnailUtils.getOrientation(context, file, null);

        //获得压缩后的图片
        Bitmap bitmap = ThumbnailUtils.compressFileToBitmapThumb(file, 1800, 1800);

        if (bitmap == null) return null;

        Bitmap bitmap2 = ThumbnailUtils.rotateBitmap(bitmap, orientation);
        if (bitmap2 == null) return null;

        int quality = ThumbnailUtils.getBitmapCompress(bitmap, 1800);
        boolean b = ImageUtils.writeBitmap(tempFile.getAbsolutePath(), bitmap2, quality);
        if (!b) {
            bitmap2.recycle();
            return null;
        }
        vo.setPath(bathPath + File.separator + name);
        bitmap2.recycle();
        return vo;
    }

    public static PictureVo getGif(Context context, String filePath) {

        try {
            File srcFile = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int width = options.outWidth;
            int height = options.outHeight;
            long srcFileSize = FileUtils.getFileSize(srcFile);
            // Copies unchanged only when the file is under 500 KB and both sides are at most 500.
            // For example, a 400x300 GIF of 200 KB is copied, while a 600x300 GIF goes through
            // compression and is not flagged as a GIF.
            if (srcFileSize < 500 * 1024 && width <= 500 && height <= 500) {
                // A random UUID name means each call makes a new copy, and copies are never
                // reused.
                String fileName = UUID.randomUUID().toString() + ".gif";
                String tempPath = FileUtils.getImageCachePath(context);
                File destFile = new File(tempPath, fileName);
                FileUtils.copyFile(srcFile, destFile);
                PictureVo vo = new PictureVo();
                vo.setPath(destFile.getAbsolutePath());
                vo.setWidth(width);
                vo.setHeight(height);
                vo.setIsGif(true);
                return vo;
            }
            return PictureUtil.compressAndRotateToBitmapThumbFile(context, filePath);
        } catch (Exception e) {
            return null;
        }
    }

}
