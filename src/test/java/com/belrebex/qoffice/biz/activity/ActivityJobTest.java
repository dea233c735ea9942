package com.belrebex.qoffice.biz.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.amap.api.services.poisearch.shadows.ShadowPoiSearch;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.qoffice.biz.workbench.newcalendar.SearchAddressActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.SelectAddressActivity;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Activities from the work bench: the org's activities listed, one opened to its details. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobTest {

    @Test
    public void activityListedOpensToItsDetails() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "活动");
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "各部门报名参加"));
    }

    /** Signing up from an activity's details: the details opened again show the sign-up, from the server. */
    @Test
    public void signUpReachesTheActivityService() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "活动");
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity detail = AppStart.next(list);
        WorkBenchApps.tap(detail, "我要报名");
        assertNotNull(WorkBenchApps.withText(detail, "取消报名"));
        detail.finish();

        AppStart.pause(1100);
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity again = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(again, "取消报名"));
    }

    /**
     * A new activity made on its screen: the times picked, its address found with the map's place search (AMap's,
     * a stand-in here), the one told picked in the org's picker; the list then shows it, and it opens on
     * its own details.
     */
    @Test
    @Config(shadows = ShadowPoiSearch.class)
    public void activityCreatedWithAnAddressFromTheMapSearchIsListed() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "活动");
        WorkBenchApps.click(list, R.id.add);
        CreateOrEditActivityActivity create = AppStart.next(list);
        WorkBenchApps.type(create, R.id.title_et, "读书会");
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        pickTime(create, R.id.start_time_layout, tomorrow + 3_600_000L);
        pickTime(create, R.id.sign_time_layout, tomorrow);

        WorkBenchApps.click(create, R.id.location_layout);
        SelectAddressActivity where = AppStart.next(create);
        WorkBenchApps.click(where, com.belrebex.hwm.R.id.search_layout);
        SearchAddressActivity search = AppStart.next(where);
        WorkBenchApps.type(search, R.id.et_search, "图书馆");
        AppStart.pumpUntil(() -> WorkBenchApps.withText(search, "市图书馆") != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.tap(search, "市图书馆");
        WorkBenchApps.returnTo(where, search);
        WorkBenchApps.returnTo(create, where);
        assertNotNull(WorkBenchApps.withText(create, "市图书馆"));

        AppStart.pause(1100);
        WorkBenchApps.click(create, R.id.recorder_view);
        PickersJobTest.pick(create, "市场部/赵六");

        WorkBenchApps.click(create, R.id.right_tv);
        WorkBenchApps.returnTo(list, create);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "读书会") != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.tap(list, "读书会");
        ActivityDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "市图书馆"));
    }

    /** A time picked on the screen's time picker, opened from that row. */
    private static void pickTime(Activity screen, int row, long time) {
        AppStart.pause(600);
        WorkBenchApps.click(screen, row);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.setSelectedTime(time);
        WorkBenchApps.click(picker.findViewById(R.id.btnConfirm));
    }

    /** A new activity without a theme is refused on its screen, which stays open. */
    @Test
    public void activityWithoutThemeIsRefused() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "活动");
        WorkBenchApps.click(list, R.id.add);
        CreateOrEditActivityActivity create = AppStart.next(list);
        WorkBenchApps.click(create, R.id.right_tv);
        WorkBenchApps.toast("请输入活动主题");
        assertFalse(create.isFinishing());
    }
}
