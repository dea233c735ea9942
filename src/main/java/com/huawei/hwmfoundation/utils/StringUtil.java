package com.huawei.hwmfoundation.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String helpers of the meeting layer. The format* methods that take names, ids, addresses or
 * numbers hide most of the value so that it can go into logs.
 */
public final class StringUtil {
    private static final String MASK = "****";

    private static final int MAX_CONTENT_LENGTH = 10;

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private static final Pattern DIGITS = Pattern.compile("^[0-9]+$");

    private StringUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Empty, or the text "null" that a missing value sometimes arrives as.
     */
    public static boolean isEmptyOrNullStr(String str) {
        return isEmpty(str) || "null".equalsIgnoreCase(str);
    }

    /**
     * Keeps the first and last three characters of a value for the log.
     */
    public static String formatString(String str) {
        if (isEmpty(str)) {
            return "";
        }
        if (str.length() <= 6) {
            return MASK;
        }
        return str.substring(0, 3) + MASK + str.substring(str.length() - 3);
    }

    /**
     * Keeps the first character of a name for the log.
     */
    public static String formatName(String name) {
        if (isEmpty(name)) {
            return "";
        }
        return name.substring(0, 1) + MASK;
    }

    public static String formatPhoneNum(String phoneNum) {
        return formatString(phoneNum);
    }

    public static String formatSignature(String signature) {
        return formatString(signature);
    }

    /**
     * Keeps the first and last part of an IPv4 address for the log.
     */
    public static String formatIp(String ip) {
        if (isEmpty(ip)) {
            return "";
        }
        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            return formatString(ip);
        }
        return parts[0] + ".*.*." + parts[3];
    }

    /**
     * Shortens a long name shown in a tip, ending it with "...".
     */
    public static String formatContent(String content) {
        if (isEmpty(content)) {
            return "";
        }
        if (content.length() <= MAX_CONTENT_LENGTH) {
            return content;
        }
        return content.substring(0, MAX_CONTENT_LENGTH) + "...";
    }

    /**
     * Groups a numeric meeting id for reading, as 3-3-rest digits ("123 456 7890"); other text is
     * left as it is.
     */
    public static String formatConfId(String confId) {
        if (isEmpty(confId) || !DIGITS.matcher(confId).matches() || confId.length() <= 6) {
            return confId == null ? "" : confId;
        }
        return confId.substring(0, 3) + " " + confId.substring(3, 6) + " " + confId.substring(6);
    }

    public static boolean checkEmail(String email) {
        return !isEmpty(email) && EMAIL.matcher(email).matches();
    }

    public static boolean onlyContainNum(String str) {
        return !isEmpty(str) && DIGITS.matcher(str).matches();
    }

    /**
     * Drops spaces, dashes and brackets that address books put into phone numbers.
     */
    public static String trimPhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        return number.replaceAll("[\\s\\-()]", "");
    }

    public static boolean isChineseCountryCode(String countryCode) {
        return "+86".equals(countryCode) || "86".equals(countryCode) || "0086".equals(countryCode);
    }

    /**
     * An 11-digit number starting with 1 under the Chinese country code.
     */
    public static boolean isChinesePhoneNumber(String countryCode, String number) {
        return isChineseCountryCode(countryCode) && number != null && number.matches("^1[0-9]{10}$");
    }

    public static int stringToInt(String str, int defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long string2Long(String str, long defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Splits a list of addresses separated by ";" or ",".
     */
    public static String[] splitString(String str) {
        if (isEmpty(str)) {
            return new String[0];
        }
        return str.split("[;,]");
    }

    /**
     * The int between begin and end in the text, or defaultValue.
     */
    public static int findIntElement(String content, String begin, String end, int defaultValue) {
        if (TextUtils.isEmpty(content) || begin == null || end == null) {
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
        return stringToInt(content.substring(start, stop), defaultValue);
    }
}
