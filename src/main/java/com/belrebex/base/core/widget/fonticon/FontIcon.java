/*
 * Text view that draws its text with an icon font from the app's assets; the face is loaded once
 * into a static field shared by all instances, and retried when loading failed.
 */
package com.belrebex.base.core.widget.fonticon;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belrebex.component.ApplicationContext;

public class FontIcon extends AppCompatTextView {

    private static Typeface typeface;

    public static Typeface getFace() {
        // A cached DEFAULT marks a failed load, so loading is tried again on the next call.
        if (typeface == null || typeface == Typeface.DEFAULT) {
            typeface = loadTypeface();
        }
        return typeface;
    }

    private static Typeface loadTypeface() {
        try {
            // Needs ApplicationContext to have been set first.
            return Typeface.createFromAsset(ApplicationContext.getInstance().getAssets(), "fonts/iconfont.ttf");
        } catch (Throwable e) {
            // Any failure yields Typeface.DEFAULT, which getFace reads as not loaded.
            return Typeface.DEFAULT;
        }
    }

    public FontIcon(Context context) {
        this(context, null);
    }

    public FontIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it replaces any typeface applied from attributes.
        setTypeface(getFace());
        setIncludeFontPadding(true);
    }
}
