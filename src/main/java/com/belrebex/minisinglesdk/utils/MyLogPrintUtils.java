/*
 * Provides release-print methods whose bodies are empty, so every call does nothing.
 */
package com.belrebex.minisinglesdk.utils;

/**
 * 类的作用：输出工具类
 */
public class MyLogPrintUtils {

    public static void releasePrint(String content) {
    }

    public static void releasePrint(String tag, String content) {
    }
}
