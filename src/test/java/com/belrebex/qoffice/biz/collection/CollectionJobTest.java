package com.belrebex.qoffice.biz.collection;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Collections, from the main screen's own page: what the user collected, listed and opened. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest {

    @Test
    public void collectionListedOpensToItsDetail() {
        MainActivity main = AppStart.loginToMain();
        // the main screen's own page (我的)
        WorkBenchApps.tap(main, "我的");
        AppStart.pumpUntil(() -> shown(main, R.id.shoucang_layout) != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(shown(main, R.id.shoucang_layout));
        CollectionsListActivity list = AppStart.next(main);
        // the row says from whom; under the last row, that there are no more
        assertNotNull(WorkBenchApps.withText(list, "李四"));
        assertNotNull(WorkBenchApps.withText(list, "没有更多了"));
        WorkBenchApps.tap(list, "周五下午三点在一号会议室开会");
        CollectionDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "周五下午三点在一号会议室开会"));
    }

    /** The view of that id a user sees (the page's, not the closed drawer's), or null. */
    private static View shown(Activity screen, int id) {
        for (View v : WorkBenchApps.all(screen.getWindow().getDecorView(), id)) {
            if (AppStart.canSee(v)) {
                return v;
            }
        }
        return null;
    }
}
