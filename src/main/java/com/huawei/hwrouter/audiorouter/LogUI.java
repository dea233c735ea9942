package com.huawei.hwrouter.audiorouter;

/**
 * Sends the audio router's log lines to the logger the app registers.
 */
final class LogUI {
    private static IAudioRouterLogger logger;

    private LogUI() {
    }

    static void init(IAudioRouterLogger audioRouterLogger) {
        logger = audioRouterLogger;
    }

    static void i(String tag, String msg) {
        if (logger != null) {
            logger.i(tag, msg);
        }
    }

    static void e(String tag, String msg) {
        if (logger != null) {
            logger.e(tag, msg);
        }
    }
}
