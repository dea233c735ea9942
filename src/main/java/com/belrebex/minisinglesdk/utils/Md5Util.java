/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lowercase hex, or an empty string for null
 * input or failure.
 */
package com.belrebex.minisinglesdk.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class Md5Util {

    /**
     * 字符串的 md5，32 位小写十六进制
     */
    public static String getStringMD5(String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, and %02x keeps
                // leading zeros, so the output has 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
