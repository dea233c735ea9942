package com.belrebex.qoffice.biz.activity;

import static org.junit.Assert.assertNotNull;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;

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
}
