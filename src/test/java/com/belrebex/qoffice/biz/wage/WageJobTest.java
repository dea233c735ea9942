package com.belrebex.qoffice.biz.wage;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.wage.passward.ForgetPasswordActivity;
import com.belrebex.qoffice.biz.wage.passward.SettingActivity;
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailActivity;
import com.belrebex.qoffice.biz.wage.wagelist.WageListActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.field;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wage slips from the work bench: the list from the server; a slip opened the first time asks for a
 * wage password, set with the check code sent to the user's phone; then the slip's amounts. Drawn with
 * native graphics, as the start draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WageJobTest {

    private static Dialog shownWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void aSlipOpensOnceThePasswordIsSet() {
        MainActivity main = AppStart.loginToMain();
        WageListActivity list = WorkBenchApps.openApp(main, "工资条");
        AppStart.pumpUntil(() -> find(list.getWindow().getDecorView(), "2026年11月工资") != null, WAIT_MS);

        tap(list, "2026年11月工资");
        tap(shownWith(com.belrebex.base.R.id.dialog_confirm), com.belrebex.base.R.id.dialog_confirm);
        ForgetPasswordActivity forget = AppStart.next(list);
        String before = StandInServer.get().checkCode(AppStart.PHONE);
        tap(forget, "获取验证码");
        AppStart.pumpUntil(() -> {
            String now = StandInServer.get().checkCode(AppStart.PHONE);
            return now != null && !now.equals(before);
        }, WAIT_MS);
        type(field(forget, "请输入验证码"), StandInServer.get().checkCode(AppStart.PHONE));
        type(field(forget, "请输入新密码"), "135790");
        tap(forget, "确定");
        AppStart.pumpUntil(forget::isFinishing, WAIT_MS);

        shadowOf(list).receiveResult(forget.getIntent(), shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        WageDetailActivity detail = AppStart.next(list);
        TextView real = detail.findViewById(R.id.tv_real_wage);
        AppStart.pumpUntil(() -> real.getText().toString().contains("7200.00"), WAIT_MS);
        assertNotNull(find(detail.getWindow().getDecorView(), "基本工资"));
        AppStart.seen(real);
        assertEquals("2026年11月工资", ((TextView) AppStart.seen(detail.findViewById(R.id.detail_title))).getText().toString());

        // a row's remark behind its mark; the slip saved as a picture; its admin reached; the slip deleted
        tap(detail, detail.getString(R.string.wage_remark));
        assertNotNull(find(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView(), "按月考核"));
        tap(detail, R.id.download_pic);
        WorkBenchApps.toast(detail.getString(R.string.wage_save_image_success));
        tap(detail, R.id.admin_btn);
        ContactAdminActivity admin = AppStart.next(detail);
        AppStart.back(admin, detail);
        tap(detail, R.id.del_layout);
        Dialog asked = shownWith(com.belrebex.base.R.id.dialog_confirm);
        AppStart.seen(find(asked.getWindow().getDecorView(), detail.getString(R.string.wage_detail_del)));
        tap(asked, com.belrebex.base.R.id.dialog_confirm);
        AppStart.pumpUntil(detail::isFinishing, WAIT_MS);

        // 设置: a row each, with its word
        AppStart.backTo(list, detail);
        AppStart.pause(1200);
        tap(list, com.belrebex.uban.R.id.setting);
        SettingActivity setting = AppStart.next(list);
        for (String row : new String[]{"重置密码", "忘记密码", "其他设置"}) {
            AppStart.seen(WorkBenchApps.withText(setting, row));
        }
    }

    /**
     * 李四 has no slip of his own: the list shows its empty state, not another's slip. His 联系管理员 lists the
     * org's admins, whose 申请/推荐 opens 申请管理员: it tells him he is not an admin, both its buttons are pressed
     * (推荐管理员 opens the picker; 申请成为管理员 asks a reason, an empty one refused as such); the application with
     * its reason reaches the org's admin 张三 from the work bench's box.
     */
    @Test
    public void aPersonWithNoSlipSeesTheEmptyList() {
        WageListActivity list = WorkBenchApps.openApp(AppStart.loginToMain("13800000002", "123456"), "工资条");
        AppStart.seen(WorkBenchApps.withText(list, list.getString(R.string.wage_tip_step1)));
        assertEquals(null, find(list.getWindow().getDecorView(), "2026年11月工资"));
        tap(list, R.id.contact_admin);
        ContactAdminActivity admins = AppStart.next(list);
        tap(admins, R.id.bt_recommend);
        ApplyAdminActivity apply = AppStart.next(admins);
        AppStart.seen(WorkBenchApps.withText(apply, "你还不是单位管理员"));
        WorkBenchApps.click(apply, R.id.btn_recommend);
        SelectPersonActivity picker = AppStart.next(apply);
        AppStart.back(picker, apply);
        WorkBenchApps.click(apply, R.id.btn_apply);
        Dialog reason = shownWith(com.belrebex.base.R.id.dialog_confirm);
        tap(reason, com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.toast("申请理由不能为空");
        type(reason.findViewById(com.belrebex.hwm.R.id.editText), "负责发放工资条");
        tap(reason, com.belrebex.base.R.id.dialog_confirm);
        AppStart.pumpUntil(() -> !apply.findViewById(R.id.btn_apply).isEnabled(), WAIT_MS);
        ListView tab = MessagingJobTest.messageTab(AppStart.loginToMain());
        AppStart.pumpUntil(() -> "李四申请成为单位管理员：负责发放工资条".equals(MessagingJobTest.rowText(tab, "10107", R.id.tv_content)), WAIT_MS);
    }
}
