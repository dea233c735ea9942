package com.belrebex.qoffice.biz.contacts;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.admin.ui.AddUserActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminOrgStructActivity;
import com.belrebex.qoffice.biz.im.Groups;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexJobTest;
import com.belrebex.qoffice.biz.workbench.meetremind.CommonSearchActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The contacts pickers as the jobs that use them open them, against the servers' stand-in: people and
 * departments picked through the org tree go back to the job that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersJobTest {

    /**
     * The contacts tab's frequent contacts: 添加人员 opens the picker; those picked there, a task force's leader and a
     * person found by the search in a work line's org, show on the tab. One deleted there (删除人员) stays deleted at the next start.
     */
    @Test
    public void aPersonPickedThroughTheOrgTreeBecomesAFrequentContact() {
        MainActivity main = AppStart.loginToMain();
        tap(withText(main, "通讯录"));
        // the org, as the tab shows it once the contacts are in
        withText(main, "示例单位");
        tap(withText(main, "添加人员"));
        SelectPersonActivity picker = AppStart.next(main);
        // the head's 专班 row opens the task force's orgs in its place; back returns to the head
        tap(withText(picker, "防汛专班"));
        AppStart.pumpUntil(() -> find(picker.getWindow().getDecorView(), "防汛专班") == null, WAIT_MS);
        // the org there: its leader groups and members; the leader 王五 is picked from his row
        tap(withText(picker, "示例单位"));
        AppStart.pumpUntil(() -> find(picker.getWindow().getDecorView(), "组长") != null, WAIT_MS);
        View leader = withText(picker, "王五");
        assertNotNull(texts(picker), leader);
        tap(leader);
        assertTrue(((CheckBox) ((View) leader.getParent().getParent()).findViewById(R.id.check_box)).isChecked());
        // his 上级: he, then his direct superior up the reporting line (张三)
        tap(((View) leader.getParent().getParent()).findViewById(R.id.associated_btn));
        AppStart.pumpUntil(() -> find(picker.getWindow().getDecorView(), "直属上级") != null, WAIT_MS);
        assertNotNull(texts(picker), withText(picker, "TA 的上级"));
        assertNotNull(texts(picker), withText(picker, "张三"));
        picker.onBackPressed();
        picker.onBackPressed();
        picker.onBackPressed();
        // 赵六 found by the search in 示例单位 under the work line 数字政务条线 (a search of that org on the server)
        into(picker, "数字政务条线");
        into(picker, "示例单位");
        tap(picker.findViewById(R.id.search_layout));
        View found = WorkBenchApps.typeUntil(picker, R.id.et_search, "赵六", R.id.search_listview, "赵六");
        assertTrue(texts(picker), texts(picker).contains("示例单位 | 赵六 | 市场部"));
        // a name nobody has: said to find nothing; then 赵六 again
        WorkBenchApps.type(picker, R.id.et_search, "周末");
        AppStart.seen(withText(picker, "没有找到周末的相关结果"));
        found = WorkBenchApps.typeUntil(picker, R.id.et_search, "赵六", R.id.search_listview, "赵六");
        Groups.tap(found);
        click(picker, R.id.btn_confirm);
        AppStart.pumpUntil(picker::isFinishing, WAIT_MS);
        AppStart.pumpUntil(() -> find(main.getWindow().getDecorView(), "赵六") != null, WAIT_MS);
        assertNotNull(texts(main), withText(main, "王五"));

        // 删除人员 lists the frequent contacts (CommonSearchActivity); 赵六's row picked and confirmed leaves the tab
        tap(withText(main, "删除人员"));
        CommonSearchActivity del = AppStart.next(main);
        ListView rows = del.findViewById(R.id.listview);
        WorkBenchApps.tapItem(rows, rows.getPositionForView(withText(del, "赵六")));
        // its confirm word counts the picked of the listed, and is tapped
        View confirm = withText(del, "确定1/2");
        assertNotNull(texts(del), confirm);
        tap(confirm);
        WorkBenchApps.returnTo(main, del);
        AppStart.backTo(main, del);
        AppStart.pumpUntil(() -> find(main.getWindow().getDecorView(), "赵六") == null, WAIT_MS);
        assertNotNull(texts(main), withText(main, "王五"));

        // a new start: the tab lists what the stand-in kept, 王五 and not 赵六, once its answer (a new version) is in
        int version = SharePrefsManager.getInstance().getInt("frequentversion_new_6.15");
        MainActivity again = AppStart.loginToMain();
        AppStart.pumpUntil(() -> SharePrefsManager.getInstance().getInt("frequentversion_new_6.15") != version, WAIT_MS);
        // and its list taken in and drawn
        AppStart.pause(1000);
        tap(withText(again, "通讯录"));
        assertNotNull(texts(again), withText(again, "王五"));
        assertNull(texts(again), find(again.getWindow().getDecorView(), "赵六"));
    }

    /**
     * 添加成员's picker (组织管理, 技术部, 手动输入, its contact button) offers 名片夹: a card saved in the 名片 app is
     * listed there and, picked, fills the new member's name and mobile.
     */
    @Test
    public void aCardPickedFillsANewMember() {
        MainActivity main = AppStart.loginToMain();
        RolodexJobTest.saveCard(main, "郑十", "13900000010");
        AdminMainActivity admin = WorkBenchApps.openApp(main, "组织管理");
        tap(admin, R.id.manager_dept_item);
        AdminOrgStructActivity tree = AppStart.next(admin);
        tap(tree, "技术部");
        withText(tree, "王五");
        tap(tree, R.id.add_user_btn);
        ListView ways = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        WorkBenchApps.tapItem(ways, 0);
        AddUserActivity form = AppStart.next(tree);
        tap(form, R.id.select_phone_layout);
        SelectPersonActivity picker = AppStart.next(form);
        tap(withText(picker, "名片夹"));
        Groups.tap(withText(picker, "郑十"));
        WorkBenchApps.returnTo(form, picker);
        assertEquals("郑十", texts(form.findViewById(R.id.name_et)));
        assertEquals("13900000010", texts(form.findViewById(R.id.phone_et)));
    }

    /**
     * The people picked as a user picks them in the picker that {@code caller} just opened: each "部门/姓名" through
     * the org's tree, then 确定; the picked go back to {@code caller}. A picker opened on all the contacts is taken
     * into the org from its row first; one opened on the org (titled with it) shows its departments at once.
     */
    public static void pick(Activity caller, String... departmentAndName) {
        Activity picker = AppStart.next(caller);
        TextView title = picker.findViewById(R.id.title);
        if (!"示例单位".equals(texts(title))) {
            tap(withText(picker, "示例单位"));
        }
        for (String one : departmentAndName) {
            String[] path = one.split("/");
            into(picker, path[0]);
            tap(withText(picker, path[1]));
            while (!"示例单位".equals(texts(title))) {
                picker.onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        click(picker, R.id.btn_confirm);
        WorkBenchApps.returnTo(caller, picker);
    }

    /** The department row's 下级: its departments and people. */
    static void into(Activity picker, String department) {
        View name = withText(picker, department);
        assertNotNull(texts(picker), name);
        tap(((View) name.getParent()).findViewById(R.id.department_next));
    }
}
