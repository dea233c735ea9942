/*
 * Logs in as the seed admin and opens 组织管理's hidden-phone screen, where no departments are set
 * yet. It picks 市场部 in the department picker, waits for the name to show, then leaves the screen.
 * It reopens the screen to check that the choice is read back. It then logs in as 13800000003 and
 * searches the contacts by name and by digits, expecting the masked number. Each screen is taken
 * with AppStart.next from the one that opened it, so the steps must run in this order.
 */
package com.belrebex.qoffice.biz.admin;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.openApp;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.typeUntil;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.admin.ui.HidePhoneActivity;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The org admin hides the phone numbers of a department's members, against the servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminHidePhoneJobTest {

    /** 隐藏手机号: none set; 市场部 picked in the department picker; saved, shown again when the screen reopens, and masked in a colleague's search. */
    @Test
    public void hideThePhonesOfADepartment() {
        MainActivity main = AppStart.loginToMain();
        AdminMainActivity admin = openApp(main, "组织管理");
        tap(admin, R.id.number_check_item);
        HidePhoneActivity hide = AppStart.next(admin);
        // Before any pick the department field reads 未设置.
        withText(hide, "未设置");
        tap(hide, R.id.btn_select_dept);
        SelectDepartActivity picker = AppStart.next(hide);
        tap(picker, "市场部");
        click(picker, R.id.btn_confirm);
        // returnTo hands the picker's result back to the hidden-phone screen; the names field is
        // then polled for up to WAIT_MS rather than read at once.
        returnTo(hide, picker);
        TextView names = hide.findViewById(R.id.tv_dept_names);
        AppStart.pumpUntil(() -> names.getText().toString().contains("市场部"), WAIT_MS);
        click(hide, R.id.back);
        AppStart.leave(hide);
        AppStart.pause(1100);

        // A fresh HidePhoneActivity is opened from the admin's home, so 市场部 showing here comes
        // from the saved setting, not from the first screen's state.
        tap(admin, R.id.number_check_item);
        HidePhoneActivity again = AppStart.next(admin);
        TextView shown = again.findViewById(R.id.tv_dept_names);
        AppStart.pumpUntil(() -> shown.getText().toString().contains("市场部"), WAIT_MS);
        // texts(again) is the failure message, so a mismatch prints everything on the screen; the
        // label is trimmed before it is compared.
        assertEquals(texts(again), "市场部", ((TextView) AppStart.seen(shown)).getText().toString().trim());

        // 王五's search lists 赵六, of 市场部, with his phone masked
        MainActivity his = AppStart.loginToMain("13800000003", AppStart.PASSWORD);
        // A second login as another user; the search bar's id comes from the hwm R class, not the
        // app's own.
        tap(his, "通讯录");
        tap(his, com.belrebex.hwm.R.id.search_layout);
        SearchActivity search = AppStart.next(his);
        // typeUntil types into the search box until the result list shows 138****0004, where the
        // four middle digits are starred; the next call searches by the full number and expects
        // the same masked text.
        AppStart.seen(typeUntil(search, com.belrebex.hwm.R.id.et_search, "赵六", R.id.global_search_listview, "138****0004"));
        // found by his number's digits, it is masked too
        AppStart.seen(typeUntil(search, com.belrebex.hwm.R.id.et_search, "13800000004", R.id.global_search_listview, "138****0004"));
    }
}
