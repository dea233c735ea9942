package com.belrebex.qoffice.biz.im.file;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static com.belrebex.qoffice.biz.im.Groups.createGroup;
import static com.belrebex.qoffice.biz.im.Groups.tap;

import android.widget.ListView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.ChatForwardJobTest;
import com.belrebex.qoffice.biz.im.GroupChatDetailActivity;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A group file passed on, against the servers' stand-in: saved to the cloud disk (the folder picker,
 * opened again, lists it), sent to a colleague (赵六's chat holds it, sent) and into its own group's chat (its 群文件 then list the copy too).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupFileShareJobTest {
    /**
     * Upper bound in milliseconds for every pumpUntil wait on server round trips.
     */
    private static final long WAIT = 30_000;

    @Test
    public void aGroupFileSavedToTheDiskAndSentToAColleague() throws Exception {
        MainActivity main = AppStart.loginToMain();
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setUserName("赵六");
        message.setMessage("报价发我一份".getBytes());
        StandInServer.get().push(20001, "SingleChat", "notifyMsg", "20004", 1, PackData.struct2String(message),
                false, 900001L, System.currentTimeMillis(), false);
        ListView tab = MessagingJobTest.messageTab(main);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, "20004") >= 0, WAIT);
        ChatDetailActivity quotes = createGroup(main, "报价群");
        // The group's cid, used later to find the group in the chat picker and in the message tab.
        String quotesId = quotes.getIntent().getStringExtra("cid");
        GroupFileListActivity files = GroupFiles.open(quotes);
        GroupFiles.upload(files, "报价.txt", "单价十元");

        // 保存到网盘: the personal disk's root, 保存到此
        GroupFiles.menu(files, "报价.txt", files.getString(R.string.save_to_disk));
        DiskSelectDirOrFileActivity folder = AppStart.next(files);
        AppStart.pause(1_100);
        // Confirms saving into the root that the picker opened on, which shows a success toast.
        click(folder, R.id.move_tv);
        returnTo(files, folder);
        toast(files.getString(R.string.disk_save_success));
        GroupFiles.menu(files, "报价.txt", files.getString(R.string.save_to_disk));
        // Opening the folder picker again and finding 报价.txt in it shows that the save reached the
        // disk.
        withText(AppStart.next(files), "报价.txt");

        // 发送给同事: 赵六's chat picked among the recent ones
        GroupFiles.menu(files, "报价.txt", files.getString(R.string.disk_menu_send_im));
        SelectChatActivity select = AppStart.next(files);
        ListView chats = select.findViewById(com.belrebex.hwm.R.id.listview);
        // The picker loads its recent chats asynchronously, so the test waits for 20004's row
        // before tapping it.
        AppStart.pumpUntil(() -> ChatForwardJobTest.position(chats, "20004") >= 0, WAIT);
        int i = ChatForwardJobTest.position(chats, "20004");
        WorkBenchApps.tapItem(chats, i);
        // The send asks for confirmation in a dialog, and the test waits until that dialog is
        // showing before pressing confirm.
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        toast("发送成功");
        // sent into the group's own chat as well: its 群文件 then hold the copy beside it (read at the end)
        GroupFiles.menu(files, "报价.txt", files.getString(R.string.disk_menu_send_im));
        SelectChatActivity select2 = AppStart.next(files);
        ListView recent = select2.findViewById(com.belrebex.hwm.R.id.listview);
        // The same flow is repeated with the group's own cid as the target.
        AppStart.pumpUntil(() -> ChatForwardJobTest.position(recent, quotesId) >= 0, WAIT);
        org.robolectric.shadows.ShadowToast.reset(); // the toast of the send before
        WorkBenchApps.tapItem(recent, ChatForwardJobTest.position(recent, quotesId));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        toast("发送成功");
        AppStart.back(files, main);
        WorkBenchApps.tap(main, "消息");
        ChatDetailActivity chat = MessagingJobTest.open(main, tab, "20004");
        // The file sent from the group's list must appear in the 20004 chat as a sent
        // DiskMessageVo with the same file name.
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat, m -> m instanceof DiskMessageVo
                && "报价.txt".equals(((DiskMessageVo) m).disk.getFileName())), WAIT);
        AppStart.back(chat, main);
        ChatDetailActivity group = MessagingJobTest.open(main, tab, quotesId);
        // Opens the group's settings from the chat header and then its group file list.
        tap(group.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(group);
        click(detail, R.id.group_file);
        GroupFileListActivity again = AppStart.next(detail);
        // Two files: the uploaded one, plus the copy that the send into the group's chat added.
        withText(again, "2个文件"); // the file and its copy
    }
}
