package com.belrebex.qoffice.biz.clouddisk;

import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.index.EditDiskAdminActivity;
import com.belrebex.qoffice.biz.clouddisk.index.SpaceSetting;
import com.belrebex.qoffice.biz.clouddisk.index.VisibleRangeActivity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.FileAttributesActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.MemberListActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.ShareFileListActivity;
import com.belrebex.qoffice.biz.clouddisk.widget.BaseItemMenu;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cloud disk's spaces from the work bench, against the servers' stand-in: the public space's
 * admins, share spaces, and a folder picked for another job, on the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskSpacesJobTest {

    private MainActivity main;

    @Before
    public void login() {
        main = AppStart.loginToMain();
    }

    /** The work bench's 云盘 app tapped. */
    private DiskIndexActivity disk() {
        return WorkBenchApps.openApp(main, "云盘");
    }

    /** The row of a list showing that name, as a user sees it (scrolled to), or null. */
    private static View row(RecyclerView rv, String name) {
        View v = WorkBenchApps.withText(rv, name);
        while (v != null && v.getParent() != rv) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The screen a started screen returns to, with its result, as the system hands it back. */
    private static void back(Activity screen, Activity caller) {
        AppStart.pumpUntil(screen::isFinishing, WorkBenchApps.WAIT_MS);
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The name screen opened by a create button, filled in and sent; its result once back. */
    private static Intent create(Activity from, String name) {
        WorkBenchApps.click(from.findViewById(R.id.create_dir_tv));
        CreateOrRenameActivity create = AppStart.next(from);
        WorkBenchApps.type(create, R.id.et_name, name);
        WorkBenchApps.click(create.findViewById(R.id.btnRight));
        back(create, from);
        return shadowOf(create).getResultIntent();
    }

    /** The public space's settings showing that admin count, as the server gives it. */
    private static void adminCount(SpaceSetting setting, String count) {
        TextView size = setting.findViewById(R.id.admin_size_tv);
        AppStart.pumpUntil(() -> count.equals(WorkBenchApps.texts(size)), WorkBenchApps.WAIT_MS);
    }

    private EditDiskAdminActivity admins(SpaceSetting setting) {
        WorkBenchApps.click(setting.findViewById(R.id.admin_layout));
        return AppStart.next(setting);
    }

    @Test
    public void anAdminPickedForThePublicSpaceIsKeptAndCanBeRemoved() {
        DiskIndexActivity disk = disk();
        BaseItemMenu publicItem = disk.findViewById(R.id.public_item);
        AppStart.pumpUntil(() -> publicItem.getSettingBtn().getVisibility() == View.VISIBLE, WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(publicItem.getSettingBtn());
        SpaceSetting setting = AppStart.next(disk);
        adminCount(setting, "1人");

        // the add row opens the people picker; 李四 is picked there in 综合部
        EditDiskAdminActivity edit = admins(setting);
        RecyclerView list = edit.findViewById(R.id.list_view);
        WorkBenchApps.click(row(list, "添加"));
        PickersJobTest.pick(edit, "综合部/李四");
        AppStart.pumpUntil(() -> row(list, "李四") != null, WorkBenchApps.WAIT_MS);
        // leaving the screen (on a device its back press ends in finish(), which hands the admins back)
        edit.finish();
        back(edit, setting);
        adminCount(setting, "2人");

        // removed again: edit mode, the row ticked, delete confirmed
        EditDiskAdminActivity again = admins(setting);
        RecyclerView rows = again.findViewById(R.id.list_view);
        WorkBenchApps.click(again.findViewById(R.id.add_btn));
        WorkBenchApps.click(row(rows, "李四"));
        shadowOf(Looper.getMainLooper()).idle();
        WorkBenchApps.click(again.findViewById(R.id.del_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        WorkBenchApps.click(confirm.findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(() -> row(rows, "李四") == null, WorkBenchApps.WAIT_MS);
        again.finish();
        back(again, setting);
        adminCount(setting, "1人");

        // 可见范围: the add row opens the org's picker, 李四 ticked in 综合部 and 确定; read back on reopening
        WorkBenchApps.click(setting.findViewById(R.id.visible_range_layout));
        VisibleRangeActivity range = AppStart.next(setting);
        RecyclerView ranged = range.findViewById(R.id.list_view);
        WorkBenchApps.click(row(ranged, "添加"));
        SelectPersonNewActivity picker = AppStart.next(range);
        tap(((View) withText(picker, "综合部").getParent()).findViewById(R.id.arrow_fi));
        tap(((View) withText(picker, "李四").getParent()).findViewById(R.id.select_cb));
        tap(picker.findViewById(R.id.confirm_btn));
        back(picker, range);
        AppStart.pumpUntil(() -> row(ranged, "李四") != null, WorkBenchApps.WAIT_MS);
        range.finish();
        setting.finish();
        WorkBenchApps.click(publicItem.getSettingBtn());
        TextView visible = AppStart.<SpaceSetting>next(disk).findViewById(R.id.select_tv);
        AppStart.pumpUntil(() -> "0内设机构 1人".equals(WorkBenchApps.texts(visible)), WorkBenchApps.WAIT_MS);
    }

    /** 公共空间's 新建文件夹: named where its hint asks, 李四 picked on its 管理员 row; made, its 管理设置 shows him. */
    @Test
    public void anAdminPickedForANewPublicFolderShowsInItsSettings() {
        DiskIndexActivity disk = disk();
        WorkBenchApps.click(disk.findViewById(R.id.public_item));
        FileListActivity list = AppStart.next(disk);
        WorkBenchApps.click(list.findViewById(R.id.create_dir_tv));
        CreateDirActivity create = AppStart.next(list);
        TextView name = WorkBenchApps.field(create, "请输入文件夹名称");
        // a name of only what a folder can't hold is stripped to nothing: 确定 stays off
        WorkBenchApps.type(name, "?");
        assertFalse(create.findViewById(R.id.btnRight).isEnabled());
        WorkBenchApps.type(name, "制度汇编");
        assertNotNull(WorkBenchApps.texts(create), withText(create, "可见范围"));
        WorkBenchApps.tap(create, "管理员");
        EditDiskAdminActivity edit = AppStart.next(create);
        RecyclerView rows = edit.findViewById(R.id.list_view);
        WorkBenchApps.click(row(rows, "添加"));
        PickersJobTest.pick(edit, "综合部/李四");
        AppStart.pumpUntil(() -> row(rows, "李四") != null, WorkBenchApps.WAIT_MS);
        edit.finish();
        back(edit, create);
        assertNotNull(WorkBenchApps.texts(create), withText(create, "1人"));
        WorkBenchApps.click(create.findViewById(R.id.btnRight));
        back(create, list);

        // the folder's 更多 → 管理设置: one admin, 李四, as the server keeps them
        RecyclerView files = list.findViewById(R.id.recycler_view);
        AppStart.pumpUntil(() -> row(files, "制度汇编") != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(row(files, "制度汇编").findViewById(R.id.more_icon));
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = menu.findViewById(R.id.dialog_list);
        WorkBenchApps.tapItem(items, items.getPositionForView(WorkBenchApps.withText(menu.getWindow().getDecorView(), "管理设置")));
        SpaceSetting setting = AppStart.next(list);
        adminCount(setting, "1人");
        RecyclerView admins = admins(setting).findViewById(R.id.list_view);
        AppStart.pumpUntil(() -> row(admins, "李四") != null, WorkBenchApps.WAIT_MS);
    }

    @Test
    public void aShareSpaceMadeIsListedWithItsCreatorAndTheMembersPicked() {
        DiskIndexActivity disk = disk();
        WorkBenchApps.click(disk.findViewById(R.id.share_item));
        ShareFileListActivity shares = AppStart.next(disk);
        create(shares, "投标小组空间");
        RecyclerView list = shares.findViewById(R.id.recycle_view);
        AppStart.pumpUntil(() -> row(list, "投标小组空间") != null, WorkBenchApps.WAIT_MS);

        // opened again, the list comes from the server; the creator may set the space up
        shares.finish();
        WorkBenchApps.click(disk.findViewById(R.id.share_item));
        ShareFileListActivity again = AppStart.next(disk);
        RecyclerView rows = again.findViewById(R.id.recycle_view);
        long t0 = System.currentTimeMillis();
        AppStart.pumpUntil(() -> System.currentTimeMillis() - t0 > 3000 && row(rows, "投标小组空间") != null, WorkBenchApps.WAIT_MS);
        View row = row(rows, "投标小组空间");
        assertNotNull(row.findViewById(R.id.setting_btn));
        assertEquals(View.VISIBLE, row.findViewById(R.id.setting_btn).getVisibility());
        WorkBenchApps.click(row.findViewById(R.id.setting_btn));
        FileAttributesActivity attributes = AppStart.next(again);
        TextView admins = attributes.findViewById(R.id.admin_size_tv);
        AppStart.pumpUntil(() -> "1人".equals(WorkBenchApps.texts(admins)), WorkBenchApps.WAIT_MS);

        // 可编辑: the add row's picker, 李四 and 赵六 picked in their departments; they show, kept by the server
        tap(attributes.findViewById(R.id.edit_layout));
        MemberListActivity editors = AppStart.next(attributes);
        RecyclerView members = editors.findViewById(R.id.list_view);
        WorkBenchApps.click(row(members, "添加"));
        SelectPersonActivity picker = AppStart.next(editors);
        tap(withText(picker, "示例单位"));
        tap(((View) withText(picker, "综合部").getParent()).findViewById(R.id.department_next));
        tap(withText(picker, "李四"));
        tap(picker.findViewById(R.id.back));
        tap(((View) withText(picker, "市场部").getParent()).findViewById(R.id.department_next));
        tap(withText(picker, "赵六"));
        tap(picker.findViewById(R.id.btn_confirm));
        back(picker, editors);
        AppStart.pumpUntil(() -> row(members, "李四") != null && row(members, "赵六") != null, WorkBenchApps.WAIT_MS);
        editors.finish();
        back(editors, attributes);
        TextView edit = attributes.findViewById(R.id.edit_size_tv);
        AppStart.pumpUntil(() -> "2人".equals(WorkBenchApps.texts(edit)), WorkBenchApps.WAIT_MS);
        AppStart.pause(1100); // a row takes no second tap within half a second of its first (throttleFirst)
        tap(edit); // the count belongs to its row
        AppStart.next(attributes).finish();
        WorkBenchApps.tap(attributes, "返回");
        org.junit.Assert.assertTrue(attributes.isFinishing());
    }

    /** The share spaces' list opened from the disk, read from the server, showing that space. */
    private static ShareFileListActivity spaces(DiskIndexActivity disk, String name) {
        WorkBenchApps.click(disk.findViewById(R.id.share_item));
        ShareFileListActivity list = AppStart.next(disk);
        shown(list, name);
        return list;
    }

    /** The list read from the server again: that space's row, once there. */
    private static View shown(ShareFileListActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        long t0 = System.currentTimeMillis();
        AppStart.pumpUntil(() -> System.currentTimeMillis() - t0 > 3000 && row(rows, name) != null, WorkBenchApps.WAIT_MS);
        return row(rows, name);
    }

    /** That space's 设置 tapped on the list. */
    private static FileAttributesActivity settings(ShareFileListActivity list, String name) {
        WorkBenchApps.click(shown(list, name).findViewById(R.id.setting_btn));
        return AppStart.next(list);
    }

    /** The share spaces' list opened from the disk, read from the server: that space not in it. */
    private static void gone(DiskIndexActivity disk, String name) {
        WorkBenchApps.click(disk.findViewById(R.id.share_item));
        RecyclerView rows = AppStart.<ShareFileListActivity>next(disk).findViewById(R.id.recycle_view);
        AppStart.pause(3000);
        org.junit.Assert.assertNull(row(rows, name));
    }

    /** The confirm dialog shown, its title read and confirmed. */
    private static void confirm(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(WorkBenchApps.withText(dialog.getWindow().getDecorView(), title));
        WorkBenchApps.click(dialog.findViewById(com.belrebex.base.R.id.dialog_confirm));
    }

    @Test
    public void aShareSpaceRenamedThenHandedToAnotherIsLeft() {
        DiskIndexActivity disk = disk();
        WorkBenchApps.click(disk.findViewById(R.id.share_item));
        ShareFileListActivity shares = AppStart.next(disk);
        create(shares, "方案组空间");

        // 名称: its creator renames it; back on the list, read again, it is named so
        FileAttributesActivity attributes = settings(shares, "方案组空间");
        tap(attributes.findViewById(com.belrebex.push.R.id.name_layout));
        CreateOrRenameActivity rename = AppStart.next(attributes);
        WorkBenchApps.type(rename, R.id.et_name, "方案二组空间");
        WorkBenchApps.click(rename.findViewById(R.id.btnRight));
        back(rename, attributes);
        AppStart.back(attributes, shares);
        attributes = settings(shares, "方案二组空间");

        // 管理员: the creator's own row hands the space to 李四, picked in 综合部; back on the list
        tap(attributes.findViewById(R.id.admin_layout));
        MemberListActivity admins = AppStart.next(attributes);
        RecyclerView members = admins.findViewById(R.id.list_view);
        AppStart.pumpUntil(() -> row(members, "张三") != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(row(members, "张三").findViewById(R.id.change_role));
        SelectPersonActivity picker = AppStart.next(admins);
        tap(((View) withText(picker, "综合部").getParent()).findViewById(R.id.department_next));
        tap(withText(picker, "李四")); // one to pick: the picker closes with him
        back(picker, admins);
        confirm(admins.getString(R.string.disk_change_role));
        WorkBenchApps.toast(admins.getString(R.string.disk_change_success));
        assertEquals(ShareFileListActivity.class.getName(), shadowOf(admins).getNextStartedActivity().getComponent().getClassName());
        shadowOf(admins).getNextStartedActivityForResult(); // the same start, kept twice
        admins.finish(); // the list's start clears the screens above it
        AppStart.back(attributes, shares);

        // no longer its creator: two admins, and 退出 where 删除 was; left, it is no longer listed
        attributes = settings(shares, "方案二组空间");
        TextView count = attributes.findViewById(R.id.admin_size_tv);
        AppStart.pumpUntil(() -> "2人".equals(WorkBenchApps.texts(count)), WorkBenchApps.WAIT_MS);
        AppStart.seen(attributes.findViewById(R.id.quit_btn));
        assertEquals(View.GONE, attributes.findViewById(R.id.del_btn).getVisibility());
        tap(attributes.findViewById(R.id.quit_btn));
        confirm(attributes.getString(R.string.disk_quit_share_dir));
        AppStart.pumpUntil(attributes::isFinishing, WorkBenchApps.WAIT_MS);
        shares.finish();
        gone(disk, "方案二组空间");
    }

    @Test
    public void aShareSpaceDeletedByItsCreatorIsGone() {
        DiskIndexActivity disk = disk();
        WorkBenchApps.click(disk.findViewById(R.id.share_item));
        ShareFileListActivity shares = AppStart.next(disk);
        create(shares, "临时空间");
        FileAttributesActivity attributes = settings(shares, "临时空间");
        tap(attributes.findViewById(R.id.del_btn));
        confirm(attributes.getString(R.string.disk_del_share_dir));
        AppStart.pumpUntil(attributes::isFinishing, WorkBenchApps.WAIT_MS);
        shares.finish();
        gone(disk, "临时空间");
    }

    @Test
    public void aFolderPickedToSaveInGoesBackToTheCaller() {
        DiskIndexActivity.startSelectDir(main, AccountManager.getInstance().getCurrentOrgId(),
                DiskSelectDirOrFileActivity.SAVE_FILE, 7);
        DiskIndexActivity disk = AppStart.next(main);
        WorkBenchApps.click(disk.findViewById(R.id.my_file_item));
        DiskSelectDirOrFileActivity root = AppStart.next(disk);
        BaseFileInfo made = (BaseFileInfo) create(root, "合同").getSerializableExtra("diskFileInfoVo");
        RecyclerView list = root.findViewById(R.id.recycler_view);
        AppStart.pumpUntil(() -> row(list, "合同") != null, WorkBenchApps.WAIT_MS);

        WorkBenchApps.click(row(list, "合同").findViewById(com.belrebex.hwm.R.id.root_layout));
        DiskSelectDirOrFileActivity folder = AppStart.next(root);
        assertEquals("合同", WorkBenchApps.texts(folder.findViewById(R.id.title)));
        WorkBenchApps.click(folder.findViewById(R.id.move_tv));
        back(folder, root);
        // both picker levels are the same screen: the result goes back under the code it was started with
        AppStart.pumpUntil(root::isFinishing, WorkBenchApps.WAIT_MS);
        shadowOf(disk).callOnActivityResult(DiskIndexActivity.SELECT, shadowOf(root).getResultCode(),
                shadowOf(root).getResultIntent());
        AppStart.pumpUntil(disk::isFinishing, WorkBenchApps.WAIT_MS);
        assertEquals(Activity.RESULT_OK, shadowOf(disk).getResultCode());
        DiskFileInfoVo chosen = (DiskFileInfoVo) shadowOf(disk).getResultIntent().getSerializableExtra("diskFileInfoVo");
        assertEquals(made.id, chosen.id);
        assertEquals(1, chosen.shareType);
    }
}
