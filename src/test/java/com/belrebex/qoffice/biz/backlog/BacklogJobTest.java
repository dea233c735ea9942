package com.belrebex.qoffice.biz.backlog;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backlog, opened by the work bench's 待办 app: an item acted on leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class BacklogJobTest {

    @Test
    public void itemAgreedToLeavesTheBacklog() {
        BacklogListActivity backlog = WorkBenchApps.openApp(AppStart.loginToMain(), "待办");
        WorkBenchApps.withText(backlog, "张三提交的差旅报销");
        WorkBenchApps.click(WorkBenchApps.withText(backlog, "同意"));
        View list = backlog.findViewById(R.id.rv_list);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "张三提交的差旅报销") == null, WorkBenchApps.WAIT_MS);
        assertNotNull(WorkBenchApps.withText(list, "李四的用章申请"));
    }
}
