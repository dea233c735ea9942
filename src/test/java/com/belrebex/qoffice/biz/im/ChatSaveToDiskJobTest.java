package com.belrebex.qoffice.biz.im;

import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ListView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskJobTest;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.file.GroupFiles;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A file of a chat saved from its long-press menu into the cloud disk, against the servers' stand-in, and opened
 * there: its bytes come back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSaveToDiskJobTest {
    private static final long WAIT = 30_000;

    @Test
    public void saveAChatFileToTheDisk() throws Exception {
        MainActivity main = AppStart.loginToMain();
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setUserName("赵六");
        message.setMessage("发你纪要".getBytes());
        StandInServer.get().push(20001, "SingleChat", "notifyMsg", "20004", 1, PackData.struct2String(message),
                false, 900001L, System.currentTimeMillis(), false);
        ListView tab = MessagingJobTest.messageTab(main);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, "20004") >= 0, WAIT);
        ChatDetailActivity chat = MessagingJobTest.open(main, tab, "20004");
        MessageVo file = MessagingJobTest.sendFile(chat, "纪要.txt");
        AppStart.pumpUntil(() -> MessagingJobTest.messageView(chat, file.content) != null, WAIT);
        assertNotNull(WorkBenchApps.withText(MessagingJobTest.messageView(chat, file.content), file.content)); // in its bubble
        MessagingJobTest.sentRow(AppStart.seen(MessagingJobTest.messageView(chat, file.content))); // at the right, beside the user's avatar

        WorkBenchApps.longTap(MessagingJobTest.messageView(chat, file.content));
        MessagingJobTest.menuItem("存到云盘");
        DiskSelectDirOrFileActivity folder = AppStart.next(chat);
        AppStart.pause(1000);
        tap(folder, R.id.move_tv);
        returnTo(chat, folder);
        AppStart.pumpUntil(() -> "已保存到网盘".equals(ShadowToast.getTextOfLatestToast()), WAIT);

        // the file is in the folder now: the picker, opened again, lists it with its size (会议纪要, 12 bytes)
        WorkBenchApps.longTap(MessagingJobTest.messageView(chat, file.content));
        MessagingJobTest.menuItem("存到云盘");
        DiskSelectDirOrFileActivity listed = AppStart.next(chat);
        withText(listed, "纪要.txt");
        withText(listed, "12B");

        // opened from the cloud disk, its bytes come back: the download ends in the file's preview
        listed.finish();
        FileListActivity files = CloudDiskJobTest.myFiles(main);
        AppStart.pumpUntil(() -> GroupFiles.row(files, "纪要.txt") != null, WAIT);
        AppStart.pause(1_100);
        tap(withText(GroupFiles.row(files, "纪要.txt"), "纪要.txt"));
        Activity download = AppStart.next(files);
        withText(download, "预览");
    }

    /** A file sent in the chat with 王五 (who wrote first), tapped in its bubble: the reader it opens. */
    public static Activity readerOfASentFile(MainActivity main, String name) throws Exception {
        ChatDetailActivity chat = MessagingJobTest.openChatPushedBy(main, "20003", "王五", "发个文件");
        MessageVo file = MessagingJobTest.sendFile(chat, name);
        AppStart.pumpUntil(() -> MessagingJobTest.messageView(chat, file.content) != null, WAIT);
        tap(MessagingJobTest.messageView(chat, file.content));
        return AppStart.next(chat);
    }

    /** The reader's 保存到网盘, into 我的文件. */
    public static void saveFromTheReader(Activity reader) {
        tap(reader, "保存到网盘");
        saveHere(reader);
        WorkBenchApps.toast("已保存到网盘");
    }

    /** The folder picker that screen opened: its button (move_tv) once shown, back on the screen. */
    public static void saveHere(Activity from) {
        Activity folder = AppStart.next(from);
        AppStart.pumpUntil(() -> AppStart.canSee(folder.findViewById(R.id.move_tv)), WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(folder, R.id.move_tv);
        returnTo(from, folder);
    }

    /** A file of a chat opened in the reader and saved from its 保存到网盘 into 我的文件, which lists it. */
    @Test
    public void saveAFileFromTheReaderToTheDisk() throws Exception {
        MainActivity main = AppStart.loginToMain();
        saveFromTheReader(readerOfASentFile(main, "议程.txt"));
        Activity files = CloudDiskJobTest.myFiles(main);
        AppStart.pumpUntil(() -> GroupFiles.row(files, "议程.txt") != null, WAIT);
        withText(GroupFiles.row(files, "议程.txt"), "12B");
    }
}
