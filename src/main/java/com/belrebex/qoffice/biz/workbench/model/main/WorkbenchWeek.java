/*
 * Models one Monday-to-Sunday week for a week view. init derives the week's start and end times,
 * its year, its week number and seven day labels from mStartCalendar, and marks today when it
 * falls inside. previousWeek, nextWeek and navigateToTime shift mStartCalendar by whole weeks and
 * call init again, so every derived field follows that single calendar. Week numbers use Monday as
 * the first day and need at least four days in week one, in getWeekOfYear and in the static string
 * parser alike. This keeps getWeekList labels and navigated weeks in agreement.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

import android.text.TextUtils;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkbenchWeek {
    /**
     * One displayed day: date holds month/day text such as 1/5, week holds the label from sWeeks,
     * and isToday is set only by init.
     */
    class WeekDay {
        private String date;
        private String week;
        private boolean isToday;

        public WeekDay(String date, String week) {
            this.date = date;
            this.week = week;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public boolean isToday() {
            return isToday;
        }

        public void setToday(boolean today) {
            isToday = today;
        }
    }

    /**
     * Seven labels, Monday first. The array length sets how many days init builds and the six-day
     * offset used for endTime.
     */
    private static final String[] sWeeks = {"周一","周二","周三","周四","周五","周六","周日"};
    /**
     * Cache filled by getWeekList and shared by all instances.
     */
    private static List<String> weekList;

    private Calendar mStartCalendar;
    private Calendar mTodayCalendar;
    private long startTime;
    private long endTime;
    private int weekOfYear;
    private int year;
    private WeekDay[] mWeekDays;
    private boolean isCurrentWeek;
    /**
     * Stays -1 when today is not in the shown week; navigatePosition stays -1 until navigateToTime
     * runs.
     */
    private int todayPosition = -1;
    private int navigatePosition = -1;

    public WorkbenchWeek() {
    }

    /**
     * Must run before any day accessor, or getWeekDay throws. The first call starts from the
     * current week when no start calendar is set yet.
     */
    public void init() {
        if(mStartCalendar == null) {
            mStartCalendar = TimeUtils.getCurrentWeekStart();
        }
        startTime = mStartCalendar.getTimeInMillis();

        Calendar lastDayCalendar = (Calendar) mStartCalendar.clone();
        // endTime is the start instant moved six days on, so it keeps the start's time of day.
        lastDayCalendar.add(Calendar.DATE, sWeeks.length-1);
        endTime = lastDayCalendar.getTimeInMillis();

        // Year is taken from Thursday, so a week spanning New Year reports the year that holds
        // at least four of its days.
        Calendar thursdayCalendar = (Calendar) mStartCalendar.clone();
        thursdayCalendar.add(Calendar.DATE, 3);
        year = thursdayCalendar.get(Calendar.YEAR);
        // getWeekOfYear also writes Monday-first, four-day rules into mStartCalendar itself, and
        // later week shifts keep them.
        weekOfYear = getWeekOfYear(mStartCalendar);
        isCurrentWeek = false;

        Calendar weekCalendar = (Calendar) mStartCalendar.clone();
        mWeekDays = new WeekDay[sWeeks.length];
        for (int i=0; i<sWeeks.length; i++) {
            // MONTH is zero-based, hence the +1: the fifth of January becomes 1/5.
            String date = weekCalendar.get(Calendar.MONTH) + 1 + "/" + weekCalendar.get(Calendar.DAY_OF_MONTH);
            mWeekDays[i] = new WeekDay(date, sWeeks[i]);
            // todayPosition and mTodayCalendar are written only here, which is why the week-moving
            // methods reset todayPosition before calling init.
            if (TimeUtils.isToday(weekCalendar)) {
                mWeekDays[i].setToday(true);
                isCurrentWeek = true;
                todayPosition = i;
                mTodayCalendar = (Calendar) weekCalendar.clone();
            }

            weekCalendar.add(Calendar.DATE, 1);
        }
    }

    public void previousWeek() {
        // Requires init to have run so mStartCalendar is set. The calendar is shifted in place and
        // every derived field is rebuilt.
        mStartCalendar.add(Calendar.DATE,-7);
        todayPosition = -1;
        init();
    }

    public void nextWeek() {
        mStartCalendar.add(Calendar.DATE,7);
        todayPosition = -1;
        init();
    }

    public void navigateToTime(long time) {
        int days = 0;
        if(time > getEndTime()) {
            days = TimeUtil2.getBetweenDay(getEndTime(), time);
        } else if (time < getStartTime()) {
            days = TimeUtil2.getBetweenDay(getStartTime(), time);
        }

        // Whole weeks to move: a day count past endTime rounds up and one before startTime rounds
        // down, e.g. 9 gives ceil(9/7)=2 and -9 gives floor(-9/7)=-2. A time inside the week
        // leaves days at 0 and the week unchanged.
        int manyWeek = 0;
        if(days > 0) {
            manyWeek = (int) Math.ceil(days/7d);
        } else if (days < 0) {
            manyWeek = (int) Math.floor(days/7d);
        }
        if(manyWeek != 0) {
            mStartCalendar.add(Calendar.DATE, 7*manyWeek);
            todayPosition = -1;
            init();
        }

        // navigatePosition comes from the target's weekday, 0 for Monday to 6 for Sunday, whether
        // or not the week moved.
        Calendar now = TimeUtils.getCalByDefTZ();

        now.setTimeInMillis(time);
        navigatePosition = getWeekDay(now);
    }

    public String getTitleDesc() {
        long time = getWeekTitleTime();
        return TimeUtils.formatChineseMonthDay(time);
    }

    public Calendar getTitleCalendar() {
        // Shows today in the current week and the Monday otherwise. The calendar returned is the
        // internal one, not a copy.
        return isCurrentWeek ? mTodayCalendar : mStartCalendar;
    }

    private long getWeekTitleTime() {
        return getTitleCalendar().getTimeInMillis();
    }

    public static List<String> getWeekList() {
        // Once built and non-empty, the same list is returned on every call without rebuilding.
        if (!CollectionsUtil.isEmpty(weekList)) {
            return weekList;
        }

        weekList = new ArrayList<>();
        Calendar now = TimeUtils.getCurrentWeekStart();
        int year = now.get(Calendar.YEAR);
        int weekOfYear = getWeekOfYear(now);
        now.add(Calendar.YEAR, -2);

        // Covers five years, from two before to two after the Monday's year, each with weeks 1 to
        // getWeekCounts. Only the current week uses the wb_week_des_1 format.
        for (int i=year-2; i<=year+2; i++) {
            int weeks = getWeekCounts(i);
            for (int j=1; j<=weeks; j++) {
                if (i == year && j == weekOfYear) {
                    weekList.add(ApplicationContext.getInstance().getString(R.string.wb_week_des_1, i, j));
                    continue;
                }
                weekList.add(ApplicationContext.getInstance().getString(R.string.wb_week_des, i, j));
            }
            now.add(Calendar.YEAR, 1);
        }
        return weekList;
    }

    public static void navigateToTime(WorkbenchWeek workbenchWeek, String time) {
        try {
            if(!TextUtils.isEmpty(time)) {
                // The text is cut at the literal separators in the pattern. The first piece is
                // parsed as the year and the second as the week; any parse or index failure falls
                // into the empty catch and the week stays where it was.
                String[] strs = time.split("年第|周", 3);
                int selectYear = Integer.valueOf(strs[0]);
                int selectWeek = Integer.valueOf(strs[1]);

                Calendar weekCalendar = TimeUtils.getCalByDefTZ();
                // Uses the same week rules as getWeekOfYear, so a year and week number taken from
                // getWeekList map back to the same week.
                weekCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                weekCalendar.setMinimalDaysInFirstWeek(4);
                weekCalendar.set(Calendar.YEAR, selectYear);
                weekCalendar.set(Calendar.WEEK_OF_YEAR, selectWeek);

                // forces the calendar to recompute its fields before the day of week is set
                weekCalendar.get(Calendar.WEEK_OF_YEAR);
                weekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

                workbenchWeek.navigateToTime(weekCalendar.getTimeInMillis());
            }
        } catch (Exception e) {
        }
    }

    /**
     * 日历中的周排序和普通排序不一样, 周一~周六:0~5, 周日:6
     */
    private static int getWeekDay(Calendar calendar) {
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        weekDay -= 2;
        // DAY_OF_WEEK counts Sunday as 1 and Saturday as 7. Wednesday gives 4-2=2, and Sunday
        // gives -1, which is moved to 6.
        if(weekDay == -1) {
            weekDay = 6;
        }

        return weekDay;
    }

    /**
     * 获取某一年年总共有多少周
     */
    public static int getWeekCounts(int year) {
        // Years outside 1900 to 9999 throw InvalidParameterException, which getWeekList does not
        // catch.
        if (year < 1900 || year > 9999) {
            throw new InvalidParameterException("年度必须大于等于1900年小于等于9999年");
        }

        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);

        // 返回的是12月31日在当前年份的第几周
        int weeks = getWeekOfYear(calendar);
        if (weeks == 1) {
            // 如果为1, 则是第XX+1年的第1周, 则回退一周
            calendar.add(Calendar.DAY_OF_YEAR, -7);
            // Seven days earlier is still in the same year and in its last week, so the number
            // read here is the year's week count.
            weeks = getWeekOfYear(calendar);
        }

        return weeks;
    }

    /**
     * 获取当前周数, 每周的第一天是星期一
     */
    private static int getWeekOfYear(Calendar calendar) {
        // Changes the caller's calendar. With Monday first and at least four days required, week 1
        // is the week holding the year's first Thursday.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(4);

        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public Calendar getStartCalendar() {
        // A copy, so callers cannot shift the week without going through the navigation methods.
        return (Calendar) mStartCalendar.clone();
    }

    public String getDate(int position) {
        return getWeekDay(position).getDate();
    }

    public String getWeek(int position) {
        return getWeekDay(position).getWeek();
    }

    public boolean isToday(int position) {
        return getWeekDay(position).isToday();
    }

    private WeekDay getWeekDay(int position) {
        // Valid positions are 0 (Monday) to 6 (Sunday), matching getWeekDay(Calendar).
        if(position < 0 || position > 6) {
            throw new InvalidParameterException("position must 0 to 6");
        }

        if (mWeekDays == null) {
            throw new RuntimeException("please first invoke init method");
        }

        return mWeekDays[position];
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * init recomputes startTime, endTime, mWeekDays, weekOfYear, year and isCurrentWeek. Values
     * set through these setters last only until the next init or week move.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public WeekDay[] getWeekDays() {
        return mWeekDays;
    }

    public void setWeekDays(WeekDay[] weekDays) {
        mWeekDays = weekDays;
    }

    public int getWeekOfYear() {
        return weekOfYear;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isCurrentWeek() {
        return isCurrentWeek;
    }

    public void setCurrentWeek(boolean currentWeek) {
        isCurrentWeek = currentWeek;
    }

    public void setTodayPosition(int todayPosition) {
        this.todayPosition = todayPosition;
    }

    public int getTodayPosition() {
        return todayPosition;
    }

    public int getNavigatePosition() {
        return navigatePosition;
    }

    public void setNavigatePosition(int navigatePosition) {
        this.navigatePosition = navigatePosition;
    }
}
