/*
 * Pages exist only while the pager keeps them: each is built in instantiateItem, recorded in
 * mViews under its position and dropped in destroyItem. The selected day is one value shared by
 * all pages; a click or a set call pushes it to every live page, and a page built later picks it
 * up when created. Month data and roster are each stored with the one position they belong to, and
 * updateCells runs both when they arrive and when that page is built, so data that comes before
 * its page is still shown.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.widget.calendar.CalendarBaseView;
import com.belrebex.core.widget.calendar.CalendarMonth;
import com.belrebex.core.widget.calendar.CalendarMonthView;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.main.MonthData;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 月视图的翻页: 每页一个 CalendarMonthView; 选中的日子、当前页的事项与值班信息由这里交给页面
 */
public class CalendarMonthAdapter extends PagerAdapter {

    private static final int ROW_HEIGHT_DP = 48;

    private Context mContext;
    private List<CalendarMonth> mDataList;
    private CalendarBaseView.OnCalendarClickListener mOnCalendarClickListener;
    private CalendarMonthView.OnPageChangeListener mOnPageChangeListener;
    private SparseArray<CalendarMonthView> mViews = new SparseArray<>();
    private Calendar mSelectedDay;
    private MonthData mMonthData;
    /**
     * -1 until dataChanged runs, so no page gets dots or month labels before then; mRosterPosition
     * works the same way for the roster.
     */
    private int mDataPosition = -1;
    private Map<Integer, String> mRoster;
    private int mRosterPosition = -1;

    public CalendarMonthAdapter(Context context, List<CalendarMonth> dataList,
                                CalendarBaseView.OnCalendarClickListener onCalendarClickListener,
                                CalendarMonthView.OnPageChangeListener onPageChangeListener) {
        mContext = context;
        mDataList = dataList;
        mOnCalendarClickListener = onCalendarClickListener;
        mOnPageChangeListener = onPageChangeListener;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarMonthView view = new CalendarMonthView(mContext);
        view.setMonth(mDataList.get(position));
        view.setOnCalendarClickListener(calendar -> {
            // The adapter keeps the clicked Calendar itself, while the outside listener gets a
            // clone, so changes the listener makes do not move the selection.
            mSelectedDay = calendar;
            for (int i = 0; i < mViews.size(); i++) {
                mViews.valueAt(i).setSelectedDay(mSelectedDay);
            }
            if (mOnCalendarClickListener != null) {
                mOnCalendarClickListener.onCalendarClick((Calendar) calendar.clone());
            }
        });
        view.setOnPageChangeListener(mOnPageChangeListener);
        view.setSelectedDay(mSelectedDay);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight(position)));
        mViews.put(position, view);
        updateCells(position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.remove(position);
    }

    /** 该月的行数乘行高 */
    public int getHeight(int position) {
        // A month of 5 rows is 240 dp, which at a density of 3 is 720 px; the cast drops any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                ROW_HEIGHT_DP * mDataList.get(position).row, mContext.getResources().getDisplayMetrics());
    }

    /** 翻到某月时选中该月 1 号 */
    public void setViewSelectedDayOne(int position) {
        CalendarMonth month = mDataList.get(position);
        Calendar calendar = TimeUtils.getCalByDefTZ();
        // Goes through setViewSelectedDayByCal, so the outside listener is told as if that day had
        // been clicked.
        calendar.setTimeInMillis(month.startTime);
        setViewSelectedDayByCal(position, calendar);
    }

    public void setViewSelectedDayByCal(int position, Calendar calendar) {
        // Stored as a clone so that later changes the caller makes to its Calendar do not move the
        // selection.
        mSelectedDay = (Calendar) calendar.clone();
        for (int i = 0; i < mViews.size(); i++) {
            mViews.valueAt(i).setSelectedDay(mSelectedDay);
        }
        if (mOnCalendarClickListener != null) {
            mOnCalendarClickListener.onCalendarClick((Calendar) calendar.clone());
        }
    }

    public void dataChanged(MonthData monthData, int position) {
        mMonthData = monthData;
        mDataPosition = position;
        updateCells(position);
    }

    public void rostoreChanged(Map<Integer, String> roster, int position) {
        mRoster = roster;
        mRosterPosition = position;
        updateCells(position);
    }

    /** 每格: 本月有事项的日子打点; 标注依次取提醒标题、值班、班/休 */
    private void updateCells(int position) {
        CalendarMonthView view = mViews.get(position);
        // Nothing to draw while the page is not built; instantiateItem runs this again once it is.
        if (view == null) {
            return;
        }
        CalendarMonth month = mDataList.get(position);
        boolean[] dots = new boolean[month.days];
        String[] labels = new String[month.days];
        Calendar day = TimeUtils.getCalByDefTZ();
        for (int i = 0; i < month.days; i++) {
            // Reset on each pass and moved on by i days, so cell i is i days after the start of
            // the first week; a cell can therefore fall in a neighbouring month.
            day.setTimeInMillis(month.startTimeOfFirstWeek);
            day.add(Calendar.DATE, i);
            int uniqueDay = WbUtils.getUniqueDay(day);
            String label = null;
            if (position == mDataPosition && mMonthData != null) {
                // The month is checked too because hasEventDay holds only day-of-month numbers: a
                // cell for the 30th of another month would otherwise match a 30 in the list.
                dots[i] = day.get(Calendar.MONTH) == month.month && mMonthData.getHasEventDay() != null
                        && mMonthData.getHasEventDay().contains(day.get(Calendar.DAY_OF_MONTH));
                label = mMonthData.getFestivals() == null ? null : mMonthData.getFestival(uniqueDay);
            }
            // Each later source is tried only while the label is still null, and the roster may
            // belong to a different page than the month data.
            if (label == null && position == mRosterPosition && mRoster != null) {
                label = mRoster.get(uniqueDay);
            }
            if (label == null && position == mDataPosition && mMonthData != null) {
                Boolean work = mMonthData.isWork(day.getTimeInMillis());
                // A null from isWork leaves the cell without a label.
                label = work == null ? null : work ? "班" : "休";
            }
            labels[i] = label;
        }
        view.setCells(dots, labels);
    }
}
