package com.belrebex.qoffice.biz.main;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Switching org from the me tab: 赵六 belongs to the stand-in's 示例单位 and 第二单位 and picks the second. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class SwitchOrgJobTest {

    @Test
    public void theUserSwitchesToTheOtherOrg() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        // the contacts of both orgs come down after the login
        AppStart.pumpUntil(() -> DatabaseManager.getInstance().getContactManager().queryDefOrgIds().size() >= 2, WAIT_MS);
        tap(main, "我的");
        tap(main, com.belrebex.hwm.R.id.tv_setting_switch_company);
        Activity select = AppStart.next(main);
        assertTrue(texts(select), select instanceof SelectOrgActivity && withText(select, "示例单位") != null);
        View other = withText(select, "第二单位");
        ListView list = select.findViewById(R.id.select_list);
        int at = list.getPositionForView(other);
        list.performItemClick(other, at, list.getItemIdAtPosition(at));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(1002L, AccountManager.getInstance().getCurrentOrgId());
    }
}
