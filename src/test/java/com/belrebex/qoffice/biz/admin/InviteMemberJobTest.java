package com.belrebex.qoffice.biz.admin;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.openApp;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.admin.ui.AddUserActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminOrgStructActivity;
import com.belrebex.qoffice.biz.contacts.InviteAllActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * A person invited into the org by the admin (添加成员, typed in by hand; a malformed phone number refused first)
 * waits among the members not yet active, who are sent the activation SMS, against the servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteMemberJobTest {

    @Test
    public void anInvitedMemberIsSentTheActivationSms() {
        MainActivity main = AppStart.loginToMain();
        AdminMainActivity admin = openApp(main, "组织管理");
        tap(admin, R.id.manager_dept_item);
        AdminOrgStructActivity tree = AppStart.next(admin);
        withText(tree, "技术部");
        tap(tree, R.id.add_user_btn);
        ListView ways = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        WorkBenchApps.tapItem(ways, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AddUserActivity form = AppStart.next(tree);
        type(form, R.id.name_et, "孙八");
        type(form, R.id.phone_et, "138000000080");
        AppStart.pause(1000);
        tap(form, R.id.bt_submit);
        toast("手机号不正确");
        assertFalse(form.isFinishing());
        type(form, R.id.phone_et, "13800000008");
        AppStart.pause(1000);
        tap(form, R.id.bt_submit);
        toast("添加成功");
        // the admin's home, opened again, counts him among the members not yet active
        AppStart.back(tree, admin);
        AppStart.back(admin, main);
        admin = openApp(main, "组织管理");
        TextView count = admin.findViewById(R.id.inactivated_item).findViewById(R.id.right_tv);
        AppStart.pumpUntil(() -> "1".contentEquals(count.getText()) && AppStart.canSee(count), WAIT_MS);

        tap(admin, R.id.inactivated_item);
        InviteAllActivity waiting = AppStart.next(admin);
        withText(waiting, "孙八");
        tap(waiting, R.id.action_all);
        WorkBenchApps.click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        toast("已全部激活");
        assertFalse(waiting.findViewById(R.id.action_all).isEnabled());
        // what 孙八's phone shows: the org's activation SMS, sent by its admin to the number typed in
        assertEquals(Collections.singletonList("【示例单位】张三邀请您加入示例单位，登录即可激活"),
                StandInServer.get().sms("13800000008"));
    }
}
