/*
 * Opens the cast-screen assistant from the work bench and checks its labels. It switches casting
 * on and waits for two named screens in the device list, then checks the switch flag stored in
 * shared prefs. Next it builds the device-manage page from the intent the assistant started and
 * checks each screen in its own slot. Finally it closes that page and checks that the stored
 * device string lists tv-1001-1 before tv-1001-2.
 */
package com.belrebex.qoffice.biz.castscreen;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.WorkBenchApps.openApp;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cast screen from the work bench: switched on it lists the screens
 * online; the screens' page shows them in its two slots and keeps them for the next cast.
 */
@RunWith(RobolectricTestRunner.class)
public class CastScreenJobTest {

    @Test
    public void theScreensOnlineAreListedAndKept() {
        MainActivity main = AppStart.loginToMain();
        CastScreenAssistantActivity assistant = openApp(main, "投屏助手");
        for (int word : new int[] {R.string.cast_screen_assistant, R.string.cast_screen_assistant_open, R.string.contacts_back}) {
            AppStart.seen(WorkBenchApps.withText(assistant, assistant.getString(word)));
        }

        tap(assistant, R.id.switch_btn_cast_screen);
        RecyclerView devices = assistant.findViewById(R.id.recycler_cast_screen_assistant_device);
        // Only the second screen is waited for; the first is then asserted at once.
        AppStart.pumpUntil(() -> find(devices, "二号会议室大屏") != null, WAIT_MS);
        assertNotNull(find(devices, "一号会议室大屏"));
        assertTrue(SharePrefsManager.getInstance().getBoolean("switch_cast_screen_is_open"));

        tap(assistant, R.id.cast_screen_assistant_area_device_manage);
        // Robolectric records started activities instead of running them, so the page is built by
        // hand from this intent; setup() takes it to resumed.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CastScreenAreaDeviceManageActivity screens = Robolectric.buildActivity(CastScreenAreaDeviceManageActivity.class, started).setup().get();
        AppStart.pumpUntil(() -> find(screens.findViewById(R.id.fl_tv_two_cast_screen), "二号会议室大屏") != null, WAIT_MS);
        assertNotNull(find(screens.findViewById(R.id.fl_tv_one_cast_screen), "一号会议室大屏"));

        tap(screens, R.id.fl_close_cast_screen);
        assertTrue(screens.isFinishing());
        String kept = SharePrefsManager.getInstance().getString("cast_screen_online_devices");
        // Both ids must be present in order: if tv-1001-2 were missing its indexOf is -1, so the
        // second comparison fails. The kept string is the failure message.
        assertTrue(kept, kept.indexOf("tv-1001-1") >= 0 && kept.indexOf("tv-1001-1") < kept.indexOf("tv-1001-2"));
    }
}
