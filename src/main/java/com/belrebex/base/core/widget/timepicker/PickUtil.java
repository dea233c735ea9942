/*
 * Static helpers that build and parse the text labels of date and time wheels. Labels are
 * zero-padded numbers followed by the localized year, month or day unit string read through
 * ApplicationContext. Each list builder has a matching getSelect method that formats one value the
 * same way, so a wheel can select it by text. The parse methods split a label on that same unit
 * string; months are zero-based as in Calendar.MONTH, while days are one-based. Plain formatters
 * build title text, dash-separated dates and weekday names.
 */
package com.belrebex.base.core.widget.timepicker;

import com.belrebex.base.R;
import com.belrebex.component.ApplicationContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickUtil {
    public static List<String> getDateList(int year){
        // Leap rule: the year is divisible by 4 but not by 100, or it is divisible by 400. So a
        // year divisible by 100 but not 400 has 365 days.
        int dayCount = (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) ? 366 : 365;
        List<String> dateList = new ArrayList<>(dayCount);

        int[] monthDateCount = {31 , dayCount == 365 ? 28 : 29 , 31 , 30 , 31 , 30 , 31 , 31 , 30  , 31 , 30 , 31};
        for (int i = 0; i < monthDateCount.length ; i++){
            for (int j = 1; j <= monthDateCount[i] ; j++){
                // Month numbers here are unpadded while days are padded, e.g. the third day of the
                // second month reads 2, month unit, 03, day unit. getSelectDate uses the same
                // form.
                dateList.add((i + 1) + ApplicationContext.getInstance().getString(R.string.month) + String.format("%02d" , j) + ApplicationContext.getInstance().getString(R.string.day));
            }
        }

        return dateList;
    }

    /**
     * Reverses getSelectDate and returns {zero-based month, day}, e.g. 3, month unit, 05, day unit
     * gives {2, 5}. A text without the month unit yields {0, 0}. Non-numeric parts throw
     * NumberFormatException, which is not caught here. split treats the unit string as a regular
     * expression.
     */
    public static int[] getMonDay(String text){
        int[] result = new int[2];
        String[] dateSegments = text.split(ApplicationContext.getInstance().getResources().getString(R.string.month));
        if(dateSegments.length >= 2) {
            int mon = Integer.valueOf(dateSegments[0]) - 1;
            String dayStr = dateSegments[1].substring(0,2);
            int day = Integer.valueOf(dayStr);

            result[0] = mon;
            result[1] = day;
        }

        return result;
    }

    public static String getSelectDate(int mon , int day){
        return (mon + 1) + ApplicationContext.getInstance().getString(R.string.month) + String.format("%02d" , day) + ApplicationContext.getInstance().getString(R.string.day);
    }

    /**
     * Yields 200 labels, from year-100 up to year+99 inclusive.
     */
    public static List<String> getYearList(int year){
        List<String> yearList = new ArrayList<>(200);

        for (int i = year - 100; i < year + 100; i++){
            yearList.add(String.format("%04d" , i) + ApplicationContext.getInstance().getString(R.string.year));
        }
        return yearList;
    }

    /**
     * end is exclusive, so a begin at or after end gives an empty list.
     */
    public static List<String> getYearList(int begin ,int end){
        List<String> yearList = new ArrayList<>(200);

        for (int i = begin; i < end; i++){
            yearList.add(String.format("%04d" , i) + ApplicationContext.getInstance().getString(R.string.year));
        }
        return yearList;
    }

    public static String getSelectYear(int year){
        return String.format("%04d" , year) + ApplicationContext.getInstance().getString(R.string.year);
    }

    /**
     * Returns the number before the year unit, or -1 when that part does not parse.
     */
    public static int getYear(String text){
        int result = -1;
        try {
            String[] yearSegments = text.split(ApplicationContext.getInstance().getString(R.string.year));
            if (yearSegments.length > 0){
                result = Integer.parseInt(yearSegments[0]);
            }
        }catch (Exception e){}
        return result;
    }

    public static List<String> getMonthList(){
        List<String> monthList = new ArrayList<>(12);

        for (int i = 1; i <= 12; i++){
            monthList.add(String.format("%02d" , i) + ApplicationContext.getInstance().getString(R.string.month));
        }

        return monthList;
    }

    public static String getSelectMonth(int monIndex){
        return String.format("%02d" , monIndex + 1) + ApplicationContext.getInstance().getString(R.string.month);
    }

    /**
     * Returns the zero-based month, e.g. 12 plus the month unit gives 11. When parsing fails, the
     * initial value 1 is returned instead of -1.
     */
    public static int getMonth(String text){
        int result = 1;
        try {
            String[] monthSegments = text.split(ApplicationContext.getInstance().getString(R.string.month));
            if (monthSegments.length > 0){
                result = Integer.parseInt(monthSegments[0]) - 1;
            }
        }catch (Exception e){}
        return result;
    }

    public static List<String> getDayList(int year , int month){
        int dayCount = 0;
        // A month outside 0 to 11 matches no case, which leaves dayCount at 0 and returns an empty
        // list.
        switch (month){
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
                dayCount = 31;
                break;
            case 3:
            case 5:
            case 8:
            case 10:
                dayCount = 30;
                break;
            case 1:
                dayCount = (year % 4  == 0 && year % 100 != 0 || year % 400 == 0) ? 29 : 28;
                break;
        }
        List<String> monthList = new ArrayList<>(dayCount);
        for (int i = 1; i <= dayCount; i++){
            monthList.add(String.format("%02d" , i) + ApplicationContext.getInstance().getString(R.string.day));
        }
        return  monthList;

    }
    /**
     * Takes a one-based day of month, not a list index, e.g. 1 gives 01 plus the day unit.
     */
    public static String getSelectDay(int dayIndex){
        return String.format("%02d" , dayIndex) + ApplicationContext.getInstance().getString(R.string.day);
    }

    /**
     * Returns -1 when the part before the day unit does not parse.
     */
    public static int getDay(String text){
        int result = -1;
        try {
            String[] splits = text.split(ApplicationContext.getInstance().getString(R.string.day));
            if (splits.length > 0){
                result = Integer.parseInt(splits[0]);
            }
        }catch (Exception e){}
        return result;
    }

    public static List<String> getHourList(){
        List<String> hourList = new ArrayList<String>(24);

        for (int i = 0; i < 24; i++){
            hourList.add(String.format("%02d" , i));
        }

        return hourList;
    }

    public static String getSelectHour(int hourIndex){
        return String.format("%02d" , hourIndex);
    }

    public static List<String> getMinuteList(){
        List<String> minuteList = new ArrayList<String>(60);

        for (int i = 0; i < 60; i++){
            minuteList.add(String.format("%02d" , i));
        }

        return minuteList;
    }

    public static String getSelectMinute(int minuteIndex){
        return String.format("%02d" , minuteIndex);
    }

    /**
     * Joins the year, the month shifted to one-based and the day, each with its unit string. For
     * example, year 5, month 0, day 7 gives 0005, year unit, 01, month unit, 07, day unit.
     */
    public static String getTimeTextWithChinese(int year , int month , int day){
        String time = "";
        String year_format = String.format("%04d" , year)  + ApplicationContext.getInstance().getString(R.string.year);
        String month_format = String.format("%02d" , (month + 1)) + ApplicationContext.getInstance().getString(R.string.month);
        String day_format = String.format("%02d" , day) + ApplicationContext.getInstance().getString(R.string.day);

        time = year_format + month_format + day_format;

        return time;
    }

    public static String getTimeTextWithChinese(int year , int month){
        String time = "";
        String year_format = String.format("%04d" , year)  + ApplicationContext.getInstance().getString(R.string.year);
        String month_format = String.format("%02d" , (month + 1)) + ApplicationContext.getInstance().getString(R.string.month);

        time = year_format + month_format;

        return time;
    }

    public static String getTimeTextWithChinese(int year){
        String time = "";
        String year_format = String.format("%04d" , year)  + ApplicationContext.getInstance().getString(R.string.year);
        time += year_format;
        return time;
    }

    /**
     * Produces yyyy-MM-dd with the month shifted to one-based, e.g. year 5, month 11, day 5 gives
     * 0005-12-05.
     */
    public static String getTimeText(int year , int month , int day){
        String time = "";
        String year_format = String.format("%04d" , year) + "-";
        String month_format = String.format("%02d" , (month + 1)) + "-";
        String day_format = String.format("%02d" , day);

        time = year_format + month_format + day_format;

        return time;
    }

    public static String getYearMonthText(int year , int month){
        String time = "";
        String year_format = String.format("%04d" , year) + "-";
        String month_format = String.format("%02d" , (month + 1));

        time = year_format + month_format;

        return time;
    }

    /**
     * Calendar.set keeps the current time of day, which does not change the weekday. DAY_OF_WEEK
     * runs from 1 for Sunday to 7 for Saturday, so the full_week array must hold seven names
     * starting with Sunday.
     */
    public static String getWeekDay(int year , int month , int day ){
        Calendar calendar = Calendar.getInstance();
        calendar.set(year , month , day);
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        String[] fullWeek = ApplicationContext.getInstance().getResources().getStringArray(R.array.full_week);
        return fullWeek[index-1];
    }

}
