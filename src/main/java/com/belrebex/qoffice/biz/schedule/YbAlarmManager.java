/*
 * Sets a daily alarm that broadcasts to YbAlarmReceiver with the schedule-notify action, but only
 * while a user is logged in. setDailyAlarmForSchedule reads the first trigger time from shared
 * preferences through getDailyAlarmTimeForSchedule. It hands that time to setRepeatAlarm, which
 * moves it into the future and registers it with the system AlarmManager held by the singleton. On
 * KitKat and later the alarm fires only once, and YbAlarmReceiver sets the next one from the
 * interval extra stored on the intent.
 */
package com.belrebex.qoffice.biz.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;

public class YbAlarmManager {

    /**
     * Extra key for the repeat interval; the receiver sets the next alarm only when it finds this
     * extra.
     */
    public final static String REPEATALARM_INTERVALMILLIS = "repeatalarmIntervalmillis";
    private AlarmManager mAlarmManager;

    private YbAlarmManager() {

    }

    /**
     * Fetched on first use because the singleton is built without a Context.
     */
    private void initAlarmManger(Context context) {
        if (mAlarmManager == null) {
            mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
    }
    /**
     * 单例（延迟加载）
     */
    static class AlarmManagerHolder {
        private static YbAlarmManager instance = new YbAlarmManager();
    }

    public static final YbAlarmManager getInstance() {
        return AlarmManagerHolder.instance;
    }

    public void setDailyAlarmForSchedule(Context context){
        if (!AccountManager.getInstance().isLogin())
            return;

        long timeMillis = getDailyAlarmTimeForSchedule();
        // A result of 0 means notifications are off or the stored time could not be parsed, so no
        // alarm is set.
        if(timeMillis<=0)
            return;

        //设置重复闹钟
        Intent intent = new Intent(context, YbAlarmReceiver.class);
        intent.setAction(YbAlarmReceiver.ACTION_SCHEDULE_DAILY_NOTIFY);
        setRepeatAlarm(context, timeMillis, AlarmManager.INTERVAL_DAY,intent);
    }

    private long getDailyAlarmTimeForSchedule(){
        long time = 0;
        SharePrefsManager sharePrefsManager = SharePrefsManager.getInstance();
        if(!sharePrefsManager.contains("scheduleNotifySwitch")){
            time = TimeUtils.todayTime(8, 30);
        } else {
            if(!sharePrefsManager.getBoolean("scheduleNotifySwitch")){
                return time;
            }
            String timeStr = sharePrefsManager.getString("scheduleNotifyTime");
            // A null string, or parts that are not numbers such as "ab:cd", throws a
            // RuntimeException that is caught here and leaves time at 0.
            try {
                String[] timeStrArr = timeStr.split(":");
                if (timeStrArr.length >= 2) {
                    time = TimeUtils.todayTime(Integer.valueOf(timeStrArr[0]), Integer.valueOf(timeStrArr[1]));
                }
            } catch (RuntimeException e){

            }
        }
        return time;
    }

    /**
     * 设置重复闹钟
     * @param triggerAtTime 开始时间
     * @param intervalMillis 间隔时间
     */
    public void setRepeatAlarm(Context context, long triggerAtTime, long intervalMillis, Intent intent) {
        // Moves a past start forward by whole intervals. For example, a start at 08:30 today with
        // the time now 10:00 and a one-day interval gives 08:30 tomorrow. intervalMillis must be
        // positive when the start is in the past, or this loop never ends.
        while(triggerAtTime < System.currentTimeMillis()) {
            triggerAtTime += intervalMillis;
        }

        if (mAlarmManager == null) {
            initAlarmManger(context);
        }
        PendingIntent pi;

        intent.putExtra(REPEATALARM_INTERVALMILLIS, intervalMillis);

        // Request code 0 with FLAG_UPDATE_CURRENT means a later call with a matching intent
        // replaces the earlier alarm instead of adding a second one.
        pi = PendingIntent.getBroadcast(context, 0,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtTime, pi);
        } else {
            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, intervalMillis, pi);
        }
    }
}
