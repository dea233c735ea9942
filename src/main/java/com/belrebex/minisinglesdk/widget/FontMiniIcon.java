/*
 * Holds one shared icon-font typeface and applies it to text views. getFace loads
 * fonts/iconfont.ttf from the assets of MiniSdk's context on first use and caches it; FileIcon
 * draws with it too.
 */
package com.belrebex.minisinglesdk.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belrebex.minisinglesdk.config.MiniSdk;

public class FontMiniIcon extends AppCompatTextView {

    private static Typeface typeface;

    public static Typeface getFace() {
        // A cached DEFAULT marks a failed load, so each call retries the asset until one succeeds.
        if (typeface == null || typeface == Typeface.DEFAULT) {
            typeface = loadTypeface();
        }
        return typeface;
    }

    private static Typeface loadTypeface() {
        try {
            return Typeface.createFromAsset(MiniSdk.getContext().getAssets(), "fonts/iconfont.ttf");
        } catch (Throwable e) {
            return Typeface.DEFAULT;
        }
    }


    public FontMiniIcon(Context context) {
        this(context, null);
    }

    public FontMiniIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontMiniIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getFace());
        setIncludeFontPadding(true);
    }

}
