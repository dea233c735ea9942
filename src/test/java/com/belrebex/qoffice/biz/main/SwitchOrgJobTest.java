package com.belrebex.qoffice.biz.main;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Switching org from the me tab: 赵六 belongs to the stand-in's 示例单位 and 第二单位 and picks the second; the
 * contacts tab puts it first, with its people, and 示例单位 again once he switches back.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchOrgJobTest {

    @Test
    public void theUserSwitchesToTheOtherOrg() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        // 赵六 manages no org: his work bench lists the apps up to 扫一扫, without the org admin's 组织管理
        tap(main, R.id.tab_agenda);
        withText(main, "扫一扫");
        assertNull(find(main.getWindow().getDecorView(), "组织管理"));
        // the contacts of both orgs come down after the login
        AppStart.pumpUntil(() -> DatabaseManager.getInstance().getContactManager().queryDefOrgIds().size() >= 2, WAIT_MS);
        tap(main, "通讯录");
        AppStart.pumpUntil(() -> orgs(main).equals("示例单位 | 市场部 | 第二单位"), WAIT_MS);

        switchTo(main, "第二单位");
        assertEquals(1002L, AccountManager.getInstance().getCurrentOrgId());
        withText(main, "门户"); // 第二单位's own tabs have come
        tap(main, "通讯录");
        AppStart.pumpUntil(() -> orgs(main).equals("第二单位 | 示例单位 | 市场部"), WAIT_MS);
        tap(main, "第二单位");
        OrgStructActivity org = AppStart.next(main);
        withText(org, "赵六");
        AppStart.back(org, main);

        switchTo(main, "示例单位");
        AppStart.pumpUntil(() -> find(main.getWindow().getDecorView(), "门户") == null, WAIT_MS);
        tap(main, "通讯录");
        AppStart.pumpUntil(() -> orgs(main).equals("示例单位 | 市场部 | 第二单位"), WAIT_MS);
    }

    /** The org picked on the me tab's 切换单位, back on the main screen. */
    public static void switchTo(MainActivity main, String name) {
        tap(main, "我的");
        tap(main, com.belrebex.hwm.R.id.tv_setting_switch_company);
        Activity select = AppStart.next(main);
        assertTrue(texts(select), select instanceof SelectOrgActivity);
        View row = withText(select, name);
        ListView list = select.findViewById(R.id.select_list);
        int at = list.getPositionForView(row);
        WorkBenchApps.tapItem(list, at);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        returnTo(main, select);
        AppStart.backTo(main, select);
    }

    /** The contacts tab's org and department rows, in order. */
    private static String orgs(MainActivity main) {
        View rows = main.findViewById(R.id.dept_layout);
        return rows == null ? "" : texts(rows).replace(" | >", "");
    }
}
