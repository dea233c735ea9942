/*
 * Wraps java.io and Android asset access: path checks, folder creation, recursive deletes, copying
 * files, bitmaps and assets into app folders, zipping, and a SHA-256 hex digest. Most helpers take
 * paths through getFileByPath, so a null or empty path becomes null and they return false, 0 or
 * nothing instead of throwing. Streamed work ends in the private copy loop, and most IO failures
 * are logged through HCLog and turned into false or "". deleteAllFiles, copyAssetFolder,
 * getFilesPathAndModifyTime and addToZip walk folders depth first by calling themselves.
 */
package com.huawei.hwmfoundation.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers of the meeting layer: app folders, asset copies, deletes and zips.
 */
public final class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Chunk size of copy; a 20000-byte file takes three reads of 8192, 8192 and 3616 bytes.
     */
    private static final int BUFFER_SIZE = 8192;

    private FileUtil() {
    }

    public static String getFileDirPath(Application application) {
        return application.getFilesDir().getAbsolutePath();
    }

    /**
     * The app's external files folder, or its internal one when there is no external storage.
     */
    public static String getExternalFilesDir(Application application) {
        // Android returns null here when shared storage is not available, so the fall-back keeps
        // callers from getting a null path.
        File dir = application.getExternalFilesDir(null);
        return dir != null ? dir.getAbsolutePath() : getFileDirPath(application);
    }

    public static File getFileByPath(String filePath) {
        // Null and "" both map to null, which the callers check before touching the file.
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    public static boolean isFile(String filePath) {
        File file = getFileByPath(filePath);
        // A folder at the path gives false.
        return file != null && file.exists() && file.isFile();
    }

    public static boolean isFileExist(String filePath) {
        // Same check as isFile, so an existing folder counts as not existing here.
        return isFile(filePath);
    }

    public static long getFileSize(String filePath) {
        File file = getFileByPath(filePath);
        // 0 when the path is empty or nothing is there.
        return (file != null && file.exists()) ? file.length() : 0L;
    }

    public static FileInputStream newFileInputStream(String filePath) throws FileNotFoundException {
        // Unlike the other helpers, a missing file throws FileNotFoundException instead of giving
        // a default.
        return new FileInputStream(filePath);
    }

    public static boolean createOrExistsDir(String dirPath) {
        File dir = getFileByPath(dirPath);
        // True when the folder is there or mkdirs made it with its parents; a file already at the
        // path gives false and is left alone.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    public static boolean creatDir(String dirPath) {
        return createOrExistsDir(dirPath);
    }

    /**
     * Makes sure the folder exists; name only tells the log which folder it is.
     */
    public static boolean createOrExistsDirByName(Context context, String name, String dirPath) {
        boolean result = createOrExistsDir(dirPath);
        if (!result) {
            HCLog.e(TAG, "create dir failed: " + name);
        }
        return result;
    }

    public static boolean deleteFile(String filePath) {
        return deleteFile(getFileByPath(filePath));
    }

    public static boolean deleteFile(File file) {
        // Nothing at the path counts as success; a folder gives false because only files are
        // deleted here.
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteDirOrFile(String path) {
        File file = getFileByPath(path);
        // A path with nothing at it counts as deleted.
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // File.delete fails on a folder that still has entries, so its contents go first.
            deleteAllFiles(file);
        }
        // The result covers only the top entry; failures inside are logged by deleteAllFiles.
        return file.delete();
    }

    /**
     * Deletes everything inside the folder, keeping the folder.
     */
    public static void deleteAllFiles(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles gives null on an IO error, which ends this branch of the walk without a log.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Sub-folders are emptied before their own delete below.
                deleteAllFiles(file);
            }
            // A failed delete is logged and the loop goes on with the rest.
            if (!file.delete()) {
                HCLog.w(TAG, "delete failed: " + file.getName());
            }
        }
    }

    /**
     * Deletes the folder (or file) with everything in it.
     */
    public static void deleteFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            deleteAllFiles(file);
        }
        // Unlike deleteDirOrFile, a failure here is logged, not returned.
        if (!file.delete()) {
            HCLog.w(TAG, "delete failed: " + file.getName());
        }
    }

    public static boolean copyFile(String srcPath, String destPath) {
        File src = getFileByPath(srcPath);
        File dest = getFileByPath(destPath);
        // Only a plain file can be the source; a folder gives false.
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        if (dest.getParentFile() != null) {
            // Makes the parent folder so FileOutputStream can open a file in a new folder; if that
            // fails, the open throws and is logged below.
            createOrExistsDir(dest.getParentFile().getAbsolutePath());
        }
        // An existing destination is overwritten; both streams close even when copy throws.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            HCLog.e(TAG, "copyFile " + e.toString());
            return false;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, String destPath) {
        File dest = getFileByPath(destPath);
        if (bitmap == null || dest == null) {
            return false;
        }
        if (dest.getParentFile() != null) {
            createOrExistsDir(dest.getParentFile().getAbsolutePath());
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            // Always JPEG at quality 100, whatever the file extension; compress can return false
            // without an exception.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            HCLog.e(TAG, "saveBitmap " + e.toString());
            return false;
        }
    }

    public static void writeStringToFile(String dirPath, String fileName, String content) {
        // Nothing is written when the folder cannot be made.
        if (!createOrExistsDir(dirPath)) {
            return;
        }
        // Replaces any existing file; null content writes an empty file.
        try (OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            HCLog.e(TAG, "writeStringToFile " + e.toString());
        }
    }

    /**
     * Copies an asset into the folder unless it is there already.
     */
    public static boolean copyAssetsFile(Context context, String assetName, String destDir) {
        return copyAssetsFile(context, assetName, destDir, false);
    }

    /**
     * Copies an asset into the folder; an existing copy is replaced only when update is true.
     */
    public static boolean copyAssetsFile(Context context, String assetName, String destDir, boolean update) {
        // Needs a context and a folder that exists or can be made.
        if (context == null || TextUtils.isEmpty(destDir) || !createOrExistsDir(destDir)) {
            return false;
        }
        File dest = new File(destDir, assetName);
        // An existing copy is kept, and counts as success, unless update asks to overwrite it.
        if (dest.exists() && !update) {
            return true;
        }
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            HCLog.e(TAG, "copyAssetsFile " + assetName + " " + e.toString());
            return false;
        }
    }

    /**
     * Copies every .pem certificate from the assets into the folder.
     */
    public static void copyAssetsPemFile(Context context, String destDir, boolean update) {
        try {
            // Lists only the top level of the assets, so .pem files in asset sub-folders are not
            // copied.
            String[] names = context.getAssets().list("");
            if (names == null) {
                return;
            }
            for (String name : names) {
                // The suffix test is case-sensitive.
                if (name.endsWith(".pem")) {
                    copyAssetsFile(context, name, destDir, update);
                }
            }
        } catch (IOException e) {
            HCLog.e(TAG, "copyAssetsPemFile " + e.toString());
        }
    }

    public static boolean checkAssetFolderExist(Context context, String folder) {
        try {
            String[] names = context.getAssets().list(folder);
            // A plain asset file also gives false, since list returns no entries for it.
            return names != null && names.length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies an asset folder, with its sub-folders, into the app's files folder under the same name.
     */
    public static void copyAssetFolder(Application application, String folder) {
        // The copy lands in filesDir under the asset folder's own name.
        copyAssetFolder(application.getAssets(), folder, new File(getFileDirPath(application), folder));
    }

    private static void copyAssetFolder(AssetManager assets, String assetPath, File dest) {
        try {
            String[] names = assets.list(assetPath);
            // list gives no entries for an asset file, so such a path is opened and copied as a
            // file.
            if (names == null || names.length == 0) {
                try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(dest)) {
                    copy(in, out);
                }
                return;
            }
            createOrExistsDir(dest.getAbsolutePath());
            for (String name : names) {
                // Asset paths join with "/"; "web" holding "index.html" copies to
                // filesDir/web/index.html. Each level catches its own IOException, so one failed
                // entry is logged and its siblings are still copied.
                copyAssetFolder(assets, assetPath + "/" + name, new File(dest, name));
            }
        } catch (IOException e) {
            HCLog.e(TAG, "copyAssetFolder " + e.toString());
        }
    }

    public static String readAssetsFileContent(Application application, String assetName) {
        try (InputStream in = application.getAssets().open(assetName)) {
            // The whole asset is held in memory, then decoded as UTF-8; a failure gives "".
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            HCLog.e(TAG, "readAssetsFileContent " + e.toString());
            return "";
        }
    }

    /**
     * Puts every file under the path, with its last-modified time, into the map and returns it.
     */
    public static Map<String, Long> getFilesPathAndModifyTime(String path, Map<String, Long> map) throws IOException {
        File file = getFileByPath(path);
        if (file == null || !file.exists()) {
            // The map comes back unchanged when nothing is at the path.
            return map;
        }
        if (file.isFile()) {
            // Keyed by absolute path, with the time in milliseconds since the epoch.
            map.put(file.getAbsolutePath(), file.lastModified());
            return map;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children add into the same map; folders get no entry of their own.
                getFilesPathAndModifyTime(child.getAbsolutePath(), map);
            }
        }
        return map;
    }

    /**
     * Zips the file or folder at srcPath into zipPath.
     */
    public static boolean compress(String srcPath, String zipPath) {
        File src = getFileByPath(srcPath);
        if (src == null || !src.exists()) {
            return false;
        }
        File zip = new File(zipPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Entry names start from the source's own name: zipping folder logs holding a.txt
            // gives "logs/a.txt". The zip is passed so it is never added into itself.
            addToZip(out, src, src.getName(), zip);
            return true;
        } catch (IOException e) {
            HCLog.e(TAG, "compress " + e.toString());
            return false;
        }
    }

    /**
     * Zips the files into outputDir/zipName; the path of the zip goes into zipPath[0] when given.
     */
    public static boolean compressFiles(List<String> files, String outputDir, String zipName, String[] zipPath) {
        // An empty or null list gives false; the output folder is made first.
        if (files == null || files.isEmpty() || !createOrExistsDir(outputDir)) {
            return false;
        }
        File zip = new File(outputDir, zipName);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String path : files) {
                File file = getFileByPath(path);
                if (file != null && file.exists()) {
                    // Each file goes in under its bare name and missing ones are skipped; two
                    // files with the same name make putNextEntry throw a ZipException, so the
                    // method returns false.
                    addToZip(out, file, file.getName(), zip);
                }
            }
        } catch (IOException e) {
            HCLog.e(TAG, "compressFiles " + e.toString());
            return false;
        }
        // zipPath is an out parameter, filled only after the zip was written.
        if (zipPath != null && zipPath.length > 0) {
            zipPath[0] = zip.getAbsolutePath();
        }
        return true;
    }

    private static void addToZip(ZipOutputStream out, File file, String entryName, File zip) throws IOException {
        // Skips the zip itself, which can lie inside the folder being zipped.
        if (file.getAbsolutePath().equals(zip.getAbsolutePath())) {
            return;
        }
        // Folders get no entry of their own, so an empty folder leaves nothing in the zip.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addToZip(out, child, entryName + "/" + child.getName(), zip);
                }
            }
            return;
        }
        // Each file gets its own entry; the file's stream closes before closeEntry ends the entry.
        out.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            copy(in, out);
        }
        out.closeEntry();
    }

    /**
     * SHA-256 of the bytes as lower-case hex, or "" when the digest is not there.
     */
    public static String encryptSHA256(byte[] data) {
        try {
            // A SHA-256 digest is 32 bytes, so the result is 64 hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask turns a negative byte into 0..255: byte -1 becomes 255 and prints "ff",
                // not "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            HCLog.e(TAG, "encryptSHA256 " + e.toString());
            return "";
        }
    }

    /**
     * Writes the account shown at login and the user's uuid to the log, to help reading logs.
     */
    public static void debugInfoPrint(Application application, String displayAccount, String userUuid) {
        // Both values are masked: uuid "abcdef123456" logs as "abc****456", and the account keeps
        // only its first character.
        HCLog.i(TAG, "debugInfo account: " + StringUtil.formatName(displayAccount) + " uuid: "
            + StringUtil.formatString(userUuid));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        // read gives -1 at the end and may fill less than the buffer, so only len bytes are
        // written. The streams stay open; callers close them.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
