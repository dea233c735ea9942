package com.belrebex.qoffice.biz.rolodex.utils.scan;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Folders for scanned and cropped pictures and the PDFs made from them, and small file helpers.
 * The "App" folders are the app's private ones, the others sit in the app's external files.
 */
public class FileUtils {

    private static String dir(File base, String name) {
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    private static File externalBase(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return base != null ? base : context.getFilesDir();
    }

    public static String getCropperPath(Context context) {
        return dir(externalBase(context), "cropper");
    }

    public static String getAppCropperPath(Context context) {
        return dir(context.getFilesDir(), "cropper");
    }

    public static String getPDFPath(Context context) {
        return dir(externalBase(context), "pdf");
    }

    public static String getAppPDFPath(Context context) {
        return dir(context.getFilesDir(), "pdf");
    }

    public static boolean findIsAPPPdfExist(Context context, String name) {
        return new File(getAppPDFPath(context), name).exists();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * The text after the last dot, e.g. "pdf" for "a.b.pdf"; "" when there is none.
     */
    public static String getExtensionName(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot > -1 && dot < fileName.length() - 1 ? fileName.substring(dot + 1) : "";
    }

    /**
     * The name without its extension, e.g. "a.b" for "a.b.pdf".
     */
    public static String getFileNameNoEx(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        return dot > -1 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * True when length bytes stay within size of unit ("B", "K", "M" or "G").
     */
    public static boolean checkFileSizeIsLimit(long length, int size, String unit) {
        double value;
        if ("B".equalsIgnoreCase(unit)) {
            value = length;
        } else if ("K".equalsIgnoreCase(unit)) {
            value = length / 1024d;
        } else if ("M".equalsIgnoreCase(unit)) {
            value = length / 1048576d;
        } else {
            value = length / 1073741824d;
        }
        return value <= size;
    }

    public static String fileToBase64(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
