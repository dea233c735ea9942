package com.belrebex.qoffice.biz.trail;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.qoffice.biz.trail.presenter.record.TrailRecordActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Work tracks from the work bench: the trail screen, then the account's recorded tracks. */
@RunWith(RobolectricTestRunner.class)
public class TrailJobTest {

    @Test
    public void recordedTracksAreListed() {
        TrailActivity trail = WorkBenchApps.openApp(AppStart.loginToMain(), "轨迹");
        WorkBenchApps.click(trail, R.id.fiw_record);
        TrailRecordActivity records = AppStart.next(trail);
        String start = TimeUtils.formatToSecond(1765584000000L);
        AppStart.pumpUntil(() -> WorkBenchApps.texts(records).contains(start), WorkBenchApps.WAIT_MS);
    }
}
