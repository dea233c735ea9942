package com.huawei.hwrouter.audiorouter;

/**
 * Receives the audio router's log lines.
 */
public interface IAudioRouterLogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
