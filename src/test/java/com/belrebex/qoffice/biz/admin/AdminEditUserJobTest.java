/*
 * Robolectric tests drive the admin's member-editing screens end to end. Each test logs in, opens
 * 组织管理, enters the org tree, picks a department and a member, and edits through EditUserActivity
 * and the screens it opens. Each new screen is taken with AppStart.next from the screen that
 * started it. returnTo and backTo bring an earlier screen forward again. pumpUntil waits up to
 * WAIT_MS for loads that finish later. Saved state is checked by reopening the member or logging
 * in again, not by trusting the form that made the change.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminOrgStructActivity;
import com.belrebex.qoffice.biz.admin.ui.EditUserActivity;
import com.belrebex.qoffice.biz.admin.ui.PermissionSettingActivity;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The org admin edits a member from the org tree, with the member's permission to log in, against the servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminEditUserJobTest {

    /** 王五 of 技术部 renamed, login no longer allowed (权限设置); saved, the new name listed, and reopened: both kept. */
    @Test
    public void editAMemberAndTheirPermission() {
        // The no-argument login is the account that can open 組织管理; the last test also uses a login
        // with an explicit number and password.
        MainActivity main = AppStart.loginToMain();
        AdminMainActivity admin = openApp(main, "组织管理");
        tap(admin, R.id.manager_dept_item);
        AdminOrgStructActivity tree = AppStart.next(admin);
        tap(tree, "技术部");
        tap(tree, "王五");
        EditUserActivity form = AppStart.next(tree);
        // Waits until the form shows 13800000003 before any field is read or typed into, so the
        // checks never run against an unfilled form.
        AppStart.pumpUntil(() -> withText(form.getWindow().getDecorView(), "13800000003") != null, WAIT_MS);
        // Passing texts(form) as the message makes a failure print every text on the screen.
        assertTrue(texts(form), withText(form, "技术部") != null);
        type(form, R.id.et_name, "王五一");
        tap(form, R.id.ll_permission);
        PermissionSettingActivity permission = AppStart.next(form);
        // Precondition: login starts out allowed, so the tap below turns it off rather than on.
        assertTrue(((CheckBox) permission.findViewById(R.id.cb_login_able)).isChecked());
        tap(permission, R.id.cb_login_able);
        click(permission, R.id.btn_confirm);
        // The permission screen must close and the form come back before submitting, so the
        // confirmed permission travels with the save.
        returnTo(form, permission);
        click(form, R.id.bt_submit);
        toast("成员修改成功");
        // The tree's own list must pick up the new name while the form is still open.
        AppStart.pumpUntil(() -> withText(tree.getWindow().getDecorView(), "王五一") != null, WAIT_MS);

        // Reopening from the tree makes the form load the stored member again instead of showing
        // fields it already holds.
        AppStart.backTo(tree, form);
        tap(tree, "王五一");
        EditUserActivity again = AppStart.next(tree);
        AppStart.pumpUntil(() -> withText(again.getWindow().getDecorView(), "13800000003") != null, WAIT_MS);
        assertEquals("王五一", ((TextView) AppStart.seen(again.findViewById(R.id.et_name))).getText().toString());
        tap(again, R.id.ll_permission);
        PermissionSettingActivity reopened = AppStart.next(again);
        // Unchecked here proves the permission change was saved along with the name.
        assertFalse(((CheckBox) reopened.findViewById(R.id.cb_login_able)).isChecked());
    }

    /** 李四 moved from 综合部 to 技术部 with a mistyped mail: 邮箱不正确, and on a new login he is still in 综合部. */
    @Test
    public void aMistypedMailLeavesTheMemberWhereHeWas() {
        AdminMainActivity admin = openApp(AppStart.loginToMain(), "组织管理");
        tap(admin, R.id.manager_dept_item);
        AdminOrgStructActivity tree = AppStart.next(admin);
        tap(tree, "综合部");
        tap(tree, "李四");
        EditUserActivity form = AppStart.next(tree);
        AppStart.pumpUntil(() -> withText(form.getWindow().getDecorView(), "13800000002") != null, WAIT_MS);
        tap(form, R.id.select_dept_layout);
        SelectDepartActivity picker = AppStart.next(form);
        tap(picker, "技术部");
        returnTo(form, picker);
        // The form is expected to refuse this address, as the toast check below requires, so the
        // department change is never saved.
        type(form, R.id.et_mail, "lisi@office");
        click(form, R.id.bt_submit);
        toast("邮箱不正确");

        // A fresh login builds new screens, so the tree reflects stored data and not the form's
        // unsaved department.
        AdminMainActivity again = openApp(AppStart.loginToMain(), "组织管理");
        tap(again, R.id.manager_dept_item);
        AdminOrgStructActivity fresh = AppStart.next(again);
        tap(fresh, "综合部");
        // 张三 appearing marks 综合部's list as loaded; only then does finding 李四 there mean he was not
        // moved.
        AppStart.pumpUntil(() -> texts(fresh).contains("张三"), WAIT_MS);
        assertTrue(texts(fresh), withText(fresh.getWindow().getDecorView(), "李四") != null);
    }

    /**
     * 赵六 moved from 市场部 to 技术部 (编辑成员's 部门, 保存) logs in with his password as before and reads 技术部 on his
     * 我的 info; removed from 技术部 (移除成员, confirmed) he is no longer listed, on a new login either; 市场部, now
     * empty, offers 删除, and deleted is no longer listed.
     */
    @Test
    public void removeAMemberThenTheirEmptyDepartment() {
        AdminMainActivity mover = openApp(AppStart.loginToMain(), "组织管理");
        tap(mover, R.id.manager_dept_item);
        AdminOrgStructActivity market = AppStart.next(mover);
        tap(market, "市场部");
        tap(market, "赵六");
        EditUserActivity move = AppStart.next(market);
        AppStart.pumpUntil(() -> withText(move.getWindow().getDecorView(), "13800000004") != null, WAIT_MS);
        tap(move, R.id.select_dept_layout);
        SelectDepartActivity picker = AppStart.next(move);
        tap(picker, "技术部");
        returnTo(move, picker);
        click(move, R.id.bt_submit);
        toast("成员修改成功");
        // Logging in as 赵六 with the shared PASSWORD checks that the move left his login working.
        MainActivity his = AppStart.loginToMain("13800000004", AppStart.PASSWORD);
        tap(his, "我的");
        tap(his, R.id.linear_info);
        Activity info = AppStart.next(his);
        // His own info screen must show the new department.
        AppStart.seen(withText(info, "技术部"));

        // Logs back in as the admin before working on the tree again.
        AdminMainActivity admin = openApp(AppStart.loginToMain(), "组织管理");
        tap(admin, R.id.manager_dept_item);
        AdminOrgStructActivity tree = AppStart.next(admin);
        tap(tree, "技术部");
        tap(tree, "赵六");
        EditUserActivity form = AppStart.next(tree);
        AppStart.pumpUntil(() -> withText(form.getWindow().getDecorView(), "13800000004") != null, WAIT_MS);
        tap(form, R.id.ll_remove_user);
        // The confirm button comes from the base module's resources, not the app's R.
        tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        toast("成员已移除");
        AppStart.backTo(tree, form);
        // Back on the tree, waits until 赵六 is gone from the shown list.
        AppStart.pumpUntil(() -> withText(tree.getWindow().getDecorView(), "赵六") == null, WAIT_MS);

        AdminMainActivity again = openApp(AppStart.loginToMain(), "组织管理");
        tap(again, R.id.manager_dept_item);
        AdminOrgStructActivity fresh = AppStart.next(again);
        tap(fresh, "技术部");
        // Waiting for 王五 ensures 技术部 has loaded, so the absence of 赵六 below is meaningful.
        AppStart.pumpUntil(() -> texts(fresh).contains("王五"), WAIT_MS);
        assertNull(texts(fresh), withText(fresh.getWindow().getDecorView(), "赵六"));
        // Returns to the department level before opening 市场部.
        fresh.onBackPressed();
        tap(fresh, "市场部");
        // The test expects the delete button to become visible once 市场部 holds no members.
        AppStart.pumpUntil(() -> AppStart.canSee(fresh.findViewById(R.id.del_dept_btn)), WAIT_MS);
        assertNull(texts(fresh), withText(fresh.getWindow().getDecorView(), "赵六"));
        tap(fresh, R.id.del_dept_btn);
        tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        // Requiring 技术部 to be present while 市场部 is absent keeps an empty or unloaded screen from
        // passing.
        AppStart.pumpUntil(() -> withText(fresh.getWindow().getDecorView(), "技术部") != null
                && withText(fresh.getWindow().getDecorView(), "市场部") == null, WAIT_MS);
    }
}
