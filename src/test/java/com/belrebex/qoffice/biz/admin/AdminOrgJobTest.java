package com.belrebex.qoffice.biz.admin;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.WorkBenchApps.openApp;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.protocol.entsrv.OrgLogo;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.biz.admin.ui.AddOrEditDeptmentActivity;
import com.belrebex.qoffice.biz.admin.ui.AddUserActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.admin.ui.AdminOrgStructActivity;
import com.belrebex.qoffice.biz.admin.ui.ChatConfigActivity;
import com.belrebex.qoffice.biz.admin.ui.PCManagerActivity;
import com.belrebex.qoffice.biz.admin.ui.SetOrgLogoActivity;
import com.belrebex.qoffice.biz.admin.ui.SetOrgNameActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.GroupChatDetailActivity;
import com.belrebex.qoffice.biz.im.GroupMemberActivity;
import com.belrebex.qoffice.biz.im.Groups;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.open.ui.PickIndustryActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The org admin's settings of the org itself (short name, logo) and the PC manager's address, against the servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminOrgJobTest {

    /** 企业简称: an empty name refused; a name saved shows on the admin's home and is read back when the screen reopens. */
    @Test
    public void setTheOrgsShortName() {
        AdminMainActivity admin = openApp(AppStart.loginToMain(), "组织管理");
        tap(admin, R.id.org_name_item);
        SetOrgNameActivity form = AppStart.next(admin);
        type(form, R.id.et_name, "  ");
        click(form, R.id.btn_save);
        toast("请输入企业简称");
        type(form, R.id.et_name, "示例");
        click(form, R.id.btn_save);
        toast("保存成功");
        TextView orgName = admin.findViewById(R.id.org_name_tv);
        AppStart.pumpUntil(() -> "示例".contentEquals(orgName.getText()) && AppStart.canSee(orgName), WAIT_MS);
        AppStart.leave(form);
        AppStart.pause(1100);

        tap(admin, R.id.org_name_item);
        SetOrgNameActivity again = AppStart.next(admin);
        TextView name = again.findViewById(R.id.et_name);
        AppStart.pumpUntil(() -> "示例".contentEquals(name.getText()) && AppStart.canSee(name), WAIT_MS);
    }

    /**
     * 单位群聊设置: the user's groups fetched (早先的群, an ordinary group, among them), the org has no group of its own,
     * so its switch shows with its tip; switched on and confirmed, the org's group is made and the screen reads 群已创建,
     * as it does again when reopened; the group is among his groups at once; 周一鸣 added to the org (技术部's 编辑部门 telling
     * of its 部门群 on the way), its 聊天设置 reads 企业全员群 (no 群类型) and its 群成员 周一鸣 among them; the admin dissolves it
     * there (解散群聊): 单位群聊设置 offers its switch again at once, and the group is gone from his groups at the next login.
     */
    @Test
    public void makeTheOrgsGroup() {
        MainActivity main = AppStart.loginToMain();
        ChatConfigActivity config = chatConfig(main);
        assertNull(find(config.getWindow().getDecorView(), "群已创建"));
        AppStart.seen(withText(config, "开启后创建组织群，成员随企业变动"));
        ItemMenuView item = config.findViewById(R.id.create_group_item);
        click(item.getSwitchBtn());
        tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        toast("组织群创建成功");
        AppStart.seen(withText(config, "群已创建"));
        AppStart.back(config, main);
        ChatConfigActivity again = chatConfig(main);
        AppStart.seen(withText(again, "群已创建"));

        // 技术部's 编辑部门 tells what its 部门群 switch makes; 周一鸣 added to 技术部 (添加成员): the org's group takes him in
        AppStart.back(again, main);
        AdminMainActivity admin = openApp(main, "组织管理");
        tap(admin, R.id.manager_dept_item);
        AdminOrgStructActivity tree = AppStart.next(admin);
        tap(tree, "技术部");
        tap(tree, R.id.edit_dept_btn);
        AddOrEditDeptmentActivity edit = AppStart.next(tree);
        AppStart.seen(withText(edit, "开启后创建部门群，成员随部门变动"));
        AppStart.back(edit, tree);
        tap(tree, R.id.add_user_btn);
        WorkBenchApps.tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 0);
        AddUserActivity user = AppStart.next(tree);
        type(user, R.id.name_et, "周一鸣");
        type(user, R.id.phone_et, "13800000079");
        click(user, R.id.bt_submit);
        toast("添加成功");
        AppStart.backTo(tree, user);
        AppStart.back(tree, main);

        // the org's group (通讯录's 群组, 我创建的群组), 周一鸣 among its members, its 聊天设置's 解散群聊 confirmed: gone from the groups at the next login
        Groups.tap(withText(main, "通讯录"));
        Groups.tap(withText(main, "群组"));
        Groups.tap(withText(main, "我创建的群组"));
        Groups.tap(withText(main, "示例单位"));
        ChatDetailActivity chat = AppStart.next(main);
        Groups.tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(chat);
        AppStart.seen(withText(detail, "企业全员群，成员随企业变动"));
        AppStart.pumpUntil(() -> AppStart.canSee(detail.findViewById(R.id.group_all_layout)), WAIT_MS);
        Groups.tap(detail.findViewById(R.id.group_all_layout));
        GroupMemberActivity members = AppStart.next(detail);
        AppStart.seen(withText(members, "周一鸣"));
        AppStart.back(members, detail);
        assertNull(texts(detail), find(detail.getWindow().getDecorView(), "群类型"));
        Groups.tap(withText(detail, "解散群聊"));
        tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        toast("部门群已解散");
        AppStart.back(chat, main);
        ChatConfigActivity dissolved = chatConfig(main);
        AppStart.seen(((ItemMenuView) dissolved.findViewById(R.id.create_group_item)).getSwitchBtn());
        assertNull(find(dissolved.getWindow().getDecorView(), "群已创建"));
        MainActivity later = AppStart.loginToMain();
        Groups.tap(withText(later, "通讯录"));
        Groups.tap(withText(later, "群组"));
        AppStart.pumpUntil(() -> texts(later).contains("我创建的群组 | "), WAIT_MS);
        Groups.tap(withText(later, "我创建的群组"));
        assertNull(texts(later), find(later.getWindow().getDecorView(), "示例单位"));
    }

    /**
     * 添加子部门 行政服务部, its 部门群 switch on as it opens, and 钱七七 added in it: at the next login the admin's tree
     * counts its one member, its 编辑部门 reads its group 已创建, and its group is among his groups with 钱七七 in it.
     */
    @Test
    public void aNewDepartmentGetsItsGroupAndCount() {
        AdminMainActivity admin = openApp(AppStart.loginToMain(), "组织管理");
        tap(admin, R.id.manager_dept_item);
        AdminOrgStructActivity tree = AppStart.next(admin);
        withText(tree, "技术部");
        tap(tree, R.id.add_dept_btn);
        AddOrEditDeptmentActivity form = AppStart.next(tree);
        assertTrue(((ItemMenuView) form.findViewById(R.id.create_group_item)).getSwitchBtn().isChecked());
        type(((ItemMenuView) form.findViewById(R.id.dept_name_item)).getEditText(), "行政服务部");
        AppStart.pumpUntil(form.findViewById(R.id.save_btn)::isEnabled, WAIT_MS);
        click(form, R.id.save_btn);
        toast("部门添加成功");
        AppStart.backTo(tree, form);
        tap(tree, "行政服务部");
        tap(tree, R.id.add_user_btn);
        WorkBenchApps.tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 0);
        AddUserActivity user = AppStart.next(tree);
        type(user, R.id.name_et, "钱七七");
        type(user, R.id.phone_et, "13800000077");
        click(user, R.id.bt_submit);
        toast("添加成功");

        MainActivity later = AppStart.loginToMain();
        AdminMainActivity again = openApp(later, "组织管理");
        tap(again, R.id.manager_dept_item);
        AdminOrgStructActivity counted = AppStart.next(again);
        TextView count = WorkBenchApps.row(counted, "行政服务部").findViewById(R.id.tv_user_count);
        assertEquals("1", ((TextView) AppStart.seen(count)).getText().toString());
        tap(counted, "行政服务部");
        tap(counted, R.id.edit_dept_btn);
        AddOrEditDeptmentActivity edit = AppStart.next(counted);
        AppStart.seen(withText(edit, "已创建"));
        AppStart.back(edit, counted);
        AppStart.back(counted, again);
        AppStart.back(again, later);
        Groups.tap(withText(later, "通讯录"));
        Groups.tap(withText(later, "群组"));
        Groups.tap(withText(later, "我创建的群组"));
        Groups.tap(withText(later, "行政服务部"));
        ChatDetailActivity chat = AppStart.next(later);
        AppStart.seen(withText(chat, "行政服务部"));
        Groups.tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(chat);
        AppStart.seen(withText(detail, "群成员(2)"));
        AppStart.seen(withText(detail, "钱七七"));
    }

    /** 单位群聊设置 opened from the admin's home once the login's groups are fetched. */
    private static ChatConfigActivity chatConfig(MainActivity main) {
        AppStart.pumpUntil(() -> ServiceManager.getInstance().getGroupManager().getGroup(2901) != null, WAIT_MS);
        AdminMainActivity admin = openApp(main, "组织管理");
        tap(admin, R.id.org_chat_item);
        return AppStart.next(admin);
    }

    /** 企业标志: a picture from the gallery uploaded to the file server; its address saved as the org's logo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setTheOrgsLogo() throws Exception {
        AdminMainActivity admin = openApp(AppStart.loginToMain(), "组织管理");
        tap(admin, R.id.org_logo_item);
        SetOrgLogoActivity form = AppStart.next(admin);
        click(form, R.id.btn_pick);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File logo = new File(form.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        toast("设置成功");
        List<OrgLogo> saved = StandInServer.get().kept(OrgLogo.class);
        assertEquals(1001, saved.get(saved.size() - 1).getOrgId());
        assertTrue(saved.get(saved.size() - 1).getLogoAddress(), saved.get(saved.size() - 1).getLogoAddress().startsWith("http"));
    }

    /** 电脑端管理: the admin site's address shown and copied; 通讯录水印 switched on, on again when the admin's home reopens. */
    @Test
    public void copyThePcManagersAddress() {
        MainActivity main = AppStart.loginToMain();
        AdminMainActivity admin = openApp(main, "组织管理");
        tap(admin, R.id.pc_manager_item);
        PCManagerActivity pc = AppStart.next(admin);
        assertTrue(texts(pc), texts(pc).contains(Constants.URL_PC_MANAGER));
        click(pc, R.id.btn_copy);
        toast("已复制");
        ClipboardManager clipboard = (ClipboardManager) pc.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Constants.URL_PC_MANAGER, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppStart.back(pc, admin);
        click(admin, R.id.watermark_item);
        toast("设置成功");
        AppStart.back(admin, main);
        AdminMainActivity again = openApp(main, "组织管理");
        SwitchButton watermark = ((ItemMenuView) again.findViewById(R.id.watermark_item)).getSwitchBtn();
        AppStart.pumpUntil(() -> watermark.isChecked() && AppStart.canSee(watermark), WAIT_MS);
    }

    /** 所属行业: a kind, then an industry under it, picked; saved, it shows again when the admin's home reopens. */
    @Test
    public void pickTheOrgsIndustry() {
        MainActivity main = AppStart.loginToMain();
        AdminMainActivity admin = openApp(main, "组织管理");
        tap(admin, R.id.ll_select_industry);
        PickIndustryActivity picker = AppStart.next(admin);
        tap(picker, "信息技术");
        tap(picker, "软件和信息技术服务业");
        returnTo(admin, picker);
        toast("设置成功");
        AppStart.back(admin, main);
        TextView industry = openApp(main, "组织管理").findViewById(R.id.txt_industry);
        AppStart.pumpUntil(() -> "软件和信息技术服务业".contentEquals(industry.getText()) && AppStart.canSee(industry), WAIT_MS);
    }
}
