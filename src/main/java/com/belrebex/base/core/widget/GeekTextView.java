/*
 * Text view that applies fonts/geek.ttf at construction from every constructor. It keeps its own
 * static cache, separate from GeekEditText's, so the font file is loaded once for each of the two
 * classes.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belrebex.component.ApplicationContext;

public class GeekTextView extends AppCompatTextView {

    /**
     * Null until the first view is built; it holds Typeface.DEFAULT after a failed load, which
     * makes getFace try again.
     */
    private static Typeface typeface;

    public GeekTextView(Context context) {
        super(context);
        init();
    }

    public GeekTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GeekTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(getFace());
    }

    static Typeface getFace() {
        if (typeface == null || typeface == Typeface.DEFAULT) {
            typeface = loadTypeface();
        }

        return typeface;
    }

    /**
     * Reads the asset through ApplicationContext rather than the view's own context. Any failure
     * falls back to DEFAULT.
     */
    private static Typeface loadTypeface() {
        try {
            return Typeface.createFromAsset(ApplicationContext.getInstance().getAssets(), "fonts/geek.ttf");
        } catch (Throwable ignored) {
            // in case of crash, at least things will be default
            return Typeface.DEFAULT;
        }
    }
}
