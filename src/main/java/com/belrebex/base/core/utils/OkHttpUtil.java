/*
 * Keeps two lazily built, process-wide OkHttpClient instances, each created once under
 * double-checked locking on the class; the file client is derived from the simple one.
 */
package com.belrebex.base.core.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 共享的 OkHttpClient
 */
public class OkHttpUtil {

    private static volatile OkHttpClient sSimpleClient;
    private static volatile OkHttpClient sFileClient;

    /**
     * 普通请求
     */
    public static OkHttpClient getSimpleClient() {
        if (sSimpleClient == null) {
            synchronized (OkHttpUtil.class) {
                if (sSimpleClient == null) {
                    // 15 s to connect, 30 s for each read or write.
                    sSimpleClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sSimpleClient;
    }

    /**
     * 文件上传下载, 读写超时更长
     */
    public static OkHttpClient getFileClient() {
        if (sFileClient == null) {
            synchronized (OkHttpUtil.class) {
                if (sFileClient == null) {
                    // newBuilder shares the simple client's connection pool and dispatcher and
                    // keeps its 15 s connect timeout, raising only read and write to 5 minutes;
                    // calling getSimpleClient inside this lock works because Java monitors are
                    // reentrant.
                    sFileClient = getSimpleClient().newBuilder()
                            .readTimeout(5, TimeUnit.MINUTES)
                            .writeTimeout(5, TimeUnit.MINUTES)
                            .build();
                }
            }
        }
        return sFileClient;
    }
}
