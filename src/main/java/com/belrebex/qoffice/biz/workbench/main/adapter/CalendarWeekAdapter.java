/*
 * Pages a list of weeks and builds one CalendarWeekView per page on demand. Live pages are kept in
 * a SparseArray keyed by position so that later calls can reach them. Selection calls store one
 * shared selected day and push it to every live page. dataChanged and rosterInfoChanged store data
 * for a single position and redraw only that page; a page created later picks up both through
 * updateView. Changing the week type rebuilds every page, because getItemPosition answers
 * POSITION_NONE.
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
import com.belrebex.core.widget.calendar.CalendarWeek;
import com.belrebex.core.widget.calendar.CalendarWeekView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchEvent;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 周视图的翻页: 每页一个 CalendarWeekView; type 1 为全天视图(上午/下午/晚上三栏), type 2 为首页的一行
 */
public class CalendarWeekAdapter extends PagerAdapter {

    private Context mContext;
    private List<CalendarWeek> mDataList;
    private CalendarBaseView.OnCalendarClickListener mOnCalendarClickListener;
    private CalendarWeekView.OnItemClickListener mOnItemClickListener;
    /**
     * Pages currently attached, keyed by position: added in instantiateItem, removed in
     * destroyItem; updates skip positions not present.
     */
    private SparseArray<CalendarWeekView> mViews = new SparseArray<>();
    private int mWeekType = 1;
    /**
     * Null until a selection call; handed to each newly created page.
     */
    private Calendar mSelectedDay;
    private Map<Integer, WorkbenchEvent> mEvents;
    private TreeMap<Long, Boolean> mTipsMap;
    /**
     * Page position that the events and tips belong to; -1 means no page, so every page shows zero
     * counts. Storing data for a new position leaves the old page without it the next time that
     * page is drawn.
     */
    private int mDataPosition = -1;
    private Map<Integer, String> mRoster;
    /**
     * Same rule as mDataPosition, for the roster map.
     */
    private int mRosterPosition = -1;
    private CalendarWeek mItemSelectedWeek;

    public CalendarWeekAdapter(Context context, List<CalendarWeek> dataList,
                               CalendarBaseView.OnCalendarClickListener onCalendarClickListener,
                               CalendarWeekView.OnItemClickListener onItemClickListener) {
        mContext = context;
        mDataList = dataList;
        mOnCalendarClickListener = onCalendarClickListener;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** notifyDataSetChanged 时重建各页 */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarWeekView view = new CalendarWeekView(mContext);
        view.setWeekType(mWeekType);
        view.setWeek(mDataList.get(position));
        view.setOnItemClickListener(mOnItemClickListener);
        view.setSelectedDay(mSelectedDay);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight()));
        // Registered before updateView, which finds the page through mViews and would otherwise
        // skip it.
        mViews.put(position, view);
        updateView(position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.remove(position);
    }

    public int getHeight() {
        // Type 1 adds three slot rows to the day row; any other type is the day row alone. For
        // example, with a 40 dp day row and 30 dp slots, type 1 is 130 dp, which is 390 px at
        // density 3; the int cast drops any fraction.
        int dp = CalendarWeekView.DAY_ROW_DP + (mWeekType == 1 ? 3 * CalendarWeekView.SLOT_ROW_DP : 0);
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    public void setWeekType(int weekType) {
        mWeekType = weekType;
        // Type and height are set only when a page is created, so all pages must be rebuilt.
        notifyDataSetChanged();
    }

    /** 翻到某周时选中该周第一天 */
    public void setViewSelectedDayOne(int position) {
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(mDataList.get(position).startTime);
        setViewSelectedDayByCal(position, calendar, true);
    }

    public void setViewSelectedToday(int position) {
        setViewSelectedDayByCal(position, TimeUtils.getCalByDefTZ(), true);
    }

    /** notify 为 true 时把选中的日子告诉监听者 */
    public void setViewSelectedDayByCal(int position, Calendar calendar, boolean notify) {
        // Stored as a clone so later changes to the caller's Calendar can't move the selection;
        // the listener gets its own clone for the same reason.
        mSelectedDay = (Calendar) calendar.clone();
        selectInViews();
        if (notify && mOnCalendarClickListener != null) {
            mOnCalendarClickListener.onCalendarClick((Calendar) calendar.clone());
        }
    }

    /** 点了某周的某一栏: 记下那周, 选中的日子随后由 setItemSelectedPosition 给出 */
    public void setItemSelectedCalendarWeek(CalendarWeek calendarWeek) {
        mItemSelectedWeek = calendarWeek;
    }

    public void setItemSelectedPosition(int dayPosition) {
        // Without an earlier setItemSelectedCalendarWeek there is no week to count from, so
        // nothing changes.
        if (mItemSelectedWeek == null) {
            return;
        }
        // Counts dayPosition days forward from the remembered week's start, so 2 is two days after
        // the start. Unlike setViewSelectedDayByCal, this tells no listener.
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(mItemSelectedWeek.startTime);
        calendar.add(Calendar.DATE, dayPosition);
        mSelectedDay = calendar;
        selectInViews();
    }

    public void dataChanged(Map<Integer, WorkbenchEvent> events, TreeMap<Long, Boolean> tipsMap, int position) {
        mEvents = events;
        mTipsMap = tipsMap;
        mDataPosition = position;
        // If that page isn't live, the data is applied when the page is next created.
        updateView(position);
    }

    public void rosterInfoChanged(Map<Integer, String> roster, int position) {
        mRoster = roster;
        mRosterPosition = position;
        updateView(position);
    }

    private void selectInViews() {
        for (int i = 0; i < mViews.size(); i++) {
            mViews.valueAt(i).setSelectedDay(mSelectedDay);
        }
    }

    /** 每天三栏的事项数; 标注依次取提醒标题、值班、班/休 */
    private void updateView(int position) {
        CalendarWeekView view = mViews.get(position);
        if (view == null) {
            return;
        }
        // Seven days by three slots; a day with no event keeps zero counts and no unread flag.
        int[][] totals = new int[7][3];
        int[][] counts = new int[7][3];
        boolean[][] unread = new boolean[7][3];
        String[] labels = new String[7];
        Calendar day = TimeUtils.getCalByDefTZ();
        for (int i = 0; i < 7; i++) {
            String label = null;
            // The events map is keyed by the day index 0–6 within the week and applies only to the
            // stored page.
            if (position == mDataPosition && mEvents != null) {
                WorkbenchEvent event = mEvents.get(i);
                if (event != null) {
                    totals[i] = event.getTotalCount();
                    counts[i] = event.getNoRejectCount();
                    unread[i] = event.getHasUnread();
                    label = event.getFestival();
                }
            }
            // A festival name wins; if it is empty or missing, the roster entry for that day is
            // used.
            if ((label == null || label.isEmpty()) && position == mRosterPosition && mRoster != null) {
                label = mRoster.get(i);
            }
            if ((label == null || label.isEmpty()) && position == mDataPosition && mTipsMap != null) {
                // The shared Calendar is reset to the week start on each pass before i days are
                // added. A tips entry therefore matches only when its key is that exact
                // millisecond time.
                day.setTimeInMillis(mDataList.get(position).startTime);
                day.add(Calendar.DATE, i);
                Boolean work = mTipsMap.get(day.getTimeInMillis());
                // true gives "班", false gives "休", and no entry leaves the label null.
                label = work == null ? null : work ? "班" : "休";
            }
            labels[i] = label;
        }
        view.setEvents(totals, counts, unread);
        view.setLabels(labels);
    }
}
