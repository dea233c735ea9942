/*
 * Builds the app-private directories used for mini program packages, card packages and cached
 * images, creating each on demand and returning its absolute path. It also deletes files or trees
 * recursively, copies or reads files from assets, formats byte counts, and derives a file's
 * extension and MIME type. Failing IO calls are caught: copying returns false and reading returns
 * an empty string.
 */
package com.belrebex.minisinglesdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 小程序文件与缓存目录
 */
public class FileUtils {

    /**
     * 小程序包解压目录
     */
    public static String getInternalShortAppCacheDir(Context context) {
        return mkdirs(new File(context.getFilesDir(), "miniapp"));
    }

    /**
     * 卡片及核心 SDK 包解压目录
     */
    public static String getInternalShortCardAppCacheDir(Context context) {
        return mkdirs(new File(context.getFilesDir(), "minicard"));
    }

    public static String getImageCachePath(Context context) {
        return mkdirs(new File(context.getCacheDir(), "image"));
    }

    public static File newImageCacheFile(Context context) {
        // Names the file by the current time in milliseconds; only the path is built, and the file
        // itself is not created.
        return new File(getImageCachePath(context), System.currentTimeMillis() + ".jpg");
    }

    private static String mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteAll(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed first because File.delete cannot remove a non-empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null when the directory cannot be listed; that case is skipped.
            if (children != null) {
                for (File child : children) {
                    deleteAll(child);
                }
            }
        }
        file.delete();
    }

    /**
     * 把 assets 中的 fileName 复制到 destDir 下同名文件
     */
    public static boolean copyAssetAndWrite(Context context, File destDir, String fileName) {
        InputStream in = null;
        OutputStream out = null;
        try {
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            File outFile = new File(destDir, fileName);
            in = context.getAssets().open(fileName);
            // An existing file of the same name is overwritten.
            out = new FileOutputStream(outFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Both streams are closed here whether the copy succeeded or not; a stream that was
            // never opened is null and ignored.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * 读取 assets 中的 js 文本
     */
    public static String getJS(Context context, String assetPath) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toString("UTF-8");
        } catch (Exception e) {
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    public static String convertFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The group is the power of 1024 at or below size, capped at TB: 1536 gives a log ratio of
        // about 1.06, group 1, "1.5KB"; 1023 gives group 0, "1,023B".
        int group = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        // The pattern keeps at most one decimal and adds thousands separators.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + units[group];
    }

    /**
     * 文件扩展名，不含点
     */
    public static String getExtensionName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // A missing dot or a trailing one, as in "a.", gives no extension; "a.tar.gz" gives "gz".
        if (dot > -1 && dot < fileName.length() - 1) {
            return fileName.substring(dot + 1);
        }
        return "";
    }

    public static String getMimeType(String filePath) {
        // Lower-casing lets "JPG" match the lookup; unknown or missing extensions fall back to a
        // generic binary type.
        String ext = getExtensionName(filePath).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * Swallows close errors, so cleanup in finally blocks never throws.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
            }
        }
    }
}
