package com.huawei.hwmconf.sdk;

import android.content.Context;

import java.io.File;

/**
 * Settings of the data conference: where its log goes, where the annotation resources are
 * unpacked, and the frame rate screen sharing sends at.
 */
public class ConfConfig {
    private static final int SCREEN_SHARE_FRAME_RATE = 10;

    private static String dataConfLogPath;

    public static void setDataConfLogPath(String path) {
        dataConfLogPath = path;
    }

    public static String getDataConfLogPath() {
        return dataConfLogPath;
    }

    /**
     * The folder in the app's files directory that AnnoRes.zip is unpacked into.
     */
    public static String getAnnotateResourcePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "annotation";
    }

    public static int getScreenShareFrameRate() {
        return SCREEN_SHARE_FRAME_RATE;
    }
}
