package com.huawei.hwmchat.util;

public class EmotionParseUtil {
    public static int TextItem = 0;

    public static java.util.List parseEmotionList(String str) {
        return null;
    }

}
