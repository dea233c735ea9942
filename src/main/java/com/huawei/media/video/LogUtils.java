package com.huawei.media.video;

/**
 * Where the video engine's Java side sends its log lines.
 */
public final class LogUtils {
    /**
     * Receives the video engine's log lines.
     */
    public interface Logger {
        void d(String tag, String msg);

        void i(String tag, String msg);

        void e(String tag, String msg);
    }

    private static Logger logger;

    private LogUtils() {
    }

    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }
}
