/*
 * Fills one PickerView with the items for its type: every day of a year as month and day text,
 * with today's entry shown as "today" in the current year, or 24 hours, or 60 minutes, all
 * zero-padded. It keeps the selected index and applies it again each time the list is rebuilt. The
 * date type also records the length of each month, which TimePicker.setDate uses to turn a month
 * and day into a list index.
 */
package com.belrebex.base.core.widget.timepicker;

import com.belrebex.base.R;
import com.belrebex.component.util.time.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器的基础适配器
 */
public class TimePickerAdapter {
    /**
     * Marks that no index has been chosen yet, so setViewData does not try to restore one.
     */
    private static final int ITEM_NONE = -1;
    public static final int TYPE_DATE = 1;
    public static final int TYPE_HOUR = 2;
    public static final int TYPE_MINUTE = 3;
    /*对应的选择器视图*/
    private PickerView mPickerView;
    /*选择的index*/
    private int mSelectedItem = ITEM_NONE;
    /*item的类型*/
    private int mType;
    private List<String> mData;
    /*不同年份下每月的天数*/
    private int[] mDays;


    /**
     * The type is checked before any data is built, so a bad type throws before the view is
     * touched.
     */
    public TimePickerAdapter(PickerView mPickerView, int type) {
        this.mPickerView = mPickerView;
        confirmTypeValid(type);
        this.mType = type;

        setViewData();
    }

    /**
     * The index points into mData, for example a day of the year counted from 0 for the date type.
     */
    public void setSelectedItem(int mSelectedItem) {
        this.mSelectedItem = mSelectedItem;
        mPickerView.setSelected(mSelectedItem);
    }


    /**
     * 设置数据源
     */
    public void setViewData() {
        switch (mType) {
            case TYPE_DATE: {
                //日期
                final Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(System.currentTimeMillis());
                final int currentYear = mCalendar.get(Calendar.YEAR);
                mData = getDateList(currentYear);
            }
            break;
            case TYPE_HOUR:
                //24小时
                mData = new ArrayList<>(24);
                for (int i = 0; i <= 23; i++) {
                    mData.add(String.format("%02d", i));
                }
                break;
            case TYPE_MINUTE:
                //分钟
                mData = new ArrayList<>(60);
                for (int i = 0; i <= 59; i++) {
                    mData.add(String.format("%02d", i));
                }
                break;
        }
        mPickerView.setData(mData);
        //恢复已选择的index
        if (mSelectedItem != ITEM_NONE) {
            mPickerView.setSelected(mSelectedItem);
        }
    }

    /**
     * 获取每月的天数，仅日期类型有效
     */
    public int[] getDates() {
        // Returns the month lengths of the last year built, which after construction is the
        // current year, because the constructor has run setViewData.
        if (mType != TYPE_DATE) {
            return null;
        }
        return mDays;
    }

    /**
     * 获取一年中所有日期的显示文字
     *
     * @param year
     * @return
     */
    private List<String> getDateList(int year) {
        //确定当前年份的天数
        int days;
        // Leap rule: a year divisible by 4 is leap unless it is divisible by 100 and not by 400.
        if ((year % 4 == 0 && (year % 100) != 0) || (year % 400) == 0) {
            days = 366;
        } else {
            days = 365;
        }

        List<String> dateList = new ArrayList<>(days);
        //当前年份下月份中日期的数量
        int[] dim = {
                31, days == 365 ? 28 : 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
        };
        Calendar mCalendar = TimeUtils.getTodayCalendar();
        int currentMonth = mCalendar.get(Calendar.MONTH);//从0开始
        int today = mCalendar.get(Calendar.DAY_OF_MONTH);//从1开始
        //保存当前年份下每个月份的天数
        mDays = dim;
        for (int month = 0; month < dim.length; month++) {
            for (int day = 1; day <= dim[month]; day++) {
                // Only the current month and day of the current year are shown as "today"; in any
                // other year built here, that position shows its month and day.
                if (year == mCalendar.get(Calendar.YEAR) && month == currentMonth && today == day) {
                    dateList.add(mPickerView.getContext().getString(R.string.today));
                } else {
                    // The month is not padded but the day is, as in "3", label, "07", label;
                    // TimePicker.getDate relies on this when it splits on the month label and
                    // takes two day digits.
                    dateList.add((month + 1) + mPickerView.getContext().getString(R.string.month) + String.format("%02d", day) + mPickerView.getContext().getString(R.string.day));
                }
            }
        }
        return dateList;

    }

    /**
     * @param type 校验type信息
     */
    private void confirmTypeValid(int type) {
        if (type < TYPE_DATE || type > TYPE_MINUTE) {
            throw new IllegalArgumentException("The value of type is between 1 to 3!");
        }
    }

    /**
     * @param year 年份变更导致的日期数据源的变更
     * @param text
     */
    public void yearChanged(int year, String text) {
        if (mType != TYPE_DATE) {
            return;
        }
        mPickerView.setData(getDateList(year));
        mPickerView.setSelected(text);
    }

}
