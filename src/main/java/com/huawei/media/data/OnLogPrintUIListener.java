package com.huawei.media.data;

/**
 * Receives the data conference engine's log lines.
 */
public interface OnLogPrintUIListener {
    void d(String tag, String info);

    void i(String tag, String info);

    void e(String tag, String info);

    void w(String tag, String info);
}
