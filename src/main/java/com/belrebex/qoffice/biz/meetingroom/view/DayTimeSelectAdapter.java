package com.belrebex.qoffice.biz.meetingroom.view;

import android.view.View;

/**
 * Data behind a DayTimeSelectView: the day shown (begin and end time), the bookings in it, and the
 * range the user selects.
 */
public abstract class DayTimeSelectAdapter {

    public interface OnTimeSelectListener {
        /** A free range was selected. */
        void onSelected(View view, long beginTime, long endTime);

        /** A free cell that already lies in the past was tapped. */
        void onClickOverdueTime(View view, long beginTime, long endTime);

        /** The booking at pos was tapped. */
        void onClick(View view, int pos);
    }

    private DayTimeSelectView mView;
    private OnTimeSelectListener mListener;
    private long mBeginTime;
    private long mEndTime;
    private long mSelectBegin = -1;
    private long mSelectEnd = -1;

    void attach(DayTimeSelectView view) {
        mView = view;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public OnTimeSelectListener getOnTimeSelectListener() {
        return mListener;
    }

    /**
     * Sets the day shown; the selection is cleared.
     */
    public void updateBeginAndEndTime(long beginTime, long endTime) {
        mBeginTime = beginTime;
        mEndTime = endTime;
        resetSelectTime();
    }

    public long getBeginTime() {
        return mBeginTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void resetSelectTime() {
        mSelectBegin = -1;
        mSelectEnd = -1;
        notifyDataSetChanged();
    }

    void setSelectTime(long begin, long end) {
        mSelectBegin = begin;
        mSelectEnd = end;
        notifyDataSetChanged();
    }

    long getSelectBegin() {
        return mSelectBegin;
    }

    long getSelectEnd() {
        return mSelectEnd;
    }

    public void notifyDataSetChanged() {
        if (mView != null) {
            mView.invalidate();
        }
    }

    protected abstract int getCount();

    protected abstract String getName(int position);

    protected abstract long getStartTime(int position);

    protected abstract long getEndTime(int position);

    /** Whether a booking overlaps the range. */
    protected abstract boolean hasOrder(long startTime, long endTime);

    /** Whether the range is longer than may be booked. */
    protected abstract boolean overMaxTime(long beginTime, long endTime);
}
