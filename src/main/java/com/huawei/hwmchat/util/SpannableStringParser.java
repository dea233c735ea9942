/*
 * Finds URL and emotion-code matches in chat text and runs a staged span pipeline over messages.
 * The static getTags helper runs a compiled pattern over the text and turns each match into a Tag
 * holding its start, exclusive end and matched text. isSingleUrl uses it with URL_PATTERN and
 * getLastEmotion with EMOTION_PATTERN. parseSpan parses emotions, records the ranges of the
 * resulting EmotionImageSpan spans in a shared Tag list, then passes that list and the text
 * through the URL and number stages in that order, falling back to the plain source when the
 * result is null.
 */
package com.huawei.hwmchat.util;

import android.text.SpannableString;
import android.text.TextUtils;

import com.huawei.hwmchat.view.widget.EmotionImageSpan;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableStringParser implements EmotionParser {
    private static final String TAG = SpannableStringParser.class.getSimpleName();

    private static final String URL_RE = "(http://|https://|ftp://|www\\.)"
            + "[\\w$\\-_+*'=\\|\\/\\\\(){}\\[\\]^%@&#~,:;.!?]{2,}"
            + "[\\w$\\-_+*=\\|\\/\\\\({^%@&#~]";

    private static final Pattern URL_PATTERN = Pattern.compile(URL_RE, Pattern.CASE_INSENSITIVE);

    /**
     * One code from the fixed list, each starting with "/", optionally preceded by any number of
     * U+2060 characters, which become part of the matched text.
     */
    private static final String EMOTION_RE = "(\\u2060)*(/:D|/:\\)|/:\\*|/:8|/D~|/\\-\\(|/\\-O|/:\\$|/YD|/;\\)|/;P|/:!|/:0|/GB|/:S|/:\\?|/:Z|/88|/SX|/TY|/OT|/NM|/\\:X|/DR|/:<|/ZB|/BH|/HL|/XS|/YH|/KI|/DX|/KF|/KL|/LW|/PG|/XG|/CF|/TQ|/DH|/\\*\\*|/@@|/:\\{|/FN|/0\\(|/;>|/FD|/ZC|/JC|/ZK|/:\\(|/LH|/SK|/\\$D|/CY|/\\%S|/LO|/PI|/DB|/MO|/YY|/FF|/ZG|/;I|/XY|/MA|/GO|/\\%@|/ZD|/SU|/MI|/BO|/GI|/DS|/YS|/DY|/SZ|/DP|/KB|/NL|/SA|/GZ|/OK|/WS|/SL|/JB|/JJ|/LP|/XL|/BS|/PT|/TS|/LI|/KJ|/SW|/WY|/HH|/WL|/JX|/JZ|/ZM|/YE|/GH|/HS|/QZ|/QU|/LU|/BQ|/:\\\\)";

    static final Pattern EMOTION_PATTERN = Pattern.compile(EMOTION_RE);

    public SpannableStringParser() {
        this(true, false);
    }

    public SpannableStringParser(boolean linkify) {
        this(linkify, false);
    }

    public SpannableStringParser(boolean linkify, boolean isSanitizeHtml) {
    }

    /**
     * Null for null or empty input, otherwise a possibly empty list of non-overlapping matches in
     * text order, each with an exclusive end as given by Matcher.end.
     */
    private static List<Tag> getTags(CharSequence openingTag, Pattern pattern) {
        List<Tag> tags = new ArrayList();
        if (openingTag != null && openingTag.length() != 0) {
            Matcher m = pattern.matcher(openingTag);
            String str = openingTag.toString();

            while(m.find()) {
                int start = m.start();
                int end = m.end();
                Tag tag = new Tag();
                tag.setIndexBegin(start);
                tag.setIndexEnd(end);
                tag.setTagStr(str.length() > 0 ? str.substring(start, end) : str);
                tags.add(tag);
            }

            return tags;
        } else {
            return null;
        }
    }

    public CharSequence parseSpan(String source, boolean isKeepEmoji) {
        return this.parseSpan(source, isKeepEmoji, false);
    }

    /**
     * isLinkify is passed to parseUrl and parseNumber as their linkify flag.
     */
    public CharSequence parseSpan(String source, boolean isKeepEmoji, boolean isLinkify) {
        // Null or empty input comes back unchanged, so a null source yields null.
        if (TextUtils.isEmpty(source)) {
            return source;
        } else {
            SpannableString returnStr = null;
            // Filled with the emotion span ranges first, so the URL and number stages receive them
            // along with the text.
            List<Tag> listTags = new ArrayList();

            try {
                returnStr = this.parseEmotion(source);
                this.collectTag(returnStr, listTags, EmotionImageSpan.class);
                returnStr = this.parseUrl(returnStr, source, isLinkify, listTags);
                returnStr = this.parseNumber(returnStr, source, isLinkify, listTags);
            } catch (Exception e) {
                // Whatever the stages produced before the exception is kept, and the source is
                // used if that is null.
                HCLog.e(TAG, " ");
            }

            return returnStr != null ? returnStr : source;
        }
    }

    /**
     * Adds one Tag per span of the given class with its start and end; tagStr stays null, and a
     * null or empty string adds nothing.
     */
    private void collectTag(SpannableString spannableString, List<Tag> listTags, Class<?> clazz) {
        if (spannableString != null && spannableString.length() != 0) {
            Object[] spans = spannableString.getSpans(0, spannableString.length() - 1, clazz);
            if (spans != null && spans.length > 0) {
                int length = spans.length;

                for(int i = 0; i < length; ++i) {
                    Object span = spans[i];
                    Tag tag1 = new Tag();
                    tag1.setIndexBegin(spannableString.getSpanStart(span));
                    tag1.setIndexEnd(spannableString.getSpanEnd(span));
                    listTags.add(tag1);
                }
            }

        }
    }

    private SpannableString parseUrl(SpannableString returnStr, String source, boolean isLinkify, List<Tag> listTags) {
        return returnStr;
    }

    private SpannableString parseNumber(SpannableString returnStr, String source, boolean isLinkify, List<Tag> listTags) {
        return returnStr;
    }

    public SpannableString parseEmotionSpan(CharSequence source) {
        return null;
    }

    /**
     * TextUtils.isEmpty also covers null, so either case falls back to String.valueOf(source).
     */
    public String getContent(CharSequence source) {
        String strContent = this.parseEmotionToCN(source);
        return !TextUtils.isEmpty(strContent) ? strContent : String.valueOf(source);
    }

    @Override
    public String parseEmotionToCN(CharSequence source) {
        return parseEmojiToCN(source);
    }

    public static String parseEmojiToCN(CharSequence source) {
        return "";
    }

    @Override
    public SpannableString parseEmotion(CharSequence source) {
        return null;
    }

    public boolean isSingleUrl(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        } else {
            List<Tag> listTags = getTags(source, URL_PATTERN);
            if (listTags == null) {
                return false;
            } else if (listTags.size() == 1) {
                Tag tag = listTags.get(0);
                return tag.getIndexBegin() == 0 && source.length() == tag.getIndexEnd();
            } else {
                return false;
            }
        }
    }

    public String getLastEmotion(String source) {
        // For "hi/:D/88" the matches are "/:D" and "/88", so "/88" is returned; any leading U+2060
        // run is included, and null means no match or empty input.
        List<Tag> tags = getTags(source, EMOTION_PATTERN);
        if (tags != null && !tags.isEmpty()) {
            Tag tag = tags.get(tags.size() - 1);
            return tag.getTagStr();
        } else {
            return null;
        }
    }

    /**
     * Range of one match or span; indexEnd is exclusive and only getTags fills tagStr.
     */
    private static class Tag {
        int indexBegin;
        int indexEnd;
        String tagStr;

        Tag() {
        }

        public int getIndexBegin() {
            return this.indexBegin;
        }

        public void setIndexBegin(int indexBegin) {
            this.indexBegin = indexBegin;
        }

        public int getIndexEnd() {
            return this.indexEnd;
        }

        public void setIndexEnd(int indexEnd) {
            this.indexEnd = indexEnd;
        }

        public String getTagStr() {
            return this.tagStr;
        }

        public void setTagStr(String tagStr) {
            this.tagStr = tagStr;
        }
    }
}
