package com.huawei.hwmfoundation.utils.file;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * All synchronized methods share this instance's lock, so file operations through one FileOpt run
 * one at a time.
 */
public class FileOpt implements IFile {
    private static final String TAG = "FileOpt";

    @Override
    public synchronized boolean isExist(String filePath) {
        return new File(filePath).exists();
    }

    @Override
    public synchronized FileInfo getFileinfo(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            FileInfo fileInfo = new FileInfo();
            String fileName = file.getName();
            fileInfo.setName(fileName);
            fileInfo.setSize(file.length());
            // The suffix is the text after the last dot: "a.tar.gz" gives "gz", ".bashrc" gives
            // "bashrc", and a name with no dot leaves the suffix unset.
            String[] fileSplit = fileName.split("\\.");
            if (fileSplit.length >= 2) {
                int len = fileSplit.length;
                HCLog.i(TAG, fileSplit[len - 1]);
                fileInfo.setSuffix(fileSplit[len - 1]);
            }
            return fileInfo;
        }else {
            return null;
        }

    }

    public synchronized String getFilesDirPath(Context mContext) {
        if (mContext == null) {
            return null;
        }
        try {
            // The canonical path resolves "." and ".." segments and symbolic links. This returns
            // null for a null context or when resolution fails.
            return mContext.getFilesDir().getCanonicalPath();
        } catch (IOException ioe) {
            HCLog.e(TAG, "getFilesDirPath error");
            return null;
        }
    }

    /**
     * Write string to file
     *
     * @param path     : path for writing
     * @param data     :string data write to file
     * @param filename ：not used
     * @param append   :append to the end of the file
     */
    @Override
    public synchronized boolean writeFile(String path, String data, String filename, boolean append) {
        try {
            File file = new File(path);

            // The parent directory must already exist because it is not created here. These
            // IllegalArgumentExceptions are not caught below, since only IOException is handled,
            // so they reach the caller instead of returning false.
            if (!file.getParentFile().exists()) {
                throw new IllegalArgumentException("failed, no such file or directory, open " + path);
            }

            if (null == data) {
                throw new IllegalArgumentException("failed, cannot write null data");
            }

            // FileWriter would create the file anyway. This step only logs when a new file is
            // made.
            if (!file.exists() && file.createNewFile()) {
                HCLog.i(TAG, "succeed to create new file.");
            }
            // With append false, any existing content is overwritten.
            try (FileWriter fw = new FileWriter(path, append)) {
                fw.write(data);
            } catch (IOException e) {
                HCLog.e(TAG, "IOException: " + e.toString());
                return false;
            }
            return true;
        } catch (IOException e) {
            HCLog.e(TAG, "[writeFile]: " + e.toString());
            return false;
        }
    }

    /**
     * Copy a file from srcFile to destFile; errors are logged.
     */
    @Override
    public synchronized void copyFile(String strsource, String strdest) {
        if (strsource == null || strdest == null) {
            return;
        }
        strsource = strsource.trim().replace("file://", "");
        strdest = strdest.trim().replace("file://", "");
        File sourceFile = new File(strsource);
        if (!sourceFile.exists()) {
            return;
        }
        File destFile = new File(strdest);
        try {
            if (!destFile.exists()) {
                // 首先确认目标文件所在的目录是否存在，如果不存在先创建目录
                File destPath = destFile.getParentFile();
                if (!destPath.isDirectory() && !destPath.mkdirs()) {
                    HCLog.e(TAG, "mkdirs failed: " + destPath.getCanonicalPath());
                    // 判断文件是否创建成功
                    if (!destFile.createNewFile()) {
                        HCLog.e(TAG, "createNewFile failed: " + destFile.getCanonicalPath());
                    }
                }
            }

            // FileOutputStream truncates an existing destination, so the copy replaces its
            // contents rather than appending. Data moves in 1024-byte chunks until read returns -1
            // at end of stream.
            try (FileInputStream input = new FileInputStream(sourceFile);
                 FileOutputStream output = new FileOutputStream(destFile);) {
                byte[] buffer = new byte[1024];
                int readLen;
                while ((readLen = input.read(buffer)) != -1) {
                    output.write(buffer, 0, readLen);
                }
            } catch (IOException e) {
                HCLog.e(TAG, "IOException: " + e.toString());
                return;
            }
        } catch (IOException e) {
            HCLog.e(TAG, "[copyFile]: " + e.toString());
        }
    }

    /**
     * Makes a directory, optionally making directories up the path if they do
     * not exist.
     *
     * @param path      Path to create.
     * @param recursive Set to true to create parent folders.
     * @return true on success; false if unsuccessful.
     */
    @Override
    public synchronized boolean mkDir(String path, boolean recursive) {
        File fsPath = new File(path);
        // Both calls return false when the directory already exists. Without recursion, a missing
        // parent also makes it fail.
        if (recursive) {
            return fsPath.mkdirs();
        } else {
            return fsPath.mkdir();
        }
    }

    /**
     * 列出目录下的文件。在使用的时候，一定要注意是否有访问权限，以及是否是目录
     *
     * @param path path
     * @return The list of the files or directories in the folder.
     */
    @Override
    public synchronized File[] listDir(String path) {
        File dirPath = new File(path);
        return dirPath.listFiles();
    }

    /**
     * Delete a file now.
     *
     * @param file path of the file to be deleted
     */
    @Override
    public synchronized void rmFile(String file) {
        File delFile = new File(file);
        if (delFile.delete()) {
            HCLog.i(TAG, "succeed to delete file.");
        }
    }

    /**
     * the specified path directory removal
     *
     * @param path      : a directory
     * @param recursive :true if recursive remove directory,like rm -r
     */
    @Override
    public synchronized void rmDir(String path, boolean recursive) {

        if (recursive) {
            // RuntimeExceptions thrown by the recursive delete are logged here rather than passed
            // to the caller.
            try {
                deletefile(path);
            } catch (RuntimeException ioe) {
                HCLog.e(TAG, "[rmDir]: " + ioe.toString());
            }
        } else {
            File dir = new File(path);
            // A non-recursive removal succeeds only if the directory is empty.
            if (dir.delete()) {
                HCLog.i(TAG, "succeed to delete directory.");
            }
        }

    }

    @Override
    public void rename(String sourceFile, String destFile) {
        if (TextUtils.isEmpty(sourceFile)) {
            throw new IllegalArgumentException("source file is not directory or file ");
        }
        if (TextUtils.isEmpty(destFile)) {
            throw new IllegalArgumentException("dest file is not directory or file ");
        }
        try {
            if (new File(sourceFile).renameTo(new File(destFile))) {
                HCLog.i(TAG, "succeed to rename file.");
            }
        } catch (Exception e) {
            HCLog.e(TAG, "rename error");
        }
    }

    /**
     * Children are deleted before their parent because File.delete removes a directory only when
     * it is empty. The method returns true whatever happens; a failed delete only skips the
     * success log.
     */
    public static boolean deletefile(String delpath) {
        File file = new File(delpath);
        // delete the directory's contents first
        if (file.isDirectory()) {
            String[] filelist = file.list();
            int listlength = filelist.length;
            for (int i = 0; i < listlength; i++) {
                deletefile(delpath + File.separator + filelist[i]);
            }
        }
        if (file.delete()) {
            HCLog.i(TAG, "succeed to delete file.");
        }
        return true;
    }
}
