package com.huawei.media.audio;

import android.content.Context;

/**
 * Android audio device of the media engine: which JNI the engine uses (0 RTC, 1 TUP) and the
 * context it opens the audio device with.
 */
public final class AudioDeviceAndroid {
    private static int jniType;

    private static Context context;

    private AudioDeviceAndroid() {
    }

    public static void setJniType(int type) {
        jniType = type;
    }

    public static void SetContext(Context ctx) {
        context = ctx;
    }
}
