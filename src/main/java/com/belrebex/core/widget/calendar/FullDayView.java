package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.belrebex.uban.R;

/**
 * The "全天" title in the time column of the full-day week view.
 */
public class FullDayView extends TextView {

    public FullDayView(Context context) {
        this(context, null);
    }

    public FullDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.workbench_full_day);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setTextColor(getResources().getColor(R.color.c_gray4));
        setGravity(Gravity.CENTER);
        setWidth(labelWidth(context));
    }

    /** Width of the time column, which the weekday header leaves free in this mode. */
    static int labelWidth(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
    }
}
