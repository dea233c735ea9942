package com.huawei.media.data;

/**
 * Hands the data conference engine's log lines to the listener the app sets.
 */
public final class TupLogUtil {
    private static final TupLogUtil INSTANCE = new TupLogUtil();

    private OnLogPrintUIListener listener;

    private TupLogUtil() {
    }

    public static TupLogUtil getInstance() {
        return INSTANCE;
    }

    public void setLogPrintListener(OnLogPrintUIListener listener) {
        this.listener = listener;
    }
}
