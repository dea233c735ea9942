package com.huawei.hwmconf.presentation.util;

public class MediaUtil {
    private static MediaUtil instance;

    public static synchronized MediaUtil getInstance() {
        if (instance == null) {
            instance = new MediaUtil();
        }
        return instance;
    }

    public Object stopPlayer() {
        return null;
    }

    public Object initPlayer(boolean value) {
        return null;
    }
}
