/*
 * Computes MD5 digests of strings, byte arrays or file contents and renders each as 32 lower-case
 * hex characters. Strings are encoded as UTF-8 first; files are streamed in 8 KB chunks. Every
 * path returns null for null input or on failure instead of throwing.
 */
package com.belrebex.component.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public class Md5Util {

    public static String getStringMD5(String value) {
        if (value == null) {
            return null;
        }
        try {
            return getMD5(value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * MD5 of a string used as a file name in a cache folder.
     */
    public static String getStringPathMD5(String value) {
        return getStringMD5(value);
    }

    public static String getMD5(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            // getInstance returns a new MessageDigest on each call, so no digest state is shared
            // between threads.
            return toHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * MD5 of a file's content, or null when it cannot be read.
     */
    public static String getFileMD5(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into 0–255 so negative bytes print as two hex digits;
            // for example, -1 becomes ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
