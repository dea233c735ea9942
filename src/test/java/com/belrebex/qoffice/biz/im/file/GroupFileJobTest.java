package com.belrebex.qoffice.biz.im.file;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.im.Groups.createGroup;
import static com.belrebex.qoffice.biz.im.Groups.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.GroupChatDetailActivity;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A group's files, against the servers' stand-in: from the group chat's settings, a file uploaded to the
 * group (its members told) shows in the list; mailing it once the phone's copy is gone is refused, and
 * tapped, it comes back from the file server byte-equal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class GroupFileJobTest {
    private static final long WAIT = 30_000;

    @Test
    public void aFileUploadedToTheGroupIsListedAndComesBack() throws Exception {
        ChatDetailActivity chat = createGroup(AppStart.loginToMain(), "资料群");
        tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(chat);
        click(detail, R.id.group_file);
        GroupFileListActivity files = AppStart.next(detail);
        assertEquals("群文件", ((TextView) files.findViewById(R.id.title)).getText().toString());
        AppStart.pumpUntil(() -> files.findViewById(R.id.emptyview).isShown(), WAIT);

        // a file of the phone's, picked in the upload dialog (its third item, a file), its members told
        byte[] bytes = "周五例会纪要".getBytes(StandardCharsets.UTF_8);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upload/纪要.txt");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        AppStart.pause(700);
        click(files, R.id.upload_tv);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 2, 2);
        Activity picker = AppStart.next(files);
        assertEquals(DiskUploadSelectActivity.class, picker.getClass());
        shadowOf(files).receiveResult(picker.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra("paths", new String[]{file.getPath()}));
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(() -> row(files, "纪要.txt") != null && row(files, "纪要.txt").findViewById(R.id.more_icon).isShown(), WAIT);
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat, m -> m instanceof DiskMessageVo
                && "纪要.txt".equals(((DiskMessageVo) m).disk.getFileName())), WAIT);

        // the phone's copy gone, mailing it is refused: nothing to attach until it is downloaded
        assertTrue(file.delete());
        while (shadowOf(files).getNextStartedActivity() != null | shadowOf(files).getNextStartedActivityForResult() != null) {
            // the picker's starts, already answered
        }
        click(row(files, "纪要.txt").findViewById(R.id.more_icon));
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        int mail = -1;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            mail = files.getString(R.string.disk_menu_send_mail).equals(menu.getAdapter().getItem(i).toString()) ? i : mail;
        }
        menu.performItemClick(null, mail, mail);
        toast(files.getString(R.string.download_disk_file));
        assertNull(shadowOf(files).getNextStartedActivity());

        // tapped, it comes back from the file server
        AppStart.pause(1_100);
        row(files, "纪要.txt").performClick();
        assertEquals(DownloadFileActivity.class, AppStart.next(files).getClass());
        File[] back = new File[1];
        AppStart.pumpUntil(() -> (back[0] = downloaded(new File(FileUtils.getCachePath(RuntimeEnvironment.getApplication())))) != null, WAIT);
        assertArrayEquals(bytes, Files.readAllBytes(back[0].toPath()));
    }

    /** The list's row showing that name, laid out, or null. */
    private static View row(Activity list, String name) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), name) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** A downloaded .txt under dir (the app saves by the content's hash), or null. */
    private static File downloaded(File dir) {
        File[] all = dir == null ? null : dir.listFiles();
        for (File f : all == null ? new File[0] : all) {
            File got = f.isDirectory() ? downloaded(f) : f.getName().endsWith(".txt") && f.length() > 0 ? f : null;
            if (got != null) {
                return got;
            }
        }
        return null;
    }
}
