/*
 * Computes the SHA-256 digest of a file and formats it as a lowercase hex string. It returns an
 * empty string when the digest or the file read fails.
 */
package com.huawei.hwmbiz.util;

import com.huawei.hwmlogger.HCLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256Utils {

    public static final String TAG = "SHA256Utils";

    /**
     * Reads the file in 1024-byte chunks and feeds each read into the digest; the loop ends when
     * read returns -1. Try-with-resources closes the stream, and an empty file gives the digest of
     * zero bytes.
     */
    public static String getSHA256(String srcPath) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            try (InputStream fis = new FileInputStream(srcPath)) {
                byte[] buffer = new byte[1024];
                int c = 0;
                do {
                    c = fis.read(buffer);
                    if (c > 0) {
                        digest.update(buffer, 0, c);
                    }
                } while (c != -1);
                return bytesToHex(digest.digest());
            }
        } catch (NoSuchAlgorithmException e) {
            HCLog.e(TAG, e.toString());
        } catch (IOException e) {
            HCLog.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * Masking with 0xff stops sign extension, so byte -1 gives "ff" rather than "ffffffff".
     * One-digit results get a leading zero, so 10 gives "0a", which keeps two characters per byte.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            String temp = Integer.toHexString(0xff & bytes[i]);
            if (temp.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(temp);
        }
        return stringBuilder.toString();
    }
}
