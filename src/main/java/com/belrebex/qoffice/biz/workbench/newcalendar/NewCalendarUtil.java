package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.uban.R;

import java.util.List;

public class NewCalendarUtil {
    public static String transformWarmTimes(List<Long> warmTimes) {
        // A null or empty list gives an empty string.
        if (CollectionsUtil.isEmpty(warmTimes)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            int count;
            if (warmTimes.size() > 2) {
                count = 2;
            } else {
                count = warmTimes.size();
            }

            // Only the first two entries are formatted. For example, [300000, 3600000, 86400000]
            // gives the 5-minute text, the separator, the 1-hour text, then "...".
            for (int i = 0; i < count; ++i) {
                Long warmTime = warmTimes.get(i);
                // A null entry is skipped, and the loop does not take a later entry in its place.
                if (warmTime != null) {
                    String warmTimeText = transformWarmTime(warmTime);
                    if (i < count - 1) {
                        sb.append(warmTimeText).append("\u3001");
                    } else {
                        sb.append(warmTimeText);
                    }
                }
            }

            if (warmTimes.size() > 2) {
                sb.append("...");
            }

            return sb.toString();
        }
    }

    /**
     * Integer division truncates. For example, 5400000 (90 min) is at least 3600000, so it gives 1
     * hour, and 864000000 (10 days) is at least 604800000, so it gives 1 week. A positive value
     * under 60000 gives 0 minutes.
     */
    public static String transformWarmTime(long remindTime) {
        if (remindTime <= 0L) {
            return ApplicationContext.getInstance().getString(R.string.calendar_remind_at_time);
        } else if (remindTime >= 604800000L) {
            long weekCount = remindTime / 604800000L;
            return ApplicationContext.getInstance().getString(R.string.calendar_remind_x_week, new Object[]{weekCount});
        } else if (remindTime >= 86400000L) {
            long dayCount = remindTime / 86400000L;
            return ApplicationContext.getInstance().getString(R.string.calendar_remind_x_day, new Object[]{dayCount});
        } else if (remindTime >= 3600000L) {
            long hourCount = remindTime / 3600000L;
            return ApplicationContext.getInstance().getString(R.string.calendar_remind_x_hour, new Object[]{hourCount});
        } else {
            long minCount = remindTime / 60000L;
            return ApplicationContext.getInstance().getString(R.string.calendar_remind_x_min, new Object[]{minCount});
        }
    }

    /**
     * The branches match transformWarmTime exactly; only the calendar_detail_* string resources
     * differ.
     */
    public static String transformWarmTimeForDetail(long remindTime) {
        if (remindTime <= 0L) {
            return ApplicationContext.getInstance().getString(R.string.calendar_detail_remind_at_time);
        } else if (remindTime >= 604800000L) {
            long weekCount = remindTime / 604800000L;
            return ApplicationContext.getInstance().getString(R.string.calendar_detail_remind_x_week, new Object[]{weekCount});
        } else if (remindTime >= 86400000L) {
            long dayCount = remindTime / 86400000L;
            return ApplicationContext.getInstance().getString(R.string.calendar_detail_remind_x_day, new Object[]{dayCount});
        } else if (remindTime >= 3600000L) {
            long hourCount = remindTime / 3600000L;
            return ApplicationContext.getInstance().getString(R.string.calendar_detail_remind_x_hour, new Object[]{hourCount});
        } else {
            long minCount = remindTime / 60000L;
            return ApplicationContext.getInstance().getString(R.string.calendar_detail_remind_x_min, new Object[]{minCount});
        }
    }
}
