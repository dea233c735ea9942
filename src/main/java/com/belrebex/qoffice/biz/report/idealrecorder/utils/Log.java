package com.belrebex.qoffice.biz.report.idealrecorder.utils;

/**
 * The recorder's log: hands each line on to android.util.Log.
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
