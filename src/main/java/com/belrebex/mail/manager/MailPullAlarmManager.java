/*
 * Schedules background inbox pulls and posts a notification when new mail arrives. startMaillPull
 * sets a repeating RTC_WAKEUP alarm that broadcasts to MaillPullReceiver, which calls getMessage.
 * getMessage synchronizes each stored account's inbox and adds downloaded counts into the shared
 * size field; every completing sync with a positive total calls showNotificatio. The bean passed
 * to update decides whether a single new mail is described by sender and subject. The alarm and
 * its PendingIntent are set and cleared together, so a second start does nothing until
 * endMaillPull runs.
 */
package com.belrebex.mail.manager;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.Router;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.setup.AccountList;
import com.belrebex.mail.activity.setup.FolderListActivity;
import com.belrebex.mail.vo.MailBeanForIm;
import com.belrebex.router.service.MailService;
import com.belrebex.router.service.NavigatorService;

import java.util.List;

public class MailPullAlarmManager {
    private static MailPullAlarmManager sInstance;
    private AlarmManager alarmManager;// 闹钟服务
    private PendingIntent sender;

    /**
     * Created lazily on first call and then reused.
     */
    public static MailPullAlarmManager getInstance() {
        if (sInstance == null) {
            sInstance = new MailPullAlarmManager();

        }

        return sInstance;
    }

    public void startMaillPull() {
        // Frequency 0 means no automatic download, 1 means every 15 minutes, 2 means every half
        // hour, and any other value means every hour.
        final int updateFreq = MailSettingManager.getUpdateFrequency();

        // While an alarm is held, this method changes nothing. A new frequency takes effect only
        // through reStartMaillPull.
        if (alarmManager == null && sender == null) {
            Application context = ApplicationContext.getInstance();

            Intent intent = new Intent(context, MaillPullReceiver.class);
            intent.setAction("ALARM_SLEEP_ACTION");
            sender = PendingIntent.getBroadcast(context, 0, intent, 0);
            alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            switch (updateFreq) {
                // endMaillPull clears the fields that were just created, so a later start builds
                // them again.
                case 0:
                    // 不允许自动下载邮件
                    endMaillPull();
                    break;
                default:
                    // 每15分钟、每30分钟、每1小时 (updata_time_select)
                    long interval = updateFreq == 1 ? AlarmManager.INTERVAL_FIFTEEN_MINUTES
                            : updateFreq == 2 ? AlarmManager.INTERVAL_HALF_HOUR : AlarmManager.INTERVAL_HOUR;
                    // The first pull fires one interval after scheduling. For example, frequency 1
                    // gives a pull 15 minutes from now and then every 15 minutes. Repeating alarms
                    // are inexact on newer Android versions.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval,
                            interval, sender);
                    break;
            }
        }
    }

    public void reStartMaillPull() {
        // Ending first releases the guard in startMaillPull, so the current frequency is read
        // again.
        endMaillPull();
        startMaillPull();
    }

    public void endMaillPull() {
        // Does nothing when no alarm is held.
        if (alarmManager != null && sender != null) {
            alarmManager.cancel(sender);
            alarmManager = null;
            sender = null;
        }
    }

    /**
     * Holds the last value passed to update, and is read by every completion callback of the
     * following pull.
     */
    private MailBeanForIm bean;

    public void update(MailBeanForIm b) {
        this.bean = b;
    }


    public void getMessage() {

        List<Account> accounts = MailManager.getInstance().getLoaclAccountList();
        // Reset per pull, so counts from earlier pulls don't carry over.
        size = 0;

        for (int i = 0; i < accounts.size(); i++) {
            MailManager.getInstance().synchronizeMailbox(accounts.get(i), accounts
                            .get(i).getInboxFolderName(), false, new Callback<Void>() {
                        @Override
                        public void onDownload(int total) {
                            // size is a field reset at the start of each pull, so counts add up
                            // across the accounts of this pull.
                            size += total;
                        }

                        @Override
                        public void onComplete(Void result) {
                            // Each account's completion checks the running total. For example,
                            // with two accounts, if A completes after downloading 2, a
                            // notification shows 2; if B then downloads 3 and completes, another
                            // shows 5.
                            if (size > 0) {
                                showNotificatio(size, bean);
                                MailManager.getInstance().updateStatus();

                            }
                        }
                    }
                    , null);

        }

    }

    int size = 0;

    public void showNotificatio(int size, MailBeanForIm bean) {
        Application context = ApplicationContext.getInstance();
        String message = null;
        // The sender-and-subject text is used only for exactly one mail with a bean. Every other
        // case shows the count.
        if (size == 1 && null != bean) {
            message = context.getString(R.string.new_mail_from, bean.name,
                    bean.subject);

        } else {
            message = context.getString(R.string.new_mail_size, size);
        }
        Intent i1 = null;
        Intent i2 = null;

        List<Account> accounts = MailManager.getInstance()
                .getLoaclAccountList();

        int accountsize = accounts.size();

        // With one account, tapping opens the main screen with that account's folder list stacked
        // on top.
        if (accountsize == 1) {
            i1 = Router.getService(NavigatorService.class, "app").getMainIntent(context);
            i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            i2 = new Intent(context, FolderListActivity.class);
            i2.putExtra("Account", accounts.get(0));
            i2.putExtra("addFooter", true);
            i2.putExtra("justShow", true);
        } else if (accounts.size() > 1) {

            // With several accounts, a single mail whose toAddress matches a stored account opens
            // the main screen plus the account list pointed at that account. Otherwise only the
            // account list opens, and with zero accounts no notification is posted.
            if (size == 1 && null != bean) {
                Account account = MailManager.getInstance().getAccount(
                        bean.toAddress);
                if (account == null) {
                    i1 = new Intent(context, AccountList.class);
                } else {
                    i1 = Router.getService(NavigatorService.class, "app").getMainIntent(context);
                    i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    i2 = new Intent(context, AccountList.class);
                    i2.putExtra("pushAccount", account);
                    i2.putExtra("type", 1);

                }
            } else {
                i1 = new Intent(context, AccountList.class);
            }
        }
        if (i1 != null) {
            i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pi;
            if (i2 != null) {
                i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent[] intents = {i1, i2};
                // getActivities builds a back stack with i2 on top. FLAG_UPDATE_CURRENT with
                // request code 1 makes each new notification replace the previous intent's extras.
                pi = PendingIntent.getActivities(context, 1, intents, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pi = PendingIntent.getActivity(context, 1, i1, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            // The app name is passed as both of the first two text arguments, and the count or
            // sender text is passed as the message.
            Router.getService(MailService.class, "app").notifyMail(pi, context.getString(R.string.app_name),
                    context.getString(R.string.app_name), message);
        }
    }

    public <Result> AsyncTask<Result> submitTask(String name,
                                                 String group, Callback<Result> callback) {
        // Uses policy 1 when the caller gives none.
        return submitTask(name, group, 1, callback);
    }

    public <Result> AsyncTask<Result> submitTask(String name,
                                                 String group, int policy,
                                                 Callback<Result> callback) {
        // The callback fills both constructor arguments. The task is named, grouped, set to
        // non-serial execution, started at once and then returned.
        AsyncTask<Result> task = new AsyncTask<>(callback,
                callback).taskName(name).dualPolicy(policy).groupName(group)
                .serialExecute(false);
        task.start();
        return task;
    }

}
