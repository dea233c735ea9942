package com.huawei.media.video;

/**
 * Which JNI the video engine talks to: 0 for RTC, 1 for TUP.
 */
public final class JNIBridge {
    private static int jniType;

    private JNIBridge() {
    }

    public static void setJniType(int type) {
        jniType = type;
    }
}
