package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of buttons at the bottom of the meeting screen (ConfToolbarButton children).
 */
public class ConfToolbarLayout extends LinearLayout {
    public ConfToolbarLayout(Context context) {
        super(context);
    }

    public ConfToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
