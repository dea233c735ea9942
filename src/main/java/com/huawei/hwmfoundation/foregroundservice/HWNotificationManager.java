/*
 * Builds and posts the app's notifications and, on Android O and later, sets up two channels: a
 * meeting channel with high importance and a normal channel with low importance. Init deletes a
 * list of older channel ids and then creates the two channels if they are missing. A failed init
 * leaves hasInit false, and checkInit, which each public builder calls, retries it with the saved
 * names. A level number picks the channel, and setNotification stores one notification that
 * getNotification returns later, falling back to a default one.
 */
package com.huawei.hwmfoundation.foregroundservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hwmfoundation.foregroundservice.entity.Message;
import com.huawei.hwmfoundation.foregroundservice.util.Utils;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HWNotificationManager {
    private static final String TAG = "HWNotificationManager";

    private static final String CHANNEL_ID_NONE = "HWNotificationManager_None";
    private static final String CHANNEL_ID_DEFAULT = "HWNotificationManager_Default";
    private static final String CHANNEL_ID_LOW = "HWNotificationManager_Low";

    private static HWNotificationManager mHWNotificationManager;

    private Context mContext;
    private boolean hasInit = false;
    private Notification mNotification;
    private String mChannelId;
    private NotificationManager notificationManager;
    private String mMeetingNotificationName;
    private String mNormalNotificationName;

    /**
     * Ids deleted on each init attempt on O and later; the default meeting and normal ids are
     * appended when the caller uses other ids.
     */
    private static String[] historyChannels = {CHANNEL_ID_NONE, "my_channel_01", CHANNEL_ID_DEFAULT, CHANNEL_ID_LOW};
    /**
     * Public and mutable: init overwrites both with the caller's ids, and getChannelId and
     * callNotificationEnable read them, so the values shown here apply only before init.
     */
    public static String notificationChannelMeeting = "cloudlink_channelId";
    public static String notificationChannelNormal = "cloudlink_channelId_normal";

    private HWNotificationManager() {

    }

    public static HWNotificationManager getInstance() {
        synchronized (HWNotificationManager.class) {
            if (mHWNotificationManager == null) {
                mHWNotificationManager = new HWNotificationManager();
            }
            return mHWNotificationManager;
        }
    }

    public void init(Context context, @NonNull String meetingNotificationName, @NonNull String normalNotificationName, String meetingNotificationChannelId, String normalNotificationChannelId) {
        HCLog.i(TAG, "init start!");
        // This check comes before the null check, so once init succeeds, later calls with other
        // names or ids are ignored.
        if (hasInit) {
            HCLog.i(TAG, "init : hasInit == " + hasInit);
            return;
        }
        // A null context leaves every field unset, so checkInit has nothing to retry until init
        // gets a real context.
        if (context == null) {
            return;
        }
        mContext = context;
        mMeetingNotificationName = meetingNotificationName;
        mNormalNotificationName = normalNotificationName;
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            HCLog.i(TAG, "init : the VERSION is after VERSION_CODES.O !");

            // If the caller's meeting id differs from the current one, which is the default at
            // first, both default ids join the list and their channels are deleted below; a retry
            // through checkInit passes the stored id and adds nothing.
            if (!notificationChannelMeeting.equals(meetingNotificationChannelId)) {
                List<String> historyChannelList = new ArrayList<>(Arrays.asList(historyChannels));
                historyChannelList.add("cloudlink_channelId");
                historyChannelList.add("cloudlink_channelId_normal");
                historyChannels = historyChannelList.toArray(new String[historyChannelList.size()]);
                HCLog.i(TAG, "init : his" + historyChannels.length);
            }

            notificationChannelMeeting = meetingNotificationChannelId;
            notificationChannelNormal = normalNotificationChannelId;
            // A NullPointerException from either step ends init with hasInit still false, so the
            // next checkInit runs init again.
            try {
                Utils.deleteHistoryChannels(notificationManager, historyChannels);
                createNotificationChannel(notificationManager, meetingNotificationName, normalNotificationName, meetingNotificationChannelId, normalNotificationChannelId);
            } catch (NullPointerException e) {
                HCLog.e(TAG, "init channel error:" + e.toString());
                return;
            }
        }
        // Below O this is reached directly, because no channels are needed there.
        hasInit = true;
    }

    private void createNotificationChannel(NotificationManager notificationManager, String meetingName, String normalName, String meetingChannelId, String normalChannelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            meetingName = (meetingName == null) ? "" : meetingName;
            // A channel is only created when missing, because Android keeps an existing channel's
            // importance and sound as they are, so these settings apply only to a new channel.
            if (!Utils.existedChanel(notificationManager, meetingChannelId)) {
                NotificationChannel notificationChannelMeeting = new NotificationChannel(meetingChannelId, meetingName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannelMeeting.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannelMeeting.enableLights(true);
                notificationChannelMeeting.enableVibration(true);
                notificationChannelMeeting.setLightColor(Color.GREEN);
                notificationChannelMeeting.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(notificationChannelMeeting);
            }

            if (!Utils.existedChanel(notificationManager, normalChannelId)) {
                normalName = (normalName == null) ? "" : normalName;
                NotificationChannel notificationChannelNormal = new NotificationChannel(normalChannelId, normalName, NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannelNormal);
            }
        }
    }

    /**
     * Stores both the channel id and the built notification, so getNotification and the
     * no-argument default use the level last chosen here.
     */
    public void setNotification(Message notification, int level) {
        HCLog.i(TAG, " setNotification notification = " + notification + " level = " + level);
        checkInit();
        mChannelId = getChannelId(level);
        mNotification = createNotification(notification, mChannelId);
    }

    /**
     * Follows the same path as setNotification but returns the result without storing it, so
     * getNotification is unchanged.
     */
    public Notification createNotification(Message notification, int level) {
        HCLog.i(TAG, " setNotification notification = " + notification + " level = " + level);
        checkInit();
        String channelId = getChannelId(level);
        return createNotification(notification, channelId);
    }

    /**
     * Posts at once through the system manager; a later call with the same id replaces the
     * notification on screen.
     */
    public void notify(int id, Message notification, int level) {
        checkInit();
        String channelId = getChannelId(level);
        Notification notify = createNotification(notification, channelId);
        notificationManager.notify(id, notify);
    }

    /**
     * A null message falls back to the default title and text on the same channel; otherwise the
     * message supplies the title, text, icon and optional intent.
     */
    private Notification createNotification(Message notification, String channelId) {
        if (notification == null) {
            return getDefaultNotification(channelId);
        } else {
            HCLog.i(TAG, " getNotification message == " + notification.toString() + " channelId == " + channelId);
            Notification.Builder builder = new Notification.Builder(mContext);
            if (notification.getIntent() != null) {
                builder.setContentIntent(notification.getIntent());
            }
            builder.setContentTitle(notification.getContentTitle());
            builder.setContentText(notification.getContentText());
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(notification.getSmallIcon());
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setCategory(Notification.CATEGORY_CALL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(channelId);
            }
            Notification build = builder.build();
            // Assigned after build, so the defaults field holds only the sound flag, without
            // vibration or lights.
            build.defaults = Notification.DEFAULT_SOUND;
            return build;
        }
    }

    public Notification getNotification() {
        // Falls back to a default on the stored channel, or on the normal channel if none is
        // stored; the result is null when there is no context.
        return mNotification != null ? mNotification : getDefaultNotification();
    }

    public boolean callNotificationEnable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Reads whichever meeting channel id is set at the time; IMPORTANCE_NONE means the
            // user turned that channel off.
            NotificationChannel channel = notificationManager.getNotificationChannel(notificationChannelMeeting);
            if (channel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                HCLog.i(TAG, "notification channel is enable");
                return true;
            } else {
                HCLog.i(TAG, "notification channel is diable");
                return false;
            }
        } else {
            // Below O there are no channels to check, so this always reports enabled.
            return true;
        }
    }

    /**
     * Channels and init state remain, so a later setNotification works without a new init.
     */
    public void release() {
        HCLog.i(TAG, " release !");
        mNotification = null;
        mChannelId = null;
    }

    /**
     * Example: level 3 or 5 gives the meeting channel id, and level 2, 0 or -1 gives the normal
     * one.
     */
    private String getChannelId(int level) {
        HCLog.i(TAG, " getChannelId level == " + level + " ChannelId == " + mChannelId);
        // level 3 and above uses the meeting channel
        return level >= 3 ? notificationChannelMeeting : notificationChannelNormal;
    }

    /**
     * Unlike the no-argument form, this does not check for a null context and leaves mChannelId
     * untouched.
     */
    private Notification getDefaultNotification(String channelId) {
        HCLog.i(TAG, " getDefaultNotification ");
        checkInit();
        Notification.Builder builder = new Notification.Builder(mContext);
        builder.setContentTitle("WeLink");
        builder.setContentText("进行中");
        builder.setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        Notification build = builder.build();
        build.defaults = Notification.DEFAULT_SOUND;
        return build;
    }

    private Notification getDefaultNotification() {
        HCLog.i(TAG, " getDefaultNotification ");
        checkInit();
        if (null == mContext) {
            return null;
        }
        Notification.Builder builder = new Notification.Builder(mContext);
        builder.setContentTitle("WeLink");
        builder.setContentText("进行中");
        builder.setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An empty stored id is replaced by the normal channel and kept, so later defaults
            // reuse it until release clears it.
            if (TextUtils.isEmpty(mChannelId)) {
                mChannelId = notificationChannelNormal;
            }
            builder.setChannelId(mChannelId);
        }
        Notification build = builder.build();
        build.defaults = Notification.DEFAULT_SOUND;
        return build;
    }

    void checkInit() {
        HCLog.i(TAG, "checkInit. hasInit:" + hasInit + " context:" + mContext);

        // Retries only when an earlier init saved a context but did not finish; with no context
        // there is nothing to retry, and after a finished init this does nothing.
        if (!hasInit && mContext != null) {
            init(mContext, mMeetingNotificationName, mNormalNotificationName, notificationChannelMeeting, notificationChannelNormal);
        }
    }
}
