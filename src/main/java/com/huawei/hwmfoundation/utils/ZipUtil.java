/*
 * Extracts a ZIP archive from a stream into a directory on disk. Each entry becomes a file or
 * folder under the output path. Extraction stops at an entry name containing "../" or at a folder
 * that cannot be created, and fails once the total extracted size exceeds a fixed cap. All
 * streams, including the caller's, are closed when it returns.
 */
package com.huawei.hwmfoundation.utils;

import com.huawei.hwmlogger.HCLog;

import io.reactivex.annotations.NonNull;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtil {
    static final String TAG = "ZipUtil";

    /**
     * Limit on bytes written across all entries together: 100 * 1024 * 1024 = 104,857,600.
     */
    private static final int TOOBIG = 100 * 1024 * 1024;

    private ZipUtil() {
    }

    /**
     * Returns "" both for a null file and when resolution throws IOException, so callers cannot
     * tell these cases apart.
     */
    public static String getCanonicalPath(File file) {
        if (file == null) {
            return "";
        }
        String filePath = "";
        try {
            filePath = file.getCanonicalPath();
        } catch (IOException e) {
            HCLog.e(TAG, e.toString());
        }
        return filePath;
    }

    /**
     * IOException is logged, not rethrown, but the size-limit IllegalStateException propagates
     * after the finally block closes the streams. Returns early if the output directory cannot be
     * created.
     */
    public static void unZipFile(InputStream inputStream, String outPath) {
        File tempFile = new File(outPath);
        if (!tempFile.exists()) {
            if (!tempFile.mkdirs()) {
                return;
            }
        }

        ZipInputStream inZip = null;
        FileOutputStream out = null;
        try {
            final int bufferSize = 1024 * 1024;
            inZip = new ZipInputStream(inputStream);
            ZipEntry zipEntry = inZip.getNextEntry();
            int num;
            byte[] buffer = new byte[bufferSize];
            String temp = outPath + File.separator;
            // Shared across entries: with two 60 MiB entries, the second pushes the count past
            // 104,857,600 mid-write and throws, leaving a partial file.
            int totalSize = 0;
            while (zipEntry != null) {
                String zippath = temp + zipEntry.getName();
                // Stops the whole loop, so entries already extracted remain on disk.
                if (zippath.contains("../")) {
                    HCLog.i(TAG, "zipPath illegal");
                    break;
                }
                if (!zipEntry.isDirectory()) {
                    //这是文件情况
                    final File mFile = new File(pathManipulation(zippath));
                    String fileName = mFile.getName();
                    //end with all "/"
                    String folderPath = zippath.substring(0, zippath.length() - fileName.length());
                    File folder = new File(pathManipulation(folderPath));
                    if (!(folder.exists() || folder.mkdirs())) {
                        break;
                    }
                    // False when the file already exists; the stream below then truncates it
                    // anyway.
                    boolean isDel = mFile.createNewFile();
                    HCLog.i(TAG, "==isDel==" + isDel);
                    out = new FileOutputStream(mFile);
                    // read returns -1 at the end of the current entry, so this copies only one
                    // entry.
                    while ((num = inZip.read(buffer)) > 0) {
                        totalSize += num;
                        if (totalSize > TOOBIG) {
                            throw new IllegalStateException("File being unzipped is huge.");
                        }
                        out.write(buffer, 0, num);
                    }
                    closeCloseable(out);
                } else {//这是文件夹
                    File folder = new File(pathManipulation(zippath));
                    // An existing directory is accepted; a directory that cannot be created
                    // stops extraction.
                    if (!(folder.exists() || folder.mkdirs())) {
                        break;
                    }
                }
                zipEntry = inZip.getNextEntry();
            }
        } catch (IOException e) {
            HCLog.e(TAG, "close...Exception->e" + e.toString());
        } finally {
            closeCloseable(out);
            closeCloseable(inZip);
            closeCloseable(inputStream);
        }
    }

    /**
     * Tolerates null and logs close failures so cleanup of the other streams continues.
     */
    private static void closeCloseable(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            HCLog.e(TAG, e.toString());
        }
    }

    public static String pathManipulation(@NonNull String filePath) {
        return filePath;
    }
}
