package com.belrebex.qoffice.biz.backlog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backlog, opened by the work bench's openpending action: an item acted on leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class BacklogJobTest {

    @Test
    public void itemAgreedToLeavesTheBacklog() {
        BacklogListActivity backlog = WorkBenchApps.open(AppStart.loginToMain(), "native://openpending");
        WorkBenchApps.withText(backlog, "张三提交的差旅报销");
        WorkBenchApps.click(WorkBenchApps.withText(backlog, "同意"));
        View empty = backlog.findViewById(R.id.sev_empty);
        AppStart.pumpUntil(() -> empty.getVisibility() == View.VISIBLE, WorkBenchApps.WAIT_MS);
        assertEquals(View.GONE, backlog.findViewById(R.id.rv_list).getVisibility());
    }
}
