/*
 * Shared drawing and touch handling for the month and week calendar pages. Subclasses draw their
 * cells through drawDay and turn taps into days in onTap, both using dayOf to step from a start
 * time. mSelectedDay is the shared selection: setSelectedDay stores it and redraws, and drawDay
 * rings whichever cell isSelected matches. Touches go through a GestureDetector that is created on
 * the first touch and routes single taps to onTap and long presses to onLongTap.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.uban.R;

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

    /**
     * One paint is reused for every cell, so each drawing step sets the colour and size it needs
     * before drawing.
     */
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected OnCalendarClickListener mOnCalendarClickListener;
    /**
     * Compared only by year and day of year, so the time of day it holds does not matter.
     */
    protected Calendar mSelectedDay;
    private GestureDetector mGestureDetector;

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        mOnCalendarClickListener = listener;
    }

    public void setSelectedDay(Calendar calendar) {
        mSelectedDay = calendar;
        invalidate();
    }

    /** Taps and long presses at (x, y) of the page. */
    protected abstract void onTap(float x, float y);

    /**
     * Does nothing by default, so long presses are ignored unless a subclass overrides this.
     */
    protected void onLongTap(float x, float y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Claiming the down event keeps the rest of the gesture coming, which is what
                    // lets single taps and long presses be detected.
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onTap(e.getX(), e.getY());
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    onLongTap(e.getX(), e.getY());
                }
            });
        }
        return mGestureDetector.onTouchEvent(event);
    }

    /** The day index days after startTime. */
    protected static Calendar dayOf(long startTime, int index) {
        // Adding to DATE rolls over month and year ends, so a start on January 30 with index 3
        // gives February 2.
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(startTime);
        calendar.add(Calendar.DATE, index);
        return calendar;
    }

    protected boolean isSelected(Calendar day) {
        return mSelectedDay != null && mSelectedDay.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && mSelectedDay.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /** One day cell: its number (ringed when selected), a dot when it has events, a short label below. */
    protected void drawDay(Canvas canvas, float left, float top, float width, float height, Calendar day,
                           boolean dim, boolean dot, String label) {
        float cx = left + width / 2;
        // The number is centred on a point 40% of the way down the cell, leaving the lower part
        // for the dot and label.
        float cy = top + height * 0.4f;
        boolean selected = isSelected(day);
        if (selected) {
            mPaint.setColor(getResources().getColor(R.color.c_brand));
            // The ring's radius is 30% of the cell's shorter side, so a 50 by 48 pixel cell gets a
            // radius of 14.4 pixels.
            canvas.drawCircle(cx, cy, Math.min(width, height) * 0.3f, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(15));
        // Selected days are white over the ring; otherwise dim days are gray and all others black.
        mPaint.setColor(selected ? Color.WHITE : dim ? getResources().getColor(R.color.c_gray4) : Color.BLACK);
        // The text is drawn at its baseline, so it is moved 5dp down to sit roughly centred on cy.
        canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), cx, cy + dp(5), mPaint);
        if (dot) {
            mPaint.setColor(getResources().getColor(R.color.c_brand));
            // The event dot sits at 78% of the cell height, between the number and the label.
            canvas.drawCircle(cx, top + height * 0.78f, dp(2), mPaint);
        }
        if (label != null && label.length() > 0) {
            mPaint.setTextSize(dp(9));
            mPaint.setColor(getResources().getColor(R.color.c_gray4));
            // The label baseline is 2dp above the cell's bottom edge.
            canvas.drawText(label, cx, top + height - dp(2), mPaint);
        }
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
