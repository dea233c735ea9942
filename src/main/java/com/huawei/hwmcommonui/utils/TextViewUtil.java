/*
 * Text-fitting helpers for TextView. ellipsizeEmoji waits until the view is laid out and shown
 * before ellipsizing. dealMaxWidthAndTextWordWrap measures text at a fixed 16sp, using
 * getTextWidth, to choose between one line at full width and two ellipsized lines. limitTextLength
 * cuts a string by a width count in which non-ASCII characters weigh two.
 */
package com.huawei.hwmcommonui.utils;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.mapp.hccommonui.R;

public class TextViewUtil {

    /**
     * Size in sp used to measure text in dealMaxWidthAndTextWordWrap, independent of the view's
     * own text size.
     */
    private static final int MAX_TEXT_SIZE = 16;

    /**
     * 处理字符串过长溢出问题
     *
     * @param textView 文本
     * @param text 文字
     */
    public static void ellipsizeEmoji(TextView textView, String text) {
        // An earlier call's listener on this view is removed first. Empty text needs no listener.
        // Otherwise the listener stays registered until the view is shown, because width is only
        // known at layout time.
        Object earlier = textView.getTag(R.id.hwmconf_ellipsize_emoji_listener);
        if (earlier instanceof ViewTreeObserver.OnPreDrawListener) {
            textView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) earlier);
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Returning true while the view is hidden lets the frame draw and keeps the
                // listener for a later pass, when the view has a real width.
                if (!textView.isShown()) {
                    return true;
                }
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                // The width budget spans all allowed lines: a 300 px view with 20 px padding on
                // each side and maxLines 2 gives (300-40)*2 = 520 px for TextUtils.ellipsize.
                int lines = Math.max(textView.getMaxLines(), 1);
                // 获得可以显示文字的总宽度
                int avaiWidth = (textView.getWidth() - textView.getCompoundPaddingLeft()
                        - textView.getCompoundPaddingRight())
                        * lines;
                // 获取ellipsize过后的文字
                CharSequence ellipsizeStr = TextUtils.ellipsize(text, textView.getPaint(), avaiWidth,
                        textView.getEllipsize());

                // Returning false cancels this draw so the shortened text appears on the next
                // pass. The equality check avoids resetting text that already fits.
                if (!TextUtils.isEmpty(ellipsizeStr) && !ellipsizeStr.equals(textView.getText())) {
                    textView.setText(ellipsizeStr);
                    return false;
                }
                return true;
            }
        };
        // The tag lets the next call find and remove this listener.
        textView.setTag(R.id.hwmconf_ellipsize_emoji_listener, listener);
        textView.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    /**
     * 获取文字长度
     *
     * @param content 内容
     * @param textSize 文字大小
     * @return 宽度
     */
    public static int getTextWidth(String content, float textSize) {
        int width = 0;
        if (!TextUtils.isEmpty(content)) {
            TextPaint paint = new TextPaint();
            paint.setTextSize(textSize);
            // The desired width is a float and is truncated to int; null or empty content yields
            // 0.
            width = (int) Layout.getDesiredWidth(content, paint);
        }

        return width;
    }

    /**
     * Textview宽度和文字撑开方式设置
     *
     * @param textView view
     * @param text 文字
     * @param maxWidth 宽度
     * @param context 上下文
     * @return 宽度
     */
    public static int dealMaxWidthAndTextWordWrap(TextView textView, String text, int maxWidth, Context context) {
        textView.setMaxWidth(maxWidth);
        int textWidth = getTextWidth(text, TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, MAX_TEXT_SIZE, context.getResources().getDisplayMetrics()));
        // Example: maxWidth 200 and a measured 260 set two lines with an end ellipsis and return
        // 200. Text that fits leaves maxLines and ellipsize as they were and returns its own
        // width.
        if (textWidth > maxWidth) {
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textWidth = maxWidth;
        }
        textView.setText(text);
        return textWidth;
    }

    /**
     * 限制文本长度
     *
     * @param content 内容
     * @param length 长度
     * @return 内容
     */
    public static String limitTextLength(String content, int length) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        int textLength = 0;
        int destIndex = 0;
        // ASCII (below 128) costs 1 unit and any other char costs 2. destIndex marks where the
        // running count reaches the limit, or where a two-unit char passes it by one, in which
        // case that char is kept.
        for (int index = 0; index < content.length(); index++) {
            char decodeChar = content.charAt(index);
            if (decodeChar < 128) {
                textLength += 1;
            } else {
                textLength += 2;
            }

            if (length == textLength || (decodeChar >= 128 && length + 1 == textLength)) {
                destIndex = index;
            }
        }

        // Trace with length 3: "ab中文" counts 1, 2, 4, 6. At 中 the count is 4 = 3+1, so destIndex
        // is 2 and "ab中" is returned. With length 2, "中文" hits 2 at index 0 and "中" is returned.
        if(textLength <= length){
            return content;
        }
        return content.substring(0, destIndex + 1);
    }
}
