package com.belrebex.qoffice.biz.zhuanban;

import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Task forces (专班): the contacts tab lists the user's task force, which opens to its orgs, one org to the task force's groups and leaders. */
@RunWith(RobolectricTestRunner.class)
public class ZhuanbanJobTest {

    @Test
    public void taskForceOpensToItsOrgs() {
        MainActivity main = AppStart.loginToMain();
        tap(main, "通讯录");
        for (String row : new String[] {"示例单位", "综合部"}) withText(main, row);
        WorkBenchApps.click((View) withText(main, "虚拟组织").getParent());
        withText(main, "协商协同");
        tap(main, "防汛专班");
        Activity force = AppStart.next(main);
        assertNotNull(texts(force), withText(force, "防汛专班"));
        tap(force, "示例单位");
        OrgStructActivity tree = AppStart.next(force);
        for (int id : new int[] {R.id.back, R.id.img_search}) AppStart.seen(tree.findViewById(id));
        assertNotNull(texts(tree), withText(tree, "抢险组"));
        assertNotNull(texts(tree), withText(tree, "王五"));
    }
}
