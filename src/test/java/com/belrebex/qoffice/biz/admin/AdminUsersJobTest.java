/*
 * Logs in as the admin, opens 技术部 in the tree (where 王五 is listed) and taps 添加成员. Taking the
 * dialog's first option reaches AddUserActivity. The form is submitted three times: with a phone
 * ending in x, refused with 手机号不正确; with a name of one space, refused with 请输入姓名; then with a
 * valid name, phone and title, which gives 添加成功. After the last submit the form must finish and
 * the tree must list 孙七.
 */
package com.belrebex.qoffice.biz.admin;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.openApp;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.admin.ui.AddUserActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminOrgStructActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The org admin adds a member to a department, typed in by hand, against the servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminUsersJobTest {

    /** 添加成员 in 技术部: a malformed mobile and an empty name refused; saved, the member listed in the department. */
    @Test
    public void addAMemberTypedIn() {
        MainActivity main = AppStart.loginToMain();
        AdminMainActivity admin = openApp(main, "组织管理");
        tap(admin, R.id.manager_dept_item);
        AdminOrgStructActivity tree = AppStart.next(admin);
        tap(tree, "技术部");
        withText(tree, "王五");
        tap(tree, R.id.add_user_btn);
        Dialog ways = ShadowDialog.getLatestDialog();
        ListView list = ways.findViewById(R.id.dialog_list);
        // The first item of the dialog's list opens the typed-in form.
        WorkBenchApps.tapItem(list, 0);
        AddUserActivity form = AppStart.next(tree);
        // The form opens already showing the department it was started from.
        assertTrue(texts(form), withText(form, "技术部") != null);
        type(form, R.id.name_et, "孙七");
        // 1380000000x has eleven characters, but the last one is a letter, so the number is
        // refused.
        type(form, R.id.phone_et, "1380000000x");
        click(form, R.id.bt_submit);
        toast("手机号不正确");
        type(form, R.id.phone_et, "13800000007");
        // A name of a single space counts as no name.
        type(form, R.id.name_et, " ");
        click(form, R.id.bt_submit);
        toast("请输入姓名");
        type(form, R.id.name_et, "孙七");
        type(form, R.id.title_et, "工程师");
        click(form, R.id.bt_submit);
        toast("添加成功");
        // The form finishes itself after a successful add; the test waits for that before looking
        // for 孙七 in the tree.
        AppStart.pumpUntil(form::isFinishing, WAIT_MS);
        assertTrue(texts(tree), withText(tree, "孙七") != null);
    }
}
