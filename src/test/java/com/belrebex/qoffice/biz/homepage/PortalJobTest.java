package com.belrebex.qoffice.biz.homepage;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.SelectOrgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The portal tab of 第二单位: its cards with what the stand-in keeps, a card's more list, an item, the edit kept. */
@RunWith(RobolectricTestRunner.class)
public class PortalJobTest {

    @Test
    public void thePortalTabShowsItsCards() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        AppStart.pause(5000);
        System.out.println("TEXTS " + texts(main));
        withText(main, "第二单位新闻1");
    }

    /** The org picked on the me tab's 切换单位, back on the main screen. */
    private static void switchTo(MainActivity main, String name) {
        tap(main, "我的");
        tap(main, com.belrebex.hwm.R.id.tv_setting_switch_company);
        Activity select = AppStart.next(main);
        View row = withText(select, name);
        ListView list = select.findViewById(com.belrebex.uban.R.id.select_list);
        WorkBenchApps.tapItem(list, list.getPositionForView(row));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        returnTo(main, select);
        AppStart.backTo(main, select);
    }
}
