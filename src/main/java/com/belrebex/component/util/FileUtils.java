/*
 * Builds the app's folder paths under the cache and files folders, creating them on demand. It
 * also offers name, extension, MIME type and size helpers, plus reading, writing, copying,
 * deleting and moving of files. The folder getters share ensureDir, so a returned folder path has
 * been asked to exist, while the per-file path getters only build names. copyFile feeds
 * inputstreamtofile, and moveDirectory falls back on copyFile and deleteFile when a rename fails.
 */
package com.belrebex.component.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.UUID;

/**
 * The app's file folders and plain file operations.
 */
public class FileUtils {

    private static String ensureDir(File dir) {
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the path is returned even if creation failed.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The app's cache folder, external when mounted, else internal. */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when shared storage is not available, so the internal
        // cache folder is used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return ensureDir(dir);
    }

    public static String getInternalCache(Context context) {
        return ensureDir(context.getCacheDir());
    }

    public static String getFilesPath(Context context) {
        return ensureDir(context.getFilesDir());
    }

    public static String getImageCachePath(Context context) {
        return ensureDir(new File(getCachePath(context), "image"));
    }

    public static String getRecordPath(Context context) {
        return ensureDir(new File(getCachePath(context), "record"));
    }

    /** Where the recording of a voice url is kept: the record folder, named by the url's MD5. */
    public static String getRecordPath(Context context, String url) {
        // Only the record folder is created, not the file itself, and the same url always maps to
        // the same name.
        return new File(getRecordPath(context), Md5Util.getStringMD5(url)).getAbsolutePath();
    }

    /** Folder of a search index, under the internal files folder. */
    public static String getEntryPath(Context context, String name) {
        return ensureDir(new File(new File(context.getFilesDir(), "entry"), name));
    }

    /** Where earlier versions kept a search index, under the cache folder. */
    public static String getOldEntryPath(Context context, String name) {
        // Unlike getEntryPath, this builds the path without creating the folder.
        return new File(new File(getCachePath(context), "entry"), name).getAbsolutePath();
    }

    public static File newImageCacheFile(Context context) {
        return new File(getImageCachePath(context), UUID.randomUUID().toString() + ".jpg");
    }

    public static File newAvatarImageCacheFile(Context context) {
        // The file is named by the current millisecond, so two calls in the same millisecond give
        // the same file.
        return new File(getImageCachePath(context), "avatar_" + System.currentTimeMillis() + ".jpg");
    }

    /** The extension after the last dot, without it; the whole name when there is none. */
    public static String getExtensionName(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            int dot = fileName.lastIndexOf('.');
            // A dot in last place yields no extension; e.g. a.txt gives txt, while a. and abc come
            // back unchanged.
            if (dot > -1 && dot < fileName.length() - 1) {
                return fileName.substring(dot + 1);
            }
        }
        return fileName;
    }

    /** The last part of a path. */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int index = path.lastIndexOf('/');
        // A path ending in a slash gives the empty string.
        return index >= 0 ? path.substring(index + 1) : path;
    }

    public static String getFileName(Uri uri) {
        // Works on the whole uri text, so a query or fragment stays on the name.
        return uri == null ? null : getFileName(uri.toString());
    }

    /** The name of the i-th path, as saved for the picked image. */
    public static String saveFileForImage(Context context, String[] paths, int index) {
        // index must lie within paths.
        return getFileName(paths[index]);
    }

    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // getFileExtensionFromUrl gives an empty result when the name has characters it does not
        // accept, so the extension is then cut out by hand.
        if (TextUtils.isEmpty(extension)) {
            extension = getExtensionName(getFileName(path));
        }
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        // Unknown or missing extensions fall back to the generic binary type.
        return type == null ? "application/octet-stream" : type;
    }

    /** A size in bytes as B, KB, MB or GB. */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        DecimalFormat df = new DecimalFormat("0.0");
        // Uses 1024-based steps with one decimal; e.g. 1536 gives 1.5KB, 1048576 gives 1.0MB and
        // 1023 gives 1023B.
        if (size >= gb) {
            return df.format((double) size / gb) + "GB";
        } else if (size >= mb) {
            return df.format((double) size / mb) + "MB";
        } else if (size >= kb) {
            return df.format((double) size / kb) + "KB";
        }
        return size + "B";
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are removed depth first, so the folder is empty before its own
                    // delete; their results are not collected.
                    deleteFile(child);
                }
            }
        }
        // The result tells only whether this file or folder itself went away.
        return file.delete();
    }

    public static byte[] getFileBytes(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length when the file is opened; a stream that ends
            // early leaves the remaining bytes zero.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) != -1) {
                offset += read;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean copyFile(File src, File dest) {
        if (src == null || !src.exists() || dest == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(src)) {
            // The try block closes the input stream, since inputstreamtofile leaves it open.
            return inputstreamtofile(in, dest);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean inputstreamtofile(InputStream in, File file) {
        File parent = file.getParentFile();
        // Missing parent folders are created first, and an existing file is overwritten.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB blocks until the end of the stream; the caller owns and closes in.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeFile(byte[] data, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeFile(byte[] data, String dir, String fileName) {
        return writeFile(data, new File(dir, fileName));
    }

    /** Moves the files of one folder into another, then removes the old folder once all have moved. */
    public static void moveDirectory(String fromPath, String toPath) {
        File from = new File(fromPath);
        File to = new File(toPath);
        if (!from.exists()) {
            return;
        }
        if (!to.exists()) {
            to.mkdirs();
        }
        File[] children = from.listFiles();
        boolean complete = true;
        if (children != null) {
            for (File child : children) {
                File target = new File(to, child.getName());
                // A rename moves the child in one step. When renameTo fails, as across file
                // systems, folders are moved recursively and files are copied.
                if (!child.renameTo(target)) {
                    if (child.isDirectory()) {
                        moveDirectory(child.getAbsolutePath(), target.getAbsolutePath());
                        // A nested move that finished deletes its source folder, so a child still
                        // present counts as incomplete.
                        if (child.exists()) {
                            complete = false;
                        }
                    } else if (!copyFile(child, target)) {
                        complete = false;
                    }
                }
            }
        }
        if (complete) {
            // The source is removed only when every child moved or copied; otherwise, copied files
            // remain in both places.
            deleteFile(from);
        }
    }
}
