/*
 * Handles the schedule alarm in two steps. On KitKat and later it first sets the next one-shot
 * alarm from the interval extra. Then, for the schedule action, it reads the saved notify time and
 * asks the workbench service for items from that time until 23:59 today. If the list is not empty,
 * it posts a notification showing how many items there are. The same intent object goes back to
 * YbAlarmManager, so its action and interval extra carry into the next alarm.
 */
package com.belrebex.qoffice.biz.schedule;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belrebex.base.core.MyNotificationManager;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.PushManager;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class YbAlarmReceiver extends BroadcastReceiver {

    public static final String ACTION_SCHEDULE_DAILY_NOTIFY = "android.intent.action.SCHEDULE_DAILY_NOTIFY";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // -1 marks an intent without the extra, and such an intent gets no next alarm.
            long interval = intent.getLongExtra(YbAlarmManager.REPEATALARM_INTERVALMILLIS, -1);
            //精准闹钟只触发一次，需手动设置下次闹钟
            if (interval != -1) {
                // The next trigger is now plus the interval. An alarm delivered at 08:30 with a
                // one-day interval is set for 08:30 the next day, and a late delivery moves it by
                // the same delay. setRepeatAlarm then leaves it unchanged, because it is already
                // in the future.
                long trigger = System.currentTimeMillis();
                trigger += interval;

                YbAlarmManager.getInstance().setRepeatAlarm(context, trigger, interval, intent);
            }
        }

        if(ACTION_SCHEDULE_DAILY_NOTIFY.equals(intent.getAction())){
            dailyNotify(context);
        }
    }

    private void dailyNotify(Context context){
        // One id serves as both the notification id and the content PendingIntent request code.
        int notifyId = PushManager.getNotificationId();
        long startTime;
        long endTime;

        SharePrefsManager sharePrefsManager = SharePrefsManager.getInstance();
        // Never saved settings mean the switch on at 08:30, as YbAlarmManager arms them.
        boolean notifySwitch = sharePrefsManager.getBoolean("scheduleNotifySwitch", true);
        String notifyTime = sharePrefsManager.getString("scheduleNotifyTime", "8:30");
        if(!notifySwitch || notifyTime.isEmpty()){
            return;
        }

        // A time string that cannot be parsed, or that has only one part, ends the handler before
        // any request is made.
        try {
            String[] timeStrArr = notifyTime.split(":");
            if (timeStrArr.length >= 2) {
                startTime= TimeUtils.todayTime(Integer.valueOf(timeStrArr[0]), Integer.valueOf(timeStrArr[1]));
                endTime = TimeUtils.todayTime(23, 59);
            } else {
                return;
            }
        } catch (Exception e){
            return;
        }

        // The start and end times are both taken on the day the alarm fires, so the query covers
        // the rest of that day.
        ServiceManager.getInstance().getWorkbenchManager().getNotifyWorkbench(startTime, endTime).subscribe(new DisposableObserver<ArrayList<WorkbenchDetailVo>>() {
            @Override
            public void onNext(ArrayList<WorkbenchDetailVo> workbenchDetailVos) {
                if(!CollectionsUtil.isEmpty(workbenchDetailVos)){
                    final Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("launch_type", 4);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("scheduleDailyNotify", true);
                    // FLAG_ONE_SHOT lets this content intent be used only once.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_ONE_SHOT);
                    MyNotificationManager.notify(notifyId, MyNotificationManager.generalNotification(contentIntent,
                            "chat", R.mipmap.logo, null, String.format(context.getString(R.string.schedule_daily_notify), workbenchDetailVos.size()),
                            context.getString(R.string.work_notify),
                            String.format(context.getString(R.string.schedule_daily_notify),workbenchDetailVos.size()), true));
                }
            }

            // A failed request ends silently and no notification is posted.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
