/*
 * Splits text into emotion-code and plain-text pieces in their original order, finding codes with
 * SpannableStringParser.EMOTION_PATTERN.
 */
package com.huawei.hwmchat.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 把文本切分为表情码和普通文字两种片段，按原顺序排列
 */
public class EmotionParseUtil {

    public static List<TextItem> parseEmotionList(String str) {
        List<TextItem> items = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (TextUtils.isEmpty(str)) {
            return items;
        }
        Matcher matcher = SpannableStringParser.EMOTION_PATTERN.matcher(str);
        int last = 0;
        // Text before each match becomes a plain item, and adjacent codes produce no empty item
        // between them. Example: if code C matches in "ab" + C + "d", the items are "ab", C, "d".
        while (matcher.find()) {
            if (matcher.start() > last) {
                items.add(new TextItem(false, str.substring(last, matcher.start())));
            }
            items.add(new TextItem(true, matcher.group()));
            last = matcher.end();
        }
        // Text after the last match, or the whole string when nothing matched, becomes the final
        // plain item.
        if (last < str.length()) {
            items.add(new TextItem(false, str.substring(last)));
        }
        return items;
    }

    /**
     * 一段文字：isFace表示是表情码
     */
    public static class TextItem {
        public boolean isFace;

        public CharSequence text;

        public TextItem(boolean isFace, CharSequence text) {
            this.isFace = isFace;
            this.text = text;
        }
    }
}
