/*
 * LinearLayout shell whose constructors all chain down to the three-argument one, so initView runs
 * once per instance whichever constructor layout inflation picks.
 */
package com.belrebex.base.core.common.jsbridge;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CommonWebView extends LinearLayout {

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Adds no children or state, so the layout starts empty.
     */
    private void initView() {

    }

}
