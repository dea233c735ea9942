package com.huawei.hwmbiz.util;

public class VersionUtils {
    public enum Result {
        INCOMPARABLE(0),
        LESS(1),
        GREATER(2);

        private final int value;

        Result(int value) {
            this.value = value;
        }
    }

    public static Object parseVersion(String str) {
        return null;
    }

    public static com.huawei.hwmbiz.util.VersionUtils.Result compareVersion(Object obj, Object obj2) {
        return null;
    }

}
