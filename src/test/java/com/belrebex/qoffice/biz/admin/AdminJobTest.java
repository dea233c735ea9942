/*
 * Logs in as the admin and opens the department tree from 组织管理. It drives the add/edit department
 * form through three saves: 研发部 with head 王五, then 法务部, then 研发部 renamed 研发中心. Each
 * AddOrEditDeptmentActivity is taken from the same tree with AppStart.next and left with backTo,
 * so the tree carries through the whole test. The sort field's default is checked on each add: 4
 * with the org's three departments, 5 once 研发部 is added.
 */
package com.belrebex.qoffice.biz.admin;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.openApp;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.admin.ui.AddOrEditDeptmentActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminOrgStructActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The org admin's jobs, opened by the work bench's 组织管理 app (the seed's 张三 is the org's admin), against the servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminJobTest {

    /** 添加子部门: its rows titled; 排序 after the departments there; no save without a name; a head picked in the person picker comes back to the form; saved; a second one listed beside it. */
    @Test
    public void addADepartmentWithAHeadPicked() {
        MainActivity main = AppStart.loginToMain();
        AdminMainActivity admin = openApp(main, "组织管理");
        tap(admin, R.id.manager_dept_item);
        AdminOrgStructActivity tree = AppStart.next(admin);
        withText(tree, "技术部");
        tap(tree, R.id.add_dept_btn);
        AddOrEditDeptmentActivity form = AppStart.next(tree);
        View save = form.findViewById(R.id.save_btn);
        // Both the back button and the title must be visible on the form.
        for (int id : new int[] {R.id.back, R.id.title}) AppStart.seen(form.findViewById(id));
        // texts(form) as the message lists the screen's text if a row title is missing.
        for (String row : new String[] {"部门名称", "负责人", "排序", "上级部门", "部门群"}) assertTrue(texts(form), withText(form, row) != null);
        // Save stays disabled while the name is empty; after the name is typed it is polled until
        // enabled.
        assertFalse("saved without a name", save.isEnabled());
        // 排序 opens after the org's three departments
        TextView sort = ((ItemMenuView) form.findViewById(R.id.dept_sort_item)).getEditText();
        // The default sort is one past the departments already there, so three departments give 4.
        AppStart.pumpUntil(() -> "4".contentEquals(sort.getText()), WAIT_MS);
        tap(form, R.id.dept_principal_item);
        SelectPersonActivity picker = AppStart.next(form);
        // The picker lists departments first; 王五 is reached through the department_next arrow in
        // 技术部's row, found via the name view's parent.
        View name = withText(picker, "技术部");
        tap(((View) name.getParent()).findViewById(R.id.department_next));
        tap(withText(picker, "王五"));
        click(picker, R.id.btn_confirm);
        // returnTo hands the picked person back to the form, which must then show 王五 as its head.
        returnTo(form, picker);
        assertTrue(texts(form), withText(form, "王五") != null);
        type(((ItemMenuView) form.findViewById(R.id.dept_name_item)).getEditText(), "研发部");
        AppStart.pumpUntil(save::isEnabled, WAIT_MS);
        click(save);
        toast("部门添加成功");

        // a second department: both listed under the org, whose title stays
        AppStart.backTo(tree, form);
        withText(tree, "研发部");
        // The tree's title is kept so it can be compared after the second add, to check it still
        // names the same level.
        CharSequence top = ((TextView) AppStart.seen(tree.findViewById(R.id.title))).getText();
        AppStart.pause(1000);
        tap(tree, R.id.add_dept_btn);
        AddOrEditDeptmentActivity second = AppStart.next(tree);
        TextView secondSort = ((ItemMenuView) second.findViewById(R.id.dept_sort_item)).getEditText();
        // With 研发部 added there are four departments, so this form's sort opens at 5.
        AppStart.pumpUntil(() -> "5".contentEquals(secondSort.getText()), WAIT_MS);
        type(((ItemMenuView) second.findViewById(R.id.dept_name_item)).getEditText(), "法务部");
        View saveSecond = second.findViewById(R.id.save_btn);
        AppStart.pumpUntil(saveSecond::isEnabled, WAIT_MS);
        click(saveSecond);
        AppStart.backTo(tree, second);
        withText(tree, "法务部");
        // The whole decor view is searched, so 研发部 counts as listed wherever it sits in the
        // window.
        assertTrue(texts(tree), withText(tree.getWindow().getDecorView(), "研发部") != null);
        assertEquals(top.toString(), ((TextView) AppStart.seen(tree.findViewById(R.id.title))).getText().toString());

        // 研发部 opened: nobody is in it; 编辑部门 shows it, and its new name is its title, then listed
        tap(tree, "研发部");
        // After the pause, 张三 must not be on screen, because the newly added department has no
        // members.
        AppStart.pause(3000);
        assertNull(texts(tree), WorkBenchApps.find(tree.getWindow().getDecorView(), "张三"));
        tap(tree, R.id.edit_dept_btn);
        AddOrEditDeptmentActivity edit = AppStart.next(tree);
        TextView field = ((ItemMenuView) edit.findViewById(R.id.dept_name_item)).getEditText();
        // The edit form must show the current name 研发部 before the new name is typed over it.
        AppStart.pumpUntil(() -> "研发部".contentEquals(field.getText()), WAIT_MS);
        type(field, "研发中心");
        AppStart.pumpUntil(edit.findViewById(R.id.save_btn)::isEnabled, WAIT_MS);
        click(edit, R.id.save_btn);
        toast("部门修改成功");
        AppStart.backTo(tree, edit);
        withText(tree, "研发中心");
        // After one step back, the tree must still list the renamed department.
        tree.onBackPressed();
        withText(tree, "研发中心");
    }
}
