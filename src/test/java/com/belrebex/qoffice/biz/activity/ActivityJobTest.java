package com.belrebex.qoffice.biz.activity;

import static org.junit.Assert.assertNotNull;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Activities from the work bench: the org's activities listed, one opened to its details, the user signed up. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobTest {

    @Test
    public void activityListedOpensToItsDetails() {
        ActivityListActivity list = WorkBenchApps.openNative(AppStart.loginToMain(), "9975792");
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "各部门报名参加"));
    }

    /** The user signs up for an activity on its details; the stand-in keeps the sign-up and the button offers to cancel it. */
    @Test
    public void userSignsUpOnTheDetails() {
        ActivityListActivity list = WorkBenchApps.openNative(AppStart.loginToMain(), "9975792");
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity detail = AppStart.next(list);
        WorkBenchApps.tap(detail, "我要报名");
        WorkBenchApps.toast("报名成功");
        assertNotNull(WorkBenchApps.texts(detail), WorkBenchApps.withText(detail, "取消报名"));
    }
}
