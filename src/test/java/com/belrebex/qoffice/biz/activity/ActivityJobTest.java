package com.belrebex.qoffice.biz.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Activities from the work bench: the org's activities listed, one opened to its details. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobTest {

    @Test
    public void activityListedOpensToItsDetails() {
        ActivityListActivity list = WorkBenchApps.openNative(AppStart.loginToMain(), "9975792");
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "各部门报名参加"));
    }

    /** Signing up from an activity's details: the details opened again show the sign-up, from the server. */
    @Test
    public void signUpReachesTheActivityService() {
        ActivityListActivity list = WorkBenchApps.openNative(AppStart.loginToMain(), "9975792");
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

    /** A new activity without a theme is refused on its screen, which stays open. */
    @Test
    public void activityWithoutThemeIsRefused() {
        ActivityListActivity list = WorkBenchApps.openNative(AppStart.loginToMain(), "9975792");
        WorkBenchApps.click(list, R.id.add);
        CreateOrEditActivityActivity create = AppStart.next(list);
        WorkBenchApps.click(create, R.id.right_tv);
        WorkBenchApps.toast("请输入活动主题");
        assertFalse(create.isFinishing());
    }
}
