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

/** Task forces (专班): the contacts tab lists the user's task force, which opens to its orgs, one org to the task force's groups and leaders; a card's 虚拟组织 row opens them too. */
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
        // its group 抢险组 opens within the task force too (the stand-in answers the task force's top level)
        item(tree, "抢险组");
        OrgStructActivity group = AppStart.next(tree);
        assertNotNull(texts(group), withText(group, "王五"));
    }

    /** A tap on the list's row that shows the text. */
    private static void item(Activity screen, String text) {
        View v = withText(screen, text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        WorkBenchApps.tapItem(list, list.getPositionForView(v));
    }

    /** A colleague's card in an org of the user's task force: its 虚拟组织 row opens the task forces, with that org. */
    @Test
    public void cardsVirtualOrgRowOpensTheTaskForces() {
        MainActivity main = AppStart.loginToMain();
        tap(main, "通讯录");
        tap(withText(main, "示例单位"));
        OrgStructActivity tree = AppStart.next(main);
        item(tree, "市场部");
        OrgStructActivity dept = AppStart.next(tree);
        item(dept, "赵六");
        Activity card = AppStart.next(dept);
        View row = (View) withText(card, "虚拟组织").getParent();
        assertNotNull(texts(row), withText(row, "防汛专班"));
        WorkBenchApps.click(row.findViewById(R.id.tv_more_right));
        Activity forces = AppStart.next(card);
        assertNotNull(texts(forces), withText(forces, "防汛专班"));
        assertNotNull(texts(forces), withText(forces, "示例单位"));
    }
}
