/*
 * Lazily created singleton that holds the application context, with methods that query StatFs
 * block counts for external and system storage and a static MD5 hex helper. getInstance builds the
 * instance on its first call and returns the same one afterwards.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.belrebex.component.ApplicationContext;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileStorageManager {

    private static FileStorageManager sManager;
    /**
     * Taken from ApplicationContext when the singleton is built.
     */
    private Context mContext = ApplicationContext.getInstance();

    public static FileStorageManager getInstance() {
        if (sManager == null) {
            sManager = new FileStorageManager();
        }
        return sManager;
    }

    private FileStorageManager() {

    }

    public void readSDCard() {
        String state = Environment.getExternalStorageState();
        // External storage is queried only when it is mounted; in any other state the method does
        // nothing.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
        }
    }

    public void readSystem() {
        File root = Environment.getRootDirectory();
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        long availCount = sf.getAvailableBlocks();
    }


    /**
     * 生成MD5
     */
    public static String generateCode(String preImage) {
        // Null or empty input returns null rather than a hash.
        if (TextUtils.isEmpty(preImage)) {
            return null;
        }
        StringBuffer Md5Code = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on systems with different defaults.
            md.update(preImage.getBytes());
            byte[] md5value = md.digest();
            for (byte aMd5value : md5value) {
                // Java bytes are signed, so negatives get 256 added to land in 0..255, e.g. -1
                // becomes 255 and prints ff.
                int tmp = aMd5value;
                if (tmp < 0) {
                    tmp += 256;
                }
                // Values under 16 get a leading zero so every byte gives two hex digits, e.g. 10
                // prints 0a, making a 32-character lowercase result.
                if (tmp < 16) {
                    Md5Code.append("0");
                }
                Md5Code.append(Integer.toHexString(tmp));
            }
        } catch (NoSuchAlgorithmException e) {
            // If md5 is unavailable the error is printed and the buffer is returned with no digits
            // appended.
            e.printStackTrace();
        }
        return Md5Code.toString();
    }
}
