/*
 * Static helpers for task screens: splitting task lists by whether a deadline is set, trimming
 * names, and converting reminder settings between a display form and a compact server string.
 * getDate parses that server string into a DefDateBean (label, hour:minute text, weekday map), and
 * toServiceTime builds it back from the same remind type codes 0, 1, 2 and 4. The role checks
 * compare the logged-in user id from AccountManager with the uids on a TaskVO.
 */
package com.belrebex.qoffice.biz.task.utils;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.TaskEntity;
import com.belrebex.component.ApplicationContext;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class TaskUtil {

    /**
     * Splits rather than sorts: tasks with a non-null, non-zero deadline go to one list and the
     * rest to another, each keeping its input order. isFirst puts the deadline-less tasks in
     * front, otherwise behind. Null or empty input is returned as is, anything else as a new list.
     * Example: [A(5), B(null), C(0)] with isFirst gives [B, C, A], without it [A, B, C].
     */
    public static synchronized List<TaskEntity> sortByDeadline(List<TaskEntity> taskEntities,boolean isFirst){
        if(taskEntities==null|| taskEntities.size()==0){
            return taskEntities;
        }
        List<TaskEntity> delayTask=new ArrayList<>();
        List<TaskEntity> unDelayTask=new ArrayList<>();
        for (TaskEntity taskEntity:taskEntities){
            if(taskEntity.getDeadline()!=null&& taskEntity.getDeadline()!=0) {
                delayTask.add(taskEntity);
            }else {
                unDelayTask.add(taskEntity);
            }
        }
        if(isFirst) {
            delayTask.addAll(0,unDelayTask);
        }else {
            delayTask.addAll(unDelayTask);
        }
        return delayTask;
    }

    public static synchronized String getShortName(String chargerName) {
        // Names longer than five chars are cut to their first five plus an ellipsis, so "abcdefgh"
        // becomes "abcde…". Null, empty or short names come back unchanged, and length counts
        // UTF-16 units.
        if (!TextUtils.isEmpty(chargerName) && chargerName.length() > 5) {
            return chargerName.substring(0, 5) + "…";
        }
        return chargerName;
    }

    public static String getDeadlineForTask(String deadline) {
        // Only a value with exactly one space, a date part and a time part, gets its time replaced
        // by 23:59, so "D 10:30" gives "D 23:59". Any other shape is returned unchanged, and
        // deadline must not be null.
        String[] deadlines = deadline.split(" ");
        if (deadlines.length == 2) {
            return deadlines[0] + " 23:59";
        }
        return deadline;
    }

    /**
     * Parses a server remind string for the given type, with labels taken from string resources.
     * If type is not 0, 1, 2 or 4, or parsing throws, the label stays none_time. An exception
     * after the hour was appended leaves that partial text in date.
     */
    public static DefDateBean getDate(int type, String time) {
        String timeStr = ApplicationContext.getInstance().getResources()
                .getString(R.string.none_time);
        String date = "";
        TreeMap<Integer, String> weekMap = new TreeMap<>();
        switch (type) {
            case 0:
                try {
                    // Type 0 holds a full time with seconds, so dropping the last ':' part turns
                    // "X 09:30:00" into "X 09:30".
                    int index = time.lastIndexOf(":");
                    date = time.substring(0, index);
                    timeStr = ApplicationContext.getInstance().getResources()
                            .getString(R.string.remind_one_time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // Type 1 looks like "0-093000": the part after '-' gives HH from chars 0–1 and
                    // mm from chars 2–3, so date becomes "09:30".
                    String[] times = time.split("-");
                    String _time = times[1];
                    String h = _time.substring(0,2);
                    date += h;
                    String m = _time.substring(2,4);
                    date += ":" + m;
                    timeStr = ApplicationContext.getInstance().getResources()
                            .getString(R.string.remind_everyday);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // Type 2 lists one "weekday-HHmmss" entry per day joined by '|', such as
                    // "1-093000|3-093000". Every entry adds its day to weekMap, but the time is
                    // read from the first entry only, giving "09:30" and the label
                    // remind_every_week followed by the characters for days 1 and 3.
                    String[] times = time.split("\\|");
                    for (String t : times) {
                        String[] ts = t.split("-");
                        weekMap.put(Integer.valueOf(ts[0]), convertToChinese(ts[0]));
                    }

                    String[] atime = times[0].split("-");
                    String _time = atime[1];
                    String h = _time.substring(0,2);
                    date += h;
                    String m = _time.substring(2,4);
                    date += ":" + m;
                    timeStr = ApplicationContext.getInstance().getResources()
                            .getString(R.string.remind_every_week) + getWeekDescription(weekMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    // Type 4 has the same shape as type 2, but only the first entry's time is read
                    // and no days are stored.
                    String[] times = time.split("\\|");
                    String[] atime = times[0].split("-");
                    String _time = atime[1];
                    String h = _time.substring(0,2);
                    date += h;
                    String m = _time.substring(2,4);
                    date += ":" + m;
                    timeStr = ApplicationContext.getInstance().getResources()
                            .getString(R.string.remind_work_time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return new DefDateBean(timeStr, date, weekMap);
    }

    /**
     * TreeMap keys iterate in ascending order, so the characters come out by day number whatever
     * order the input listed them.
     */
    private static String getWeekDescription(TreeMap<Integer, String> weeks) {
        Set<Integer> keySets = weeks.keySet();
        StringBuilder weeksString = new StringBuilder();
        for (Integer i : keySets) {
            weeksString.append(weeks.get(i));
        }
        return weeksString.toString();
    }

    /**
     * Maps the day digits "1" to "7" to a Chinese numeral, with "7" giving the Sunday character;
     * anything else gives an empty string.
     */
    private static String convertToChinese(String week) {
        switch (week) {
            case "1":
                return "一";
            case "2":
                return "二";
            case "3":
                return "三";
            case "4":
                return "四";
            case "5":
                return "五";
            case "6":
                return "六";
            case "7":
                return "日";
        }
        return "";
    }

    /**
     * Builds the server string that getDate parses, using the same type codes. Other types give an
     * empty string, and a thrown exception returns whatever was built so far.
     */
    public static String toServiceTime(int remindType, String time, TreeMap<Integer, String> week) {
        String serveTime = "";
        switch (remindType) {
            case 0:
                try {
                    // Type 0 expects time without seconds and appends ":00", the reverse of
                    // getDate's case 0.
                    serveTime = time + ":00";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // Type 1 takes the part after the space and strips colons, so "X 09:30" gives
                    // "0-093000".
                    serveTime = "0-" +
                            time.split(" ")[1].replace(":", "") + "00";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    int i = 0;
                    int len = week.size();
                    // Here time carries no date part, and weekdays come in ascending key order:
                    // keys {1, 3} with "09:30" give "1-093000|3-093000". A '|' goes only before
                    // entries after the first.
                    for (Integer w : week.keySet()) {
                        if (i != 0 && i != len) {
                            serveTime += "|";
                        }
                        serveTime += w + "-" + time.replace(":", "") + "00";
                        i++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    String[] atime = time.split(" ");
                    String __time = atime[1];
                    // Type 4 always writes days 1 to 5 with the time after the space, so "X 09:30"
                    // gives "1-093000|2-093000|...|5-093000".
                    for (int i = 1; i < 6; i++) {
                        if (i != 1) {
                            serveTime += "|";
                        }
                        serveTime += i + "-" + __time.replace(":", "") + "00";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return serveTime;
    }

    /**
     * True only when the current user created the task and is not its charger.
     */
    public static boolean isCreatorNotCharger(TaskVO vo) {
        return AccountManager.getInstance().getUserId().equals(vo.getCreator().getUid())
                &&
                !isCharger(vo);
    }

    public static boolean isCharger(TaskVO vo) {
        return AccountManager.getInstance().getUserId().equals(vo.getCharger().getUid());
    }

    public static boolean isCreator(TaskVO vo) {
        return AccountManager.getInstance().getUserId().equals(vo.getCreator().getUid());
    }

    /**
     * True when the current user is neither creator nor charger.
     */
    public static boolean isMember(TaskVO vo) {
        return !isCreator(vo) && !isCharger(vo);
    }

    /**
     * Charger wins over creator: a user who is both gets 101, a creator only gets 100 and anyone
     * else 102.
     */
    public static Integer getFilterType(String creator, String charger) {
        String uid = AccountManager.getInstance().getUserId();
        boolean isCreator = uid.equals(creator);
        if (uid.equals(charger)) {
            return 101;
        }
        if (isCreator) {
            return 100;
        }
        return 102;
    }

    /**
     * Result of getDate. typeStr is the display label, time is the hour:minute text (date and time
     * for type 0), and week holds the selected days keyed by number, empty unless type is 2.
     */
    public static class DefDateBean {
        public String typeStr;
        public String time;
        public TreeMap<Integer, String> week;

        DefDateBean(String type, String date, TreeMap<Integer, String> week) {
            this.typeStr = type;
            this.time = date;
            this.week = week;
        }
    }

}
