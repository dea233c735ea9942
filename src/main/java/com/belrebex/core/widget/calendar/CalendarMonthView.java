/*
 * Draws one month as a grid of mMonth.days cells, seven columns by mMonth.row rows, starting from
 * the Sunday of the month's first week. Cells from other months are dimmed, and setCells gives
 * per-cell dots and labels indexed the same way. A tap on a day of this month selects it and
 * notifies the click listener; a tap on a day of another month asks the page listener to turn the
 * page.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * One month page of the calendar.
 */
public class CalendarMonthView extends CalendarBaseView {

    /**
     * direction 1 turns back one page, any other value forward; calendar is the day to select there.
     */
    public interface OnPageChangeListener {
        void onPageChange(int direction, Calendar calendar);
    }

    public CalendarMonthView(Context context) {
        super(context);
    }

    public CalendarMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CalendarMonth mMonth;
    private boolean[] mDots;
    private String[] mLabels;
    private OnPageChangeListener mOnPageChangeListener;

    public void setMonth(CalendarMonth month) {
        mMonth = month;
        invalidate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /** Per grid cell, from the first week's Sunday: whether it has events, and its label. */
    public void setCells(boolean[] dots, String[] labels) {
        mDots = dots;
        mLabels = labels;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMonth == null) {
            return;
        }
        float width = getWidth() / 7f;
        // The grid fills the view's height exactly, so every row gets an equal share.
        float height = getHeight() / (float) mMonth.row;
        for (int i = 0; i < mMonth.days; i++) {
            Calendar day = dayOf(mMonth.startTimeOfFirstWeek, i);
            // Cell i sits in column i % 7 and row i / 7, so cell 9 is in column 2 of the second
            // row.
            drawDay(canvas, (i % 7) * width, (i / 7) * height, width, height, day,
                    day.get(Calendar.MONTH) != mMonth.month,
                    mDots != null && i < mDots.length && mDots[i], mLabels != null && i < mLabels.length ? mLabels[i] : null);
        }
    }

    @Override
    protected void onTap(float x, float y) {
        if (mMonth == null) {
            return;
        }
        // With a 700 by 600 grid of 6 rows, a tap at (250, 130) falls in column 2 and row 1, so
        // the index is 9.
        int index = (int) (y / (getHeight() / (float) mMonth.row)) * 7 + (int) (x / (getWidth() / 7f));
        // The index is capped at the last cell, so a tap on the bottom edge cannot step past the
        // grid.
        Calendar day = dayOf(mMonth.startTimeOfFirstWeek, Math.min(index, mMonth.days - 1));
        if (day.get(Calendar.MONTH) == mMonth.month) {
            setSelectedDay(day);
            if (mOnCalendarClickListener != null) {
                mOnCalendarClickListener.onCalendarClick(day);
            }
        } else if (mOnPageChangeListener != null) {
            // A day before mMonth.startTime turns back one page with 1; any later day turns
            // forward with 2.
            mOnPageChangeListener.onPageChange(day.getTimeInMillis() < mMonth.startTime ? 1 : 2, day);
        }
    }
}
