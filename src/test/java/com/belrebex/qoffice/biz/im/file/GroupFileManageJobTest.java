package com.belrebex.qoffice.biz.im.file;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static com.belrebex.qoffice.biz.im.Groups.createGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileEditActivity;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A group's files kept in order, against the servers' stand-in: a folder made (a blank name can't be
 * sent), a file moved into it, renamed there, deleted; the folder deleted among those picked in 编辑; the
 * server's list, fetched again, agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupFileManageJobTest {
    private static final long WAIT = 30_000;

    @Test
    public void aFolderMadeAFileMovedRenamedAndDeleted() throws Exception {
        GroupFileListActivity files = GroupFiles.open(createGroup(AppStart.loginToMain(), "项目群"));
        GroupFiles.upload(files, "方案.txt", "第一版方案");

        // 新建文件夹: a blank name leaves the button off; a name makes the folder
        AppStart.pause(1_100);
        click(files, R.id.create_dir_tv);
        CreateOrRenameActivity create = AppStart.next(files);
        type(create, R.id.et_name, "   ");
        assertFalse(create.findViewById(R.id.btnRight).isEnabled());
        type(create, R.id.et_name, "设计");
        click(create, R.id.btnRight);
        returnTo(files, create);
        AppStart.pumpUntil(() -> GroupFiles.row(files, "设计") != null, WAIT);

        // 移动: into the folder, picked in the group's own folders
        GroupFiles.menu(files, "方案.txt", files.getString(R.string.disk_menu_move));
        DiskSelectDirOrFileActivity root = AppStart.next(files);
        AppStart.pumpUntil(() -> GroupFiles.row(root, "设计") != null, WAIT);
        AppStart.pause(1_100);
        WorkBenchApps.click(GroupFiles.row(root, "设计").findViewById(com.belrebex.hwm.R.id.root_layout));
        DiskSelectDirOrFileActivity folder = AppStart.next(root);
        AppStart.pause(1_100);
        click(folder, R.id.move_tv);
        returnTo(root, folder);
        returnTo(files, root);
        AppStart.pumpUntil(() -> GroupFiles.row(files, "方案.txt") == null, WAIT);
        AppStart.pause(1_100);
        WorkBenchApps.click(GroupFiles.row(files, "设计"));
        GroupFileListActivity design = AppStart.next(files);
        assertEquals("设计", WorkBenchApps.texts(design.findViewById(R.id.title)));
        AppStart.pumpUntil(() -> GroupFiles.row(design, "方案.txt") != null, WAIT);

        // 重命名: the name without its type is edited, the type kept
        GroupFiles.menu(design, "方案.txt", design.getString(R.string.disk_menu_rename));
        CreateOrRenameActivity rename = AppStart.next(design);
        assertEquals("方案", WorkBenchApps.texts(rename.findViewById(R.id.et_name)));
        type(rename, R.id.et_name, "终稿");
        click(rename, R.id.btnRight);
        returnTo(design, rename);
        AppStart.pumpUntil(() -> GroupFiles.row(design, "终稿.txt") != null, WAIT);

        // 删除, confirmed: gone
        GroupFiles.menu(design, "终稿.txt", design.getString(R.string.disk_menu_del));
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(() -> GroupFiles.row(design, "终稿.txt") == null, WAIT);

        // back at the top, 编辑 (the top-right menu): all picked, deleted; the server's list, fetched again, agrees
        click(design, com.belrebex.hwm.R.id.back);
        AppStart.pause(1_100);
        click(files, com.belrebex.hwm.R.id.action_more);
        PopupWindow more = shadowOf(files.getApplication()).getLatestPopupWindow();
        tap(withText(more.getContentView(), files.getString(com.belrebex.hwm.R.string.edit)));
        FileEditActivity edit = AppStart.next(files);
        AppStart.pumpUntil(() -> withText(edit, "设计") != null, WAIT);
        click(edit, R.id.select_all_tv);
        click(((View) edit.findViewById(R.id.select_all_tv).getParent()).findViewById(com.belrebex.hwm.R.id.del_btn)); // the bar's, not a row's
        returnTo(files, edit);
        AppStart.pumpUntil(() -> GroupFiles.row(files, "设计") == null, WAIT);
        files.onRefresh();
        AppStart.pause(1_000);
        AppStart.pumpUntil(() -> AppStart.canSee(files.findViewById(R.id.emptyview)), WAIT);
        assertNull(GroupFiles.row(files, "设计"));
    }
}
