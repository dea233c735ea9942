/*
 * Implementations turn text holding emotion codes into either a plain String or a styled
 * SpannableString.
 */
package com.huawei.hwmchat.util;

public interface EmotionParser {
    String parseEmotionToCN(CharSequence source);

    android.text.SpannableString parseEmotion(CharSequence source);
}
