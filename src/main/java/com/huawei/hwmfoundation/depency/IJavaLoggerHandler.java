package com.huawei.hwmfoundation.depency;

/**
 * Receives the Java-side log lines of the meeting SDK; c is for user clicks and j for JSON.
 */
public interface IJavaLoggerHandler {
    void v(String type, String info);

    void d(String type, String info);

    void i(String type, String info);

    void c(String type, String info);

    void w(String type, String info);

    void e(String type, String info);

    void j(String type, String info);
}
