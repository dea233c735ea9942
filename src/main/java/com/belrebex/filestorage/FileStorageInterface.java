/*
 * Java side of a native library that stores files encoded under per-user secrets. Plain files are
 * streamed into a per-user storage folder with writeFile and writeDone. Stored files are decoded
 * into a shared temporary folder with getFile, and clearTmpDir removes those copies. setFileSecret
 * hands the server's secrets to native code and sets the flag that isOpen reports. Every native
 * call takes a struct packed by PackData.struct2String plus its byte length, and returns 0 on
 * success.
 */
package com.belrebex.filestorage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.protocal.filesecretsrv.FileSecret;
import com.belrebex.protocal.fsjnistruct.JniExportFileInfo;
import com.belrebex.protocal.fsjnistruct.JniFileName;
import com.belrebex.protocal.fsjnistruct.JniFileSecret;
import com.belrebex.protocal.fsjnistruct.JniFileSecretList;
import com.belrebex.protocal.fsjnistruct.JniWriteFileInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FileStorageInterface {
    public static final String TAG = "FileStorageInterface";
    private static final String DIR_NAME = "file_storage";
    private static final String TMP_DIR_NAME = "tmp_file_storage";
    private static final boolean OPEN = true;
    private static boolean hasSecret = false;

    static {
        // Runs on first use of the class; if the library cannot be loaded, class initialisation
        // fails.
        System.loadLibrary("FileStorageInterface");
    }

    /**
     * 构建存储目录路径
     */
    public static String getStoragePath(Context context) {
        // Builds filesDir/userId/file_storage, so each account has its own folder, and creates it
        // on demand.
        String dirPath = context.getFilesDir().getAbsolutePath().concat(File.separator).concat(AccountUtils.getInstance().getUserId())
                .concat(File.separator).concat(DIR_NAME);
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirPath;
    }

    /**
     * 是否 在storage目录中
     */
    public static boolean isStoragePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Uses a substring test, so any path that contains the storage folder path counts.
        return path.contains(getStoragePath(ApplicationContext.getInstance()));
    }


    /**
     * 构建临时存储目录路径
     */
    public static String getTmpStoragePath(Context context) {
        // Unlike the storage folder, the temporary folder is shared by all accounts.
        String dirPath = context.getFilesDir().getAbsolutePath().concat(File.separator).concat(TMP_DIR_NAME);
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirPath;
    }

    /**
     * 根据md5 值构建文件路径
     */
    public static String getFilePathByMd5(String fileName, String md5) {
        String dirPath = getStoragePath(ApplicationContext.getInstance());
        String extension = FileUtils.getExtensionName(fileName);
        return new File(dirPath + File.separator + md5 + "." + extension).getAbsolutePath();
    }

    public static boolean isOpen() {
        return hasSecret;
    }

    public static int setFileSecret(int pos, ArrayList<FileSecret> serverSecrets) {
        // pos must index into serverSecrets. Otherwise -1 is returned and native code is not
        // called.
        if (pos < 0 || CollectionsUtil.isEmpty(serverSecrets) || pos >= serverSecrets.size()) {
            Log.d(TAG, "#### setFileSecret invalid params");
            return -1;
        }

        JniFileSecretList list = new JniFileSecretList();
        list.setPos(pos);
        ArrayList<JniFileSecret> secrets = new ArrayList<>();
        // Every secret is converted and sent together with pos.
        for (FileSecret f : serverSecrets) {
            JniFileSecret secret = new JniFileSecret();
            secret.setSecret(f.getSecretKey());
            secret.setType(f.getType());
            secrets.add(secret);
        }
        list.setSecrets(secrets);
        byte[] data = PackData.struct2String(list);
        int retCode = setSecret(data, data.length);
        Log.d(TAG, "#### setFileSecret retCode:" + retCode);
        // The flag is only ever set to true here; nothing in this class clears it.
        if (retCode == 0)
            hasSecret = true;
        return retCode;
    }

    public static native int setSecret(byte[] data, int length);

    /**
     * 获取文件 解码存到临时目录
     */
    public static String getFile(String srcFileName) {
        JniExportFileInfo fileInfo = new JniExportFileInfo();
        fileInfo.setSrcFileName(srcFileName);
        // The decoded copy keeps the source's file name, so sources with the same name share one
        // destination path.
        String fileUuid = FileUtils.getFileName(srcFileName);
        String dstFileName = getTmpStoragePath(ApplicationContext.getInstance()).concat(File.separator).concat(fileUuid);
        fileInfo.setDstFileName(dstFileName);
        byte[] data = PackData.struct2String(fileInfo);
        int retCode = getFile(data, data.length);
        Log.d(TAG, "#### getFile retCode:" + retCode);
        // Failure returns an empty string, not null.
        if (retCode == 0)
            return dstFileName;
        else
            return "";
    }

    public static native int getFile(byte[] data, int length);

    public static int writeFile(File file, String storeName) {
        // try-with-resources closes the stream on every exit, including the early returns.
        try (BufferedInputStream is = new BufferedInputStream(new FileInputStream(file))) {
            byte[] buff = new byte[2048];
            JniWriteFileInfo wirteFileInfo = new JniWriteFileInfo();
            Log.d("tag", "#### storagePath:" + storeName);
            wirteFileInfo.setFileName(storeName);
            int count = 0;
            int retCode = -1;
            boolean isStart = true;
            while ((count = is.read(buff)) != -1) {
                // Status 1 marks the first chunk and 2 marks each later one; the end is signalled
                // separately through writeDone.
                if (isStart) {
                    wirteFileInfo.setStatus(1);
                    isStart = false;
                } else
                    wirteFileInfo.setStatus(2);

                // A short read, usually the last chunk, is copied to its exact length so native
                // code gets only the bytes read. Full chunks pass buff itself.
                if (count < buff.length) {
                    byte[] newBytes = new byte[count];
                    System.arraycopy(buff, 0, newBytes, 0, count);
                    wirteFileInfo.setContent(newBytes);
                } else
                    wirteFileInfo.setContent(buff);
                byte[] data = PackData.struct2String(wirteFileInfo);
                // Writing stops at the first chunk that fails, and its code is returned.
                retCode = writeFile(data, data.length);
                Log.d("tag", "#### retCode:" + retCode);
                if (retCode != 0)
                    break;
            }
            // An empty file never enters the loop, so retCode stays -1, writeDone is not called
            // and the source is kept.
            if (retCode == 0) {
                retCode = writeDone(storeName);
                // The source file is deleted only after both the chunks and writeDone succeed.
                if (retCode == 0)
                    file.delete();
            }
            return retCode;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static native int writeFile(byte[] data, int length);

    public static int writeDone(String storeName) {
        JniFileName wirteDonefileName = new JniFileName();
        wirteDonefileName.setFileName(storeName);
        byte[] data = PackData.struct2String(wirteDonefileName);
        int retCode = writeDone(data, data.length);
        Log.d(TAG, "#### writeDone retCode:" + retCode);
        return retCode;
    }

    public static native int writeDone(byte[] data, int length);

    public static void clearTmpDir() {
        // Removes the whole temporary folder; the next call to getTmpStoragePath creates it again.
        File tmpDir = new File(getTmpStoragePath(ApplicationContext.getInstance()));
        FileUtils.deleteFile(tmpDir);
    }

    public static boolean isNeedRequestServer() {
        return true;
    }
}
