/*
 * Edit text that sets its typeface from fonts/geek.ttf in the app assets at construction,
 * whichever constructor is used.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.belrebex.component.ApplicationContext;

public class GeekEditText extends AppCompatEditText {

    /**
     * Loaded once for all instances of this class and also exposed to the package through getFace.
     * A DEFAULT value here means the load failed, and the next getFace call retries it.
     */
    private static Typeface typeface;

    public GeekEditText(Context context) {
        super(context);
        init();
    }

    public GeekEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GeekEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
     * Any Throwable while reading the asset, such as a missing file, yields Typeface.DEFAULT
     * instead of failing the view's construction.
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
