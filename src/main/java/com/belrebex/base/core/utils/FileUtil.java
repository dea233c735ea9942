/*
 * Builds folders under external storage for photos, audio, disk files and camera output, creating
 * them whenever a path is requested. It also provides small helpers for file names and sizes, for
 * opening a file in a viewer, and for guessing a type from a file's leading bytes. The audio and
 * disk paths end with the separator, while the album, DCIM and camera folder paths do not. The
 * viewer intent uses the same FileProvider authority pattern as CameraUtils.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.belrebex.component.ApplicationContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.UUID;

/**
 * 文件工具类
 */
public class FileUtil {

    private static final String APP_DIR = "belrebex";

    private static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Returns the path unchanged so the result can be chained; it is returned even when mkdirs
     * creates nothing.
     */
    private static String ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * 相册路径
     */
    public static String getDCIMPath() {
        return ensureDir(getRootPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera");
    }

    public static String getAlbumPath() {
        return ensureDir(getRootPath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + APP_DIR);
    }

    /**
     * 录音文件目录, 以分隔符结尾
     */
    public static String getAudioFilePath() {
        // Example: for root R this yields R/belrebex/audio/ with a trailing separator, so a file
        // name can be appended directly.
        return ensureDir(getRootPath() + File.separator + APP_DIR + File.separator + "audio") + File.separator;
    }

    /**
     * 网盘文件目录, 以分隔符结尾
     */
    public static String getDiskPath() {
        return ensureDir(getRootPath() + File.separator + APP_DIR + File.separator + "disk") + File.separator;
    }

    /**
     * 拍照保存路径
     */
    public static String newCameraPath() {
        String dir = ensureDir(getRootPath() + File.separator + APP_DIR + File.separator + "camera");
        // A random UUID gives each call a distinct file name, so repeated photos do not overwrite
        // each other.
        return dir + File.separator + UUID.randomUUID().toString() + ".jpg";
    }

    /**
     * 文件扩展名(不含点), 无扩展名时返回原名
     */
    public static String getExtensionName(String filename) {
        if (!TextUtils.isEmpty(filename)) {
            int dot = filename.lastIndexOf('.');
            // dot < length - 1 rejects a trailing dot: "a." comes back unchanged, "a.tar.gz" gives
            // "gz" and "x" gives "x"; null or empty input is returned as is.
            if (dot > -1 && dot < filename.length() - 1) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        DecimalFormat df = new DecimalFormat("0.0");
        // Thresholds are powers of 1024 formatted to one decimal: 1536 gives 1.5K, 1048576 gives
        // 1.0M, and 1023 gives 1023B with no decimal.
        if (size >= gb) {
            return df.format((float) size / gb) + "G";
        } else if (size >= mb) {
            return df.format((float) size / mb) + "M";
        } else if (size >= kb) {
            return df.format((float) size / kb) + "K";
        } else {
            return size + "B";
        }
    }

    public static Intent generateVideoAudioIntent(String filePath, String dataType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a non-Activity context, such as the application
        // context used below.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        // Takes the application-wide context, so callers need not pass a Context.
        Context context = ApplicationContext.getInstance();
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(filePath)), dataType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * 根据文件头判断文件类型, 未知时返回空串
     */
    public static String getTypeByFile(File file) {
        byte[] head = new byte[8];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // read may return fewer than 8 bytes; fewer than 4, including -1 for an empty file,
            // yields the empty string.
            int n = in.read(head);
            if (n < 4) {
                return "";
            }
        } catch (IOException e) {
            return "";
        } finally {
            // The finally block closes the stream on every path, including the early returns.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Masking with 0xff turns signed bytes into values from 0 to 255, so they can be compared
        // with the hex constants.
        int b0 = head[0] & 0xff, b1 = head[1] & 0xff, b2 = head[2] & 0xff, b3 = head[3] & 0xff;
        // Signatures are tested in this order and the first match wins; the jpg and bmp checks use
        // two bytes and the gif check three, so they match more files than the four-byte checks.
        if (b0 == 0xFF && b1 == 0xD8) {
            return "jpg";
        } else if (b0 == 0x89 && b1 == 0x50 && b2 == 0x4E && b3 == 0x47) {
            return "png";
        } else if (b0 == 0x47 && b1 == 0x49 && b2 == 0x46) {
            return "gif";
        } else if (b0 == 0x42 && b1 == 0x4D) {
            return "bmp";
        } else if (b0 == 0x25 && b1 == 0x50 && b2 == 0x44 && b3 == 0x46) {
            return "pdf";
        } else if (b0 == 0x50 && b1 == 0x4B && b2 == 0x03 && b3 == 0x04) {
            return "zip";
        } else if (b0 == 0x52 && b1 == 0x61 && b2 == 0x72 && b3 == 0x21) {
            return "rar";
        } else if (b0 == 0xD0 && b1 == 0xCF && b2 == 0x11 && b3 == 0xE0) {
            return "doc";
        }
        return "";
    }
}
