package com.belrebex.component.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;

/**
 * Thumbnails: scaled by size and turned upright by their exif orientation.
 */
public class ThumbnailUtils {
    private static final int BIG_SIZE = 1280;

    /**
     * The cache key of the big thumbnail of a path.
     */
    public static String getBigPath(String path) {
        return getPath(path, BIG_SIZE);
    }

    /**
     * The cache key of a path's thumbnail of the size.
     */
    public static String getPath(String path, int size) {
        return path + "_" + size;
    }

    /**
     * The file path behind a file or content uri; null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // no path column
        }
        return null;
    }

    /**
     * Copies the content behind a uri into the image cache; its path, or null.
     */
    public static String writeToFile(Context context, Uri uri) {
        File file = FileUtils.newImageCacheFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null && FileUtils.inputstreamtofile(in, file)) {
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            // unreadable
        }
        return null;
    }

    /**
     * Rotation in degrees from the image's exif data.
     */
    public static int getOrientation(Context context, String path, Uri uri) {
        try {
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

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Decodes a file sub-sampled by powers of two while both sides stay at least the size.
     */
    public static Bitmap compressFileToBitmapThumb(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * JPEG quality for a thumbnail: lower when its longer side is beyond the size.
     */
    public static int getBitmapCompress(Bitmap bitmap, int size) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        return longer > size ? 75 : 85;
    }

    public static File compressAndRotateToBitmapThumbFile(Context context, String srcPath, String destPath, int width, int height) {
        try {
            Bitmap bitmap = compressFileToBitmapThumb(srcPath, width, height);
            if (bitmap == null) {
                return null;
            }
            bitmap = rotateBitmap(bitmap, getOrientation(context, srcPath, null));
            if (ImageUtils.writeBitmap(destPath, bitmap, 85)) {
                return new File(destPath);
            }
        } catch (Throwable e) {
            // undecodable
        }
        return null;
    }

    /**
     * A thumbnail of the image behind a uri, written to a new file in the image cache.
     */
    public static File compressAndRotateToBitmapThumbFile(Context context, Uri uri, int width, int height) {
        String path = getPath(context, uri);
        boolean copied = false;
        if (path == null) {
            path = writeToFile(context, uri);
            copied = path != null;
        }
        if (path == null) {
            return null;
        }
        File thumb = compressAndRotateToBitmapThumbFile(context, path, FileUtils.newImageCacheFile(context).getAbsolutePath(), width, height);
        if (copied) {
            new File(path).delete();
        }
        return thumb;
    }

    /**
     * The first frame of a video, or null.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // released
            }
        }
    }
}
