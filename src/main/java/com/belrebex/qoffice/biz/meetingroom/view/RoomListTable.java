/*
 * Draws a horizontal bar for one calendar day, with each booking painted over the span it covers.
 * setData fixes the day as local midnight and copies the bookings; onDraw clips each booking to
 * that day, scales it to the view's width, then draws hour lines on top.
 */
package com.belrebex.qoffice.biz.meetingroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.qoffice.biz.meetingroom.model.BookingTimeVo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A room's day in the room list: a bar of 24 hours with the booked ranges of the selected day
 * filled in.
 */
public class RoomListTable extends View {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Paint mFreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBookPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BookingTimeVo> mBookingTimes = new ArrayList<>();
    private long mDayBegin;

    public RoomListTable(Context context) {
        this(context, null);
    }

    public RoomListTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFreePaint.setColor(Color.parseColor("#FFF2F4F7"));
        mBookPaint.setColor(Color.parseColor("#FFFFC48A"));
        mLinePaint.setColor(Color.parseColor("#FFDDDDDD"));
    }

    /**
     * @param selectTime a time in the day to show; 0 shows today
     */
    public void setData(List<BookingTimeVo> bookingTimes, long selectTime) {
        Calendar calendar = Calendar.getInstance();
        // A selectTime of 0 or below leaves the calendar at the current time, so the bar shows
        // today in the device's time zone.
        if (selectTime > 0) {
            calendar.setTimeInMillis(selectTime);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mDayBegin = calendar.getTimeInMillis();
        // The bookings are copied, so later changes to the caller's list do not show until setData
        // runs again.
        mBookingTimes.clear();
        if (bookingTimes != null) {
            mBookingTimes.addAll(bookingTimes);
        }
        invalidate();
    }

    /**
     * Shows the bar without bookings, as for a room that is not in use.
     */
    public void setEnabledMode() {
        // The day set by setData is kept; only the bookings are dropped.
        mBookingTimes.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (12 * getResources().getDisplayMetrics().density);
        // Takes the full width offered by the parent and asks for 12 dp of height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, mFreePaint);
        for (BookingTimeVo time : mBookingTimes) {
            // Clips each booking to the shown day, so one from 22:00 the day before to 02:00 fills
            // only the first two hours; a booking wholly outside the day ends with end <= begin
            // and is skipped.
            long begin = Math.max(time.getBeginTime(), mDayBegin);
            long end = Math.min(time.getEndTime(), mDayBegin + DAY);
            if (end > begin) {
                // Scales milliseconds to pixels: on a 240 px bar, 9:00 to 10:30 fills x = 90 to
                // 105.
                canvas.drawRect(width * (begin - mDayBegin) / (float) DAY, 0, width * (end - mDayBegin) / (float) DAY, height, mBookPaint);
            }
        }
        // Only the 23 inner hour borders are drawn; the bar's two ends get no line.
        for (int i = 1; i < 24; i++) {
            float x = width * i / 24f;
            canvas.drawLine(x, 0, x, height, mLinePaint);
        }
    }
}
