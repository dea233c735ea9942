/*
 * Posts and cancels app notifications that open an in-app page through a routed URI, and opens the
 * system notification settings. showNotification is the single posting path used by the message
 * and call helpers: it registers channels when the initialized flag is false, briefly wakes the
 * screen if the device is not interactive, maps the URI to an activity through RouterMap, and
 * posts on the normal channel. The NotificationManager it obtains is cached in a static field so
 * the cancel helpers can reuse it. The settings helpers pick a channel-level, app-level or
 * app-details screen depending on the OS version and ROM.
 */
package com.huawei.hwmcommonui.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.DrawableRes;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.foregroundservice.HCNotificationMgr;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmfoundation.utils.route.RouterMap;
import com.huawei.hwmlogger.HCLog;

/**
 * 类NotifyUtil.java的实现描述：通知相关辅助类
 */
public class NotifyUtil {
    /**
     * TAG
     */
    private static final String TAG = NotifyUtil.class.getSimpleName();

    /**
     * 显示通知时点亮屏幕
     */
    @SuppressLint("StaticFieldLeak")
    public static PowerManager.WakeLock wakeLock;

    /**
     * Set only by showNotification after building a notification; until then the cancel-by-id
     * helpers do nothing.
     */
    private static NotificationManager notificationManager;

    /**
     * Channel id passed to HCNotificationMgr.init with the conference channel name.
     */
    public static String cloudlinkChannelId = "cloudlink_channelId";

    /**
     * Channel id used for every notification posted here and opened by the channel settings
     * screen.
     */
    public static String cloudlinkChannelIdNormal = "cloudlink_channelId_normal";

    /**
     * When false, showNotification registers the channels before posting.
     */
    private static volatile boolean initialized = false;

    /**
     * 是否应该通知通话状态变化
     *
     * @param context the context
     * @return true, if successful
     */
    public static boolean shouldNotifyCall(Context context) {
        // The screen state is read from the application context's PowerManager.
        boolean isScreenOn = ((PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE)).isScreenOn();
        // True only when the keyguard is not restricting input, the screen is on and the app is
        // not alive.
        return !((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()
                && isScreenOn && !DeviceUtil.isAppAlive(context);
    }

    /**
     * 显示消息
     *
     * @param context   the context
     * @param chatType  IM会话类型
     * @param chatData  IM会话信息
     * @param title     The title
     * @param text      The text
     * @param getActive 位于前台是否显示通知
     */
    public static void showMessageNotify(Context context, int chatType, String chatData, String title, String text, boolean getActive, @DrawableRes int imgId) {
        // A message needs chat data and a title; without either, nothing is posted.
        if (TextUtils.isEmpty(chatData) || TextUtils.isEmpty(title)) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            StringBuffer uri = new StringBuffer();
            // The deep link carries the chat type and chat data as query parameters, for example
            // chat type 1 with data abc gives a URI ending in chat_type=1&data=abc.
            uri.append("welink://welinksoftclient/h5page?").append("page=imDetail&chat_type=").append(chatType).append("&data=").append(chatData);
            // The notification id comes from the chat data's hash, so a new message for the same
            // chat replaces that chat's earlier notification.
            showNotification(context, chatData.hashCode(), uri.toString(), title, text, getActive, imgId);
        }
    }

    /**
     * 显示通知
     *
     * @param context        the context
     * @param notificationId the notification id
     * @param jumpUri        传递信息
     * @param title          The title
     * @param getActive      位于前台是否显示通知
     */
    public static void showCallNotify(Context context, int notificationId, String jumpUri, String title, boolean getActive, @DrawableRes int imgId) {
        // Call notifications have a title only, with empty body text.
        showNotification(context, notificationId, jumpUri, title, "", getActive, imgId);
    }

    /**
     * 取消显示会议状态通知
     *
     * @param notificationId notificationId
     */
    public static void cancelCallNotify(int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * 取消显示消息通知
     *
     * @param notificationId notificationId
     */
    public static void cancelMessageNotify(int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }

    }

    /**
     * 取消显示通知
     *
     * @param context the context
     */
    public static void cancelAllMessageNotify(Context context) {
        // This uses a freshly fetched NotificationManager, so it works even before any
        // notification has been shown.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * 显示通知
     * 必须要带上Channel
     *
     * @param context        the context
     * @param notificationId the notification id
     * @param jumpUri        传递信息
     * @param title          The title
     * @param text           The text
     * @param getActive      位于前台是否显示通知
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    public synchronized static void showNotification(Context context, int notificationId, String jumpUri, String title, String text, boolean getActive, @DrawableRes int imgId) {
        // While the app is alive, a notification is posted only when the caller passes getActive
        // as true.
        if (DeviceUtil.isAppAlive(context) && !getActive) {
            return;
        }
        if (!initialized) {
            // The channel names are read from string resources through Utils.getResContext.
            HCNotificationMgr.init(context, Utils.getResContext().getString(R.string.hwmconf_notification_channel_conf), Utils.getResContext().getString(R.string.hwmconf_notification_channel_normal), cloudlinkChannelId, cloudlinkChannelIdNormal);
        }
        HCLog.i(TAG, "showNotification");
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The screen is woken only when the device is not interactive.
        if (!powerManager.isInteractive()) {
            if (wakeLock == null) {
                // The wake lock is created once and reused by later calls.
                wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "showNotification:StartupReceiver");
            }
            // The 500 ms timeout lets the system release the lock even though this code never
            // releases it.
            wakeLock.acquire(500);
        }
        try {
            Intent intent = new Intent();
            String activityPackageName = RouterMap.getInstance().getActivityPackageName(jumpUri);
            // With no route for the URI, nothing is posted and the method returns early.
            if (null == activityPackageName){
                return;
            }
            // The target activity is addressed explicitly within this app's own package.
            intent.setComponent(new ComponentName(context.getPackageName(), activityPackageName));
            intent.setData(Uri.parse(jumpUri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // The URI is passed both as intent data and as the uri extra.
            bundle.putString("uri", jumpUri);
            intent.putExtras(bundle);
            // Every notification uses request code 1 with FLAG_UPDATE_CURRENT, so a matching
            // existing PendingIntent has its extras replaced.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, cloudlinkChannelIdNormal);
            // DEFAULT_ALL turns on the default sound, vibration and lights.
            builder.setSmallIcon(imgId).setContentTitle(title).setContentText(text).setAutoCancel(true).setOnlyAlertOnce(false).setDefaults(Notification.DEFAULT_ALL).setPriority(Notification.PRIORITY_DEFAULT).setContentIntent(pendingIntent);
            Notification notification = builder.build();
            // Fetched before each post, then kept for cancelCallNotify and cancelMessageNotify.
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            // Any failure while building or posting is logged and not rethrown.
            HCLog.e(TAG, "[showNotification]: " + e.toString());
        }
    }

    /**
     * 跳转到系统设置默认界面
     *
     * @param activity the Activity
     */
    private static void goDefaultSettingActivity(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Opens this app's details page in system settings, identified by a package URI.
            Uri uri = Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            // If no activity can handle the intent, the error is only logged.
            HCLog.e(TAG, e.toString());
        }
    }

    /**
     * 跳转消息通知设置界面
     *
     * @param activity the Activity
     */
    @SuppressLint("InlinedApi")
    private static void openNotificationSetting(Activity activity) {
        try {
            // Only versions after O use the notification screens; O itself and earlier go to the
            // app details page.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                // MIUI ROMs get the app-level notification screen, others the channel-level
                // screen.
                if (!RomUtils.checkIsMiuiRom()) {
                    intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                }
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getApplicationContext().getPackageName());
                // The channel id sent here is the one used by showNotification.
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, cloudlinkChannelIdNormal);
                activity.startActivity(intent);
            } else {
                goDefaultSettingActivity(activity);
            }
        } catch (Exception e) {
            // Any failure in opening the notification screen falls back to the app details page.
            goDefaultSettingActivity(activity);
            HCLog.e(TAG, e.toString());
        }
    }

    /**
     * 跳转消息通知设置界面
     *
     * @param activity the Activity
     */
    public static void gotoNotificationSetting(Activity activity) {
        // Public entry point delegating to the private implementation.
        openNotificationSetting(activity);
    }
}
