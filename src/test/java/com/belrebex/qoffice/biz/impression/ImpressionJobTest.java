package com.belrebex.qoffice.biz.impression;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Impression labels: the user's own details list the labels colleagues gave, a label opens to who gave it. */
@RunWith(RobolectricTestRunner.class)
public class ImpressionJobTest {

    @Test
    public void labelOpensToWhoGaveIt() {
        MainActivity main = AppStart.loginToMain();
        // the main screen's own page (我的)
        WorkBenchApps.tap(main, "我的");
        WorkBenchApps.tap(main, R.id.linear_info);
        Activity mine = AppStart.next(main);
        WorkBenchApps.tap(mine, "靠谱 1");
        ImpressionDetailActivity detail = AppStart.next(mine);
        assertNotNull(WorkBenchApps.withText(detail, "李四"));
    }
}
