/*
 * A plain ImageSpan subtype holding the drawable it is given, which is drawn in place of the
 * spanned text.
 */
package com.huawei.hwmchat.view.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 聊天文本中的表情图片
 */
public class EmotionImageSpan extends ImageSpan {
    public EmotionImageSpan(Drawable drawable) {
        super(drawable);
    }
}
