package com.belrebex.qoffice.biz.im.file;

import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.im.Groups.createGroup;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * A group's files, against the servers' stand-in: from the group chat's settings, a file uploaded to the
 * group (its members told) shows in the list; mailing it once the phone's copy is gone is refused, and
 * tapped, it comes back from the file server byte-equal.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupFileJobTest {
    private static final long WAIT = 30_000;

    @Test
    public void aFileUploadedToTheGroupIsListedAndComesBack() throws Exception {
        ChatDetailActivity chat = createGroup(AppStart.loginToMain(), "资料群");
        GroupFileListActivity files = GroupFiles.open(chat);
        assertEquals("群文件", WorkBenchApps.texts(files.findViewById(R.id.title)));

        File file = GroupFiles.upload(files, "纪要.txt", "周五例会纪要");
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat, m -> m instanceof DiskMessageVo
                && "纪要.txt".equals(((DiskMessageVo) m).disk.getFileName())), WAIT);

        // the phone's copy gone, mailing it is refused: nothing to attach until it is downloaded
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertTrue(file.delete());
        GroupFiles.menu(files, "纪要.txt", files.getString(R.string.disk_menu_send_mail));
        toast(files.getString(R.string.download_disk_file));
        assertNull(shadowOf(files).getNextStartedActivity());

        // tapped, it comes back from the file server
        AppStart.pause(1_100);
        WorkBenchApps.click(GroupFiles.row(files, "纪要.txt"));
        assertEquals(DownloadFileActivity.class, AppStart.next(files).getClass());
        File[] back = new File[1];
        AppStart.pumpUntil(() -> (back[0] = downloaded(new File(FileUtils.getCachePath(RuntimeEnvironment.getApplication())))) != null, WAIT);
        assertArrayEquals(bytes, Files.readAllBytes(back[0].toPath()));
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
