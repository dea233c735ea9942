package com.huawei.rtc.utils;

/**
 * Reads values out of the tagged text the native engine reports ("<tag>value</tag>").
 */
public final class HRTCParser {
    private HRTCParser() {
    }

    /**
     * The text between begin and end, or defaultValue when either is missing.
     */
    public static String findStringElement(String content, String begin, String end, String defaultValue) {
        if (content == null || begin == null || end == null) {
            return defaultValue;
        }
        int start = content.indexOf(begin);
        if (start < 0) {
            return defaultValue;
        }
        start += begin.length();
        int stop = content.indexOf(end, start);
        if (stop < 0) {
            return defaultValue;
        }
        return content.substring(start, stop);
    }

    public static int stringToInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    public static long stringToLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }
}
