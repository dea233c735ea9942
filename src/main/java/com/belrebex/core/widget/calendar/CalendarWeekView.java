/*
 * Draws one week page: seven day cells in a row. Type 1, the default, leaves room for the time
 * column on the left and adds three slot rows below the day row showing item counts; other types
 * show a dot under a day that has items. Taps are turned into a day and a slot, and the item's
 * list position is worked out from the per-slot totals. A long press below the day row in type 1
 * is handled as a tap followed by a long-click callback.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.belrebex.uban.R;

import java.util.Calendar;

/**
 * One week page of the calendar.
 */
public class CalendarWeekView extends CalendarBaseView {

    public interface OnItemClickListener {
        /**
         * during is the clicked item's offset in the day, listPosition the list row to show,
         * dayPosition the day's index in the week.
         */
        void onItemClick(Calendar calendar, int during, int listPosition, int dayPosition, CalendarWeek week);

        void onItemLongClick();
    }

    public CalendarWeekView(Context context) {
        super(context);
    }

    public CalendarWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Height of the day row; the full-day week (type 1) adds three rows for morning, afternoon and evening. */
    public static final int DAY_ROW_DP = 48;
    /**
     * Height of each slot row in dp; slot n starts at DAY_ROW_DP plus n times this.
     */
    public static final int SLOT_ROW_DP = 32;

    private CalendarWeek mWeek;
    private int mWeekType = 1;
    /**
     * These arrays are indexed [day][slot] and are read for 7 days and 3 slots each.
     */
    private int[][] mTotals;
    private int[][] mCounts;
    private boolean[][] mUnread;
    private String[] mLabels;
    private OnItemClickListener mOnItemClickListener;

    public void setWeek(CalendarWeek week) {
        mWeek = week;
        invalidate();
    }

    public void setWeekType(int weekType) {
        mWeekType = weekType;
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Per day and slot: all items, the items shown, and whether one is unread. */
    public void setEvents(int[][] totals, int[][] counts, boolean[][] unread) {
        mTotals = totals;
        mCounts = counts;
        mUnread = unread;
        invalidate();
    }

    public void setLabels(String[] labels) {
        mLabels = labels;
        invalidate();
    }

    private float left() {
        // In type 1 the time column's width is left free on the left; otherwise the days start at
        // the edge.
        return mWeekType == 1 ? FullDayView.labelWidth(getContext()) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mWeek == null) {
            return;
        }
        float left = left();
        float width = (getWidth() - left) / 7f;
        float dayRow = dp(DAY_ROW_DP);
        for (int i = 0; i < 7; i++) {
            int count = 0;
            // The shown counts of the three slots are added up; the total stays 0 when no events
            // have been set.
            for (int slot = 0; mCounts != null && slot < 3; slot++) {
                count += mCounts[i][slot];
            }
            drawDay(canvas, left + i * width, 0, width, dayRow, dayOf(mWeek.startTime, i), false,
                    mWeekType != 1 && count > 0, mLabels == null ? null : mLabels[i]);
            if (mWeekType != 1 || mCounts == null) {
                continue;
            }
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(12));
            for (int slot = 0; slot < 3; slot++) {
                if (mCounts[i][slot] > 0) {
                    mPaint.setColor(getResources().getColor(mUnread[i][slot] ? R.color.c_brand : R.color.c_gray4));
                    // The count's baseline is the slot row's centre plus 4dp, so slot 1 is at 48 +
                    // 32 + 16 + 4 = 100dp.
                    canvas.drawText(String.valueOf(mCounts[i][slot]), left + i * width + width / 2,
                            dayRow + slot * dp(SLOT_ROW_DP) + dp(SLOT_ROW_DP) / 2 + dp(4), mPaint);
                }
            }
        }
    }

    private int dayAt(float x) {
        float left = left();
        // The result is clamped to 0 to 6, so a tap in the time column counts as Sunday and a tap
        // on the far edge counts as Saturday. For example, with a 740px width and 40px left, x =
        // 745 gives 7.05, which becomes 6.
        return Math.max(0, Math.min(6, (int) ((x - left) / ((getWidth() - left) / 7f))));
    }

    @Override
    protected void onTap(float x, float y) {
        if (mWeek == null) {
            return;
        }
        int dayPosition = dayAt(x);
        Calendar day = dayOf(mWeek.startTime, dayPosition);
        setSelectedDay(day);
        float dayRow = dp(DAY_ROW_DP);
        // A tap on the day row counts as the day's first slot.
        int during = mWeekType != 1 || y < dayRow ? 0 : Math.min(2, (int) ((y - dayRow) / dp(SLOT_ROW_DP)));
        // The list position is the number of items in the day's earlier slots, so totals {3, 1, 4}
        // and slot 2 give 4.
        int listPosition = 0;
        for (int slot = 0; mTotals != null && slot < during; slot++) {
            listPosition += mTotals[dayPosition][slot];
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(day, during, listPosition, dayPosition, mWeek);
        }
    }

    @Override
    protected void onLongTap(float x, float y) {
        // Long presses act only on the slot rows of type 1; onTap first selects the day and
        // reports the item before the long click is sent.
        if (mWeekType == 1 && y >= dp(DAY_ROW_DP) && mOnItemClickListener != null) {
            onTap(x, y);
            mOnItemClickListener.onItemLongClick();
        }
    }
}
