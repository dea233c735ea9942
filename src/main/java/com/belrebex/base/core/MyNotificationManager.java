package com.belrebex.base.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CommandUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyNotificationManager {

    /**
     * IDs are counted down from Integer.MAX_VALUE, so they stay distinct from small ids used
     * elsewhere; MAX_VALUE - 1 to - 9 are all taken.
     */
    public static final int NOTIID_CHAT = Integer.MAX_VALUE - 1;
    public static final int GROUP_CALL_NOTIFICATION_ID = Integer.MAX_VALUE - 7;
    public static final int NOTIID_UMENG = Integer.MAX_VALUE - 6;
    public static final int NOTIID_CALL = Integer.MAX_VALUE - 9;
    public static final int NOTIID_Trail = Integer.MAX_VALUE - 2;
    public static final int MailNotificatioId = Integer.MAX_VALUE - 8;
    public static final int NOTIID_MAIL = Integer.MAX_VALUE - 5;
    public static final int NOTIID_ROLODEX_FAIL = Integer.MAX_VALUE - 4;
    public static final int NOTIID_ROLODEX_SUCCESS = Integer.MAX_VALUE - 3;

    public static NotificationManager getInstance() {
        return (NotificationManager) ApplicationContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * size is the unread count shown as a badge: on Xiaomi devices it is set reflectively,
     * elsewhere through CommonUtils.jiaobiao.
     */
    public static void notify(int id, Notification notification, int size) {
        // Any notification with NOTIID_UMENG is cleared before a new one is posted.
        getInstance().cancel(NOTIID_UMENG);
        // The NewMsgAlert preference defaults to true; when false the badge still updates but no
        // notification is posted.
        boolean isNotify = SharePrefsManager.getInstance().getBoolean("NewMsgAlert", true);

        if (CommandUtils.isPhone("xiaomi") && notification != null) {
            try {
                // Reflection failures are swallowed, so a missing field or method leaves the badge
                // unchanged but still lets the notification post.
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, size);
            } catch (Throwable t) {

            }

        } else {
            CommonUtils.jiaobiao(size);
        }
        if (isNotify) {
            getInstance().notify(id, notification);
        }
    }

    public static void notify(int id, Notification notification) {
        getInstance().cancel(NOTIID_UMENG);
        boolean isNotify = SharePrefsManager.getInstance().getBoolean("NewMsgAlert", true);
        if (isNotify) {
            getInstance().notify(id, notification);
        }
    }

    public static Notification generalNotification(PendingIntent pendingIntent, String channelId, int icon, Bitmap largIcon, String ticker, String contentTitle, String content, boolean needPlayer) {
        return generalNotification(pendingIntent, channelId, icon, largIcon,
                ticker, contentTitle, content, needPlayer, false);
    }

    public static Notification generalNotification(PendingIntent pendingIntent, String channelId, int icon, Bitmap largIcon,
                                                   String ticker, String contentTitle, String content,
                                                   boolean needPlayer, boolean needSpecially) {
        Bitmap bitmap;
        if (largIcon != null) {
            bitmap = largIcon;
        } else {
            // Falls back to the app logo if the icon resource gives no drawable; a non-bitmap
            // drawable would fail the cast.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) ApplicationContext.getInstance().getResources().getDrawable(icon);
            if (bitmapDrawable != null) {
                bitmap = bitmapDrawable.getBitmap();
            } else {
                BitmapDrawable d = (BitmapDrawable) ApplicationContext.getInstance().getResources().getDrawable(R.mipmap.logo);
                bitmap = d.getBitmap();
            }
        }
        NotificationCompat.Builder mBuilder = null;

        mBuilder = new NotificationCompat.Builder(ApplicationContext.getInstance(), channelId);
        mBuilder.setLargeIcon(bitmap).setContentTitle(contentTitle)
                .setContentText(content).setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // API 21 to 23 use a dedicated small icon; other versions use the logo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            mBuilder.setSmallIcon(R.drawable.mipush_small_notification);
        } else {
            mBuilder.setSmallIcon(R.mipmap.logo);
        }
        mBuilder.setTicker(ticker);
        // Overrides the PRIORITY_DEFAULT set on the builder above, so the notification is posted
        // at maximum priority.
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        if (pendingIntent != null) {
            mBuilder.setContentIntent(pendingIntent);
        }

        mBuilder.setAutoCancel(true).setLights(Color.GREEN, 5000, 5000);
        if (needPlayer) {
            int defaultType = Notification.DEFAULT_SOUND;
            // A NewMsgCustomSound of 0 plays a bundled sound; any other value clears defaultType
            // so no sound default is applied.
            if (SharePrefsManager.getInstance().getInt("NewMsgCustomSound") == 0) {
                if (needSpecially) {
                    mBuilder.setSound(Uri.parse("android.resource://" +
                            ApplicationContext.getInstance().getPackageName() + "/" + R.raw.especially));
                } else {
                    mBuilder.setSound(Uri.parse("android.resource://" +
                            ApplicationContext.getInstance().getPackageName() + "/" + R.raw.umeng_push_notification_default_sound));
                }
            } else {
                defaultType = 0;
            }
            if (SharePrefsManager.getInstance().getInt("NewMsgCustomVibrate") == 0) {
                // Example: custom sound off and vibrate 0 gives DEFAULT_SOUND | DEFAULT_VIBRATE;
                // custom sound on and vibrate 0 gives only DEFAULT_VIBRATE.
                defaultType |= Notification.DEFAULT_VIBRATE;
            }
            // setDefaults is skipped at 0 so a bundled sound set above is not replaced.
            if (defaultType != 0) {
                mBuilder.setDefaults(defaultType);
            }

        }
        return mBuilder.build();
    }
}
