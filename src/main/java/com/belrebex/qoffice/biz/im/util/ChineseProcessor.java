/*
 * Uses regular expressions over the CJK range U+4E00–U+9FA5 to test whether a string has such a
 * character, whether it has a run of a given length, and how many it has. Each method compiles its
 * own pattern on every call and scans with find.
 */
package com.belrebex.qoffice.biz.im.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 中文处理
 */
public class ChineseProcessor {

    /**
     * @param string
     * 要检查的字符串
     * @return 含有中文返回 true
     */
    public static boolean isHasChinese(String string) {
        String regex = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * @param string
     * 要检查的字符串
     * @param count
     * 中文个数
     * @return 含有连续count个中文返回 true
     */
    public static boolean isHasContinuousChinese(String string, int count) {
        String unit = "[\u4e00-\u9fa5]";
        String regex = unit;
        // Repeats the single-character class so the pattern needs count characters in a row: count
        // 3 builds three classes back to back, while count 1 or less keeps one class and behaves
        // like isHasChinese.
        for (int i = 0; i < count - 1; i++) {
            regex = regex + unit;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * @param string
     * 要检查的字符串
     * @return 中文个数
     */
    public static int getChineseCount(String string) {
        String regex = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(string);
        int count = 0;
        // Each find resumes after the last match, and each match is one character, so "a中b文"
        // counts 2.
        while (matcher.find()) {
            count++;
        }
        return count;
    }
}
