package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Base of the month and week calendar pages.
 */
public abstract class CalendarBaseView extends View {

    public interface OnCalendarClickListener {
        void onCalendarClick(Calendar calendar);
    }

    public CalendarBaseView(Context context) {
        super(context);
    }

    public CalendarBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
