/*
 * Returns the source file's absolute path unchanged, or an empty path for null; appId is ignored.
 */
package com.belrebex.minisinglesdk.utils;

import java.io.File;

/**
 * 小程序包的解密入口。此构建不带解密密钥，也不做解密：包按原样交给解压。
 */
public class AESUtils {

    /**
     * @return 供解压的文件路径
     */
    public static String decryptResultFile(File srcFile, String appId) {
        return srcFile == null ? "" : srcFile.getAbsolutePath();
    }
}
