/*
 * Adds no behavior over AppCompatEditText; each constructor only forwards its arguments to the
 * matching parent constructor.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 可输入表情的输入框
 */
public class SmileEditText extends AppCompatEditText {

    public SmileEditText(Context context) {
        super(context);
    }

    public SmileEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmileEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
