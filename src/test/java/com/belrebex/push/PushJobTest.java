package com.belrebex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.router.service.PushManagerSerivice;
import com.sankuai.waimai.router.Router;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * The push registration the start makes on a Xiaomi phone (the vendor's SDK a plain stand-in), and a
 * message pushed to the app's receiver: shown as a notification, whose tap opens the chat it names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Test
    public void registeredAtStartAndAPushIsShown() {
        MainActivity main = AppStart.loginToMain();
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("Xiaomi");
        // as the Application's start does
        Router.getService(PushManagerSerivice.class, "push").register(app);
        assertFalse(SharePrefsManager.getCommonInstance().getString("xiaomi_push_regid").isEmpty());

        MiPushMessage pushed = new MiPushMessage();
        pushed.setTitle("赵六");
        pushed.setDescription("明天开会");
        pushed.setContent("{\"type\":1,\"from\":\"20004\",\"name\":\"赵六\",\"extra\":\"\"}");
        new MiPushReceiver().onReceive(app, new Intent().putExtra(PushMessageReceiver.EXTRA_MESSAGE, pushed));
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("明天开会", shadowOf(shown).getContentText().toString());

        // the user taps it: the receiver hears the tap and the app opens where the message points
        new MiPushReceiver().onReceive(app, shadowOf(shown.contentIntent).getSavedIntent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(String.valueOf(opened.getExtras()), String.valueOf(opened.getExtras()).contains("20004"));
    }
}
