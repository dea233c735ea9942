package com.belrebex.qoffice.biz.im.file;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.im.Groups.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.GroupChatDetailActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.uban.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The group files' shared steps: the list opened from a group's settings, a file uploaded, a row, a row's menu. */
public final class GroupFiles {
    private static final long WAIT = 30_000;

    private GroupFiles() {
    }

    /** The group chat's settings, then 群文件: the group's (still empty) file list. */
    static GroupFileListActivity open(ChatDetailActivity chat) {
        tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(chat);
        click(detail, R.id.group_file);
        GroupFileListActivity files = AppStart.next(detail);
        AppStart.pumpUntil(() -> AppStart.canSee(files.findViewById(R.id.emptyview)), WAIT);
        return files;
    }

    /** A file of the phone's holding the text, picked in the upload dialog (its third item, a file), its members told; listed. */
    static File upload(GroupFileListActivity files, String name, String text) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upload/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        AppStart.pause(700);
        click(files, R.id.upload_tv);
        WorkBenchApps.tapItem(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)), 2);
        Activity picker = AppStart.next(files);
        assertEquals(DiskUploadSelectActivity.class, picker.getClass());
        shadowOf(files).receiveResult(picker.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra("paths", new String[]{file.getPath()}));
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(() -> row(files, name) != null && AppStart.canSee(row(files, name).findViewById(R.id.more_icon)), WAIT);
        while (shadowOf(files).getNextStartedActivity() != null | shadowOf(files).getNextStartedActivityForResult() != null) {
            // the picker's starts (its system file chooser too), already answered
        }
        return file;
    }

    /** The list's row showing that name as a user sees it, or null. */
    public static View row(Activity list, String name) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), name) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The row's 更多 menu, and its item of that label. */
    static void menu(Activity list, String name, String label) {
        AppStart.pause(1_100);
        click(row(list, name).findViewById(R.id.more_icon));
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (label.equals(menu.getAdapter().getItem(i).toString())) {
                WorkBenchApps.tapItem(menu, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        assertTrue("no " + label + " in the menu of " + name, false);
    }
}
