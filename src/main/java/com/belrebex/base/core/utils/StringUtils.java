/*
 * Builds short avatar text from display names, gives an index letter for alphabetic grouping,
 * orders mixed Chinese, digit, letter and symbol strings, colors text ranges with foreground
 * spans, and does a few null- and blank-tolerant string checks. The methods are stateless and
 * share only the index placeholder and two precompiled letter patterns; getDefaultAvatarAlt and
 * compare defer Chinese detection to CommonUtils.isChinese, and compare breaks ties with isNum,
 * isChar, isSpecial and compareChar.
 */
package com.belrebex.base.core.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.Collator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

/**
 * 与String相关的一些有用的工具方法。
 */
public class StringUtils {

    /**
     * Returned by getAlpha for anything not starting with an ASCII letter; its code point is above
     * 'z', so it sorts after every letter group.
     */
    private final static char CHAR_POUND_SIGN = '☆';//用unicode大于zZ的字符代指#

    /**
     * Matches a whole string of letters, then whitespace, then more letters or spaces, i.e. at
     * least two Latin words.
     */
    private final static Pattern PATTERN_LETTER_AND_BLANK = Pattern.compile("[a-zA-Z]+[\\s]+[a-zA-Z\\s]+");
    private final static Pattern PATTERN_ONLY_LETTER = Pattern.compile("[a-zA-Z]+");

    /**
     * Null or empty input is returned unchanged. When the name has Chinese characters only those
     * are kept. Two or more Latin words give the first letters of the first two words ("John
     * Smith" gives "JS"), a single Latin word gives its first two letters ("Alice" gives "Al"),
     * and anything else gives the last two characters of the last whitespace-separated token.
     */
    public static String getDefaultAvatarAlt(String nameAlt) {
        if (TextUtils.isEmpty(nameAlt)) {
            return nameAlt;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nameAlt.length(); i++) {
            char item = nameAlt.charAt(i);
            if (CommonUtils.isChinese(item)) {
                sb.append(item);
            }
        }

        String alt = sb.toString();
        // No Chinese characters were found, so the whole original name goes through the Latin
        // rules below.
        if (TextUtils.isEmpty(alt)) {
            alt = nameAlt;
        }
        alt = alt.trim();
        Matcher m1 = PATTERN_LETTER_AND_BLANK.matcher(alt);
        if (m1.matches()) {
            // The pattern needs whitespace between letter runs, so after trim the split yields at
            // least two tokens and index 1 exists.
            String[] nameArrs = alt.split("\\s+");
            alt = nameArrs[0].substring(0, 1) + nameArrs[1].substring(0, 1);
        } else {
            Matcher m2 = PATTERN_ONLY_LETTER.matcher(alt);
            if (m2.matches()) {
                if (alt.length() > 2) {
                    alt = alt.substring(0, 2);
                }
            } else {
                String[] nameArrs = alt.split("\\s+");
                int len = nameArrs.length;
                if (len > 0) {
                    // An all-blank name trims to "", which splits into one empty token, so the
                    // result is "".
                    alt = nameArrs[len - 1];
                }
                if (alt.length() > 2) {
                    alt = alt.substring(alt.length() - 2, alt.length());
                }
            }
        }
        return alt;
    }

    public static char getAlpha(String str) {
        if (str == null) {
            return CHAR_POUND_SIGN;
        }
        if (str.length() == 0) {
            return CHAR_POUND_SIGN;
        }
        char c = str.charAt(0);
        // Only ASCII letters count; digits, Chinese and other scripts all map to the placeholder.
        if (!(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z')) {
            return CHAR_POUND_SIGN;
        } else if (c >= 'a') {
            return Character.toUpperCase(c);
        } else {
            return c;
        }
    }


    public static boolean isNull(String str){

        // Also treats the literal text "null" or "NULL" (after trimming) as null, but not mixed
        // case such as "Null".
        return (str == null || str.trim().length() == 0 || str.trim().equals("null") || str.trim().equals("NULL"));

    }


    /**
     * Returns true as soon as any char falls outside the ranges accepted by isEmojiCharacter, for
     * example control chars such as 0x1 or a surrogate half of a character beyond the Basic
     * Multilingual Plane. A null source throws.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }


    /**
     * Comparator order, checked position by position: digits, then letters (via compareChar), then
     * Chinese, then other symbols. Digits and symbols of the same class compare by char value. For
     * "a1" vs "a2" the letters tie and '1' - '2' returns -1.
     */
    public static int compare(String a, String b) {
        int minLen = Math.min(a.length(), b.length());
        boolean isChineseA = false;
        boolean isChineseB = false;
        for (int i = 0; i < minLen; i++) {
            char aChar = a.charAt(i);
            char bChar = b.charAt(i);
            isChineseA = CommonUtils.isChinese(aChar);
            isChineseB = CommonUtils.isChinese(bChar);
            if (isChineseA && !isChineseB) {
                if (isSpecial(bChar)) {
                    return -1;
                } else {
                    return 1;
                }
            } else if (!isChineseA && isChineseB) {
                if (isSpecial(aChar)) {
                    return 1;
                } else {
                    return -1;
                }
            } else if (!isChineseA && !isChineseB) {
                if (isNum(aChar)) {
                    if (!isNum(bChar)) {
                        return -1;
                    } else {
                        int c = aChar - bChar;
                        if (c != 0) {
                            return c;
                        }
                    }
                } else if (isChar(aChar)) {
                    if (isNum(bChar)) {
                        return 1;
                    } else if (!isChar(bChar)) {
                        return -1;
                    }

                    if (compareChar(aChar, bChar) != 0) {
                        return compareChar(aChar, bChar);
                    }
                } else if (isSpecial(aChar)) {
                    if (!isSpecial(bChar)) {
                        return 1;
                    } else {
                        int c = aChar - bChar;
                        if (c != 0) {
                            return c;
                        }
                    }
                }
            } else {
                // Both chars are Chinese, so the rest of the ordering is left to the locale
                // Collator over the whole strings.
                break;
            }
        }
        // The flags hold the last pair examined, or false when either string is empty. If that
        // pair was non-Chinese, every checked position tied, so the shorter string sorts first:
        // "ab" before "abc".
        if (!isChineseA && !isChineseB) {
            return a.length() - b.length();
        } else {
            return Collator.getInstance().compare(a, b);
        }
    }

    private static boolean isSpecial(char c) {
        return !(isNum(c) || isChar(c));
    }

    private static boolean isNum(char c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isChar(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     * Orders letters case-insensitively with uppercase first on ties. For 'a' (97) and 'B' (66),
     * 97 shifts to 65, which is below 66, so b - a = -31 and 'a' sorts before 'B'. For 'a' and 'A'
     * it returns 32, putting 'A' first.
     */
    private static int compareChar(char a, char b) {
        int maxChar;
        int minChar;

        maxChar = a >= b ? a : b;

        minChar = a < b ? a : b;

        // True only when one letter is lowercase and the other uppercase; subtracting 32 maps the
        // lowercase one onto its uppercase code.
        if (maxChar > 90 && minChar < 97) {

            maxChar -= 32;

            if (maxChar >= minChar) {

                return a - b;
            } else {

                return b - a;
            }
        } else {
            return a - b;
        }
    }

    /**
     * Colors [0, start1) with color1 and the rest with color2; start1 must lie within
     * 0..input.length().
     */
    public static CharSequence colorString(String input, int start1,
                                           int color1, int color2) {
        SpannableStringBuilder style = new SpannableStringBuilder(input);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(color1);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);


        style.setSpan(foregroundColorSpan1, 0, start1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(foregroundColorSpan2, start1, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }

    /**
     * Colors [0, start1) and [end1, length) with color1 and [start1, end1) with color2; needs 0 <=
     * start1 <= end1 <= input.length().
     */
    public static CharSequence colorString(String input, int start1, int end1,
                                           int color1, int color2) {
        SpannableStringBuilder style = new SpannableStringBuilder(input);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(color1);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);


        style.setSpan(foregroundColorSpan1, 0, start1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(foregroundColorSpan2, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 同一个span对象只能占一个区间，尾部需要新的span
        style.setSpan(new ForegroundColorSpan(color1), end1, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }

    /**
     * Same ranges as the five-argument version, but the tail after end1 gets color3.
     */
    public static CharSequence colorString(String input, int start1, int end1,
                                           int color1, int color2, int color3) {
        SpannableStringBuilder style = new SpannableStringBuilder(input);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(color1);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);

        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(color3);


        style.setSpan(foregroundColorSpan1, 0, start1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(foregroundColorSpan2, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(foregroundColorSpan3, end1, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }


    /**
     * Whitespace-only strings count as empty as well as null and "".
     */
    public static boolean isEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return TextUtils.isEmpty(value.trim());
    }

    /**
     * Null and "" are treated as equal to each other; otherwise plain case-sensitive equality.
     */
    public static boolean equals(String a, String b) {

        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }

        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return false;
        }

        return a.equals(b);
    }

    /**
     * An empty search string gives false here, unlike String.contains. Lowercasing uses the
     * default locale.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(searchStr)) {
            return false;
        }
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    /**
     * Header values are stored as Strings. When a name repeats, the later put overwrites, so only
     * the last value of that name is kept.
     */
    public static Map<String,Object> toMap(Headers headers) {
        Map<String,Object> result = new HashMap<>();
        int size = headers.size();
        for (int i = 0;i < size;i ++){
            result.put(headers.name(i),headers.value(i));
        }
        return result;
    }
}
