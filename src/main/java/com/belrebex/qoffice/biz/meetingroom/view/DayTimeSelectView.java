/*
 * Draws one day of bookings on a strip of fixed width and turns taps into selections, which it
 * passes back to the adapter and its listener. The adapter supplies the day's begin time and the
 * bookings. xOf maps a time to an x position for drawing, and timeOf maps a tap's x back to the
 * start of a half hour. On each touch release the view checks for a booking first, then for a cell
 * in the past, then sets or extends the selection. setSelectTime invalidates the view, so onDraw
 * repaints the new selection.
 */
package com.belrebex.qoffice.biz.meetingroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One day as 24 hour columns of two half-hour cells each. Bookings are drawn as blocks with the
 * booker's name; tapping free cells selects a range: the first tap picks a half hour, a later tap
 * extends the range to the tapped half hour when nothing booked lies in between.
 */
public class DayTimeSelectView extends View {

    private static final long HALF_HOUR = 30 * 60 * 1000L;

    /**
     * Pixel sizes, fixed at construction from the screen density; each hour column is ITEM_WIDTH
     * wide with PADDING_HORIZONTAL of gap after it.
     */
    private final int ITEM_WIDTH;
    private final int PADDING_HORIZONTAL;
    private final int MARGIN_LEFT;
    private final int ITEM_HEIGHT;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBookPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private DayTimeSelectAdapter mAdapter;
    private boolean mSelectable = true;

    public DayTimeSelectView(Context context) {
        this(context, null);
    }

    public DayTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ITEM_WIDTH = (int) (60 * density);
        PADDING_HORIZONTAL = (int) (1 * density);
        MARGIN_LEFT = (int) (12 * density);
        ITEM_HEIGHT = (int) (60 * density);
        mLinePaint.setColor(Color.parseColor("#FFE0E0E0"));
        mBookPaint.setColor(Color.parseColor("#FFFFE2C4"));
        mSelectPaint.setColor(Color.parseColor("#FF9EC2FF"));
        mTextPaint.setColor(Color.parseColor("#FF333333"));
        mTextPaint.setTextSize(12 * density);
    }

    public void setAdapter(DayTimeSelectAdapter adapter) {
        mAdapter = adapter;
        // Lets the adapter's notifyDataSetChanged, resetSelectTime and setSelectTime invalidate
        // this view.
        adapter.attach(this);
        invalidate();
    }

    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    public int getItemWidth() {
        return ITEM_WIDTH;
    }

    public int getPADDING_HORIZONTAL() {
        return PADDING_HORIZONTAL;
    }

    public int getMARGIN_LEFT() {
        return MARGIN_LEFT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always asks for 24 columns plus a margin on each
        // side, for example 12 * 2 + 61 * 24 = 1488 px at density 1.
        setMeasuredDimension(MARGIN_LEFT * 2 + (ITEM_WIDTH + PADDING_HORIZONTAL) * 24, ITEM_HEIGHT);
    }

    private float xOf(long time) {
        // Hours since the day's begin, with a fraction; the whole hour picks the column (clamped
        // to 0..24) and the fraction is spread over the cell width without the gap, so at density
        // 1, begin plus 90 minutes gives 12 + 61 + 0.5 * 60 = 103.
        float hours = (time - mAdapter.getBeginTime()) / (float) (2 * HALF_HOUR);
        int hour = (int) Math.min(Math.max(hours, 0), 24);
        return MARGIN_LEFT + hour * (ITEM_WIDTH + PADDING_HORIZONTAL) + (hours - hour) * ITEM_WIDTH;
    }

    private long timeOf(float x) {
        // Reverses xOf at half-hour resolution: x = 103 at density 1 gives column 1 and 30 px into
        // it, which reaches the right half, so half 3, that is begin plus 90 minutes; the clamp
        // keeps taps beyond either end within the day's 48 cells.
        int column = (int) ((x - MARGIN_LEFT) / (ITEM_WIDTH + PADDING_HORIZONTAL));
        float inColumn = (x - MARGIN_LEFT) - column * (ITEM_WIDTH + PADDING_HORIZONTAL);
        int half = column * 2 + (inColumn >= ITEM_WIDTH / 2f ? 1 : 0);
        half = Math.min(Math.max(half, 0), 47);
        return mAdapter.getBeginTime() + half * HALF_HOUR;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Column borders are drawn even before an adapter is set.
        for (int i = 0; i <= 24; i++) {
            float x = MARGIN_LEFT + i * (ITEM_WIDTH + PADDING_HORIZONTAL);
            canvas.drawLine(x, 0, x, ITEM_HEIGHT, mLinePaint);
        }
        if (mAdapter == null) {
            return;
        }
        // The selection is painted before the bookings, so a booking covers it where they overlap.
        if (mAdapter.getSelectBegin() >= 0) {
            canvas.drawRect(xOf(mAdapter.getSelectBegin()), 0, xOf(mAdapter.getSelectEnd()), ITEM_HEIGHT, mSelectPaint);
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            float left = xOf(mAdapter.getStartTime(i));
            float right = xOf(mAdapter.getEndTime(i));
            canvas.drawRect(left, 0, right, ITEM_HEIGHT, mBookPaint);
            String name = mAdapter.getName(i);
            if (name != null) {
                canvas.drawText(name, left + 4, ITEM_HEIGHT / 2f, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) {
            return false;
        }
        // Consuming the down event is what makes the view receive the matching up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        DayTimeSelectAdapter.OnTimeSelectListener listener = mAdapter.getOnTimeSelectListener();
        long begin = timeOf(event.getX());
        long end = begin + HALF_HOUR;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Half-open overlap test: a booking that ends exactly at begin does not match; the
            // first overlapping booking in adapter order is reported, and the tap never selects.
            if (mAdapter.getStartTime(i) < end && mAdapter.getEndTime(i) > begin) {
                if (listener != null) {
                    listener.onClick(this, i);
                }
                return true;
            }
        }
        // A view that is not selectable still reports taps on bookings but ignores free cells.
        if (!mSelectable) {
            return true;
        }
        // Only a cell whose end has passed counts as overdue, so a half hour already in progress
        // can still be picked.
        if (end <= System.currentTimeMillis()) {
            if (listener != null) {
                listener.onClickOverdueTime(this, begin, end);
            }
            return true;
        }
        long selectBegin = mAdapter.getSelectBegin();
        // Extends only forward: with 9:00-9:30 selected, a tap on 10:30 checks 9:00-11:00 against
        // the bookings and the length limit, and if both pass, selects 9:00-11:00; a tap at or
        // before the current start, or a failed check, starts a new single half hour.
        if (selectBegin >= 0 && begin > selectBegin && !mAdapter.hasOrder(selectBegin, end) && !mAdapter.overMaxTime(selectBegin, end)) {
            begin = selectBegin;
        }
        mAdapter.setSelectTime(begin, end);
        if (listener != null) {
            listener.onSelected(this, begin, end);
        }
        // Runs the normal click path, so an OnClickListener set on the view fires after each
        // selection.
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
