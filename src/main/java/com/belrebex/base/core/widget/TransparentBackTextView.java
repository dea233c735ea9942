/*
 * Text view that routes construction and every setTextColor(int) call through the private
 * setBgColor hook.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TransparentBackTextView extends AppCompatTextView {

    public TransparentBackTextView(Context context) {
        this(context, null);
    }

    public TransparentBackTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransparentBackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBgColor();
    }

    /**
     * The hook runs after each colour change, so anything it does sees the new text colour.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        setBgColor();
    }

    private void setBgColor() {
    }
}
