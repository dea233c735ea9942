package com.belrebex.mail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.MimeUtility;

import static com.belrebex.mail.MailAccountJobTest.inbox;
import static com.belrebex.mail.MailAccountJobTest.pick;
import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A mail written in the app with a picked file reaches its recipient's mailbox on the stand-in's mail server. */
@RunWith(RobolectricTestRunner.class)
public class MailWriteJobTest {

    private static MailWriteActivity write() {
        return write(AppStart.loginToMain());
    }

    private static MailWriteActivity write(com.belrebex.qoffice.biz.main.MainActivity main) {
        MailListActivity inbox = inbox(main);
        tap(inbox, R.id.action_new_email);
        return AppStart.next(inbox);
    }

    /** A signature set in the mail settings stands in a new mail. */
    @Test
    public void aSignatureSetIsUsedInANewMail() {
        com.belrebex.mail.activity.setup.FolderListActivity folders = MailAccountJobTest.folders(AppStart.loginToMain());
        MailListActivity inbox = AppStart.next(folders);
        tap(folders, R.id.action_setting);
        android.app.Activity setting = AppStart.next(folders);
        android.widget.ListView list = setting.findViewById(R.id.msg_list);
        list.setSelection(list.getAdapter().getCount() - 1); // the user scrolls to the list's last row
        AppStart.pumpUntil(() -> setting.findViewById(R.id.signature_layout) != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(setting.findViewById(R.id.signature_layout));
        android.app.Activity signature = AppStart.next(setting);
        WorkBenchApps.tap(signature, "所有邮箱使用同一签名");
        type(signature, R.id.et_signature, "张三 示例单位");
        tap(signature, R.id.back);
        tap(inbox, R.id.action_new_email);
        MailWriteActivity write = AppStart.next(inbox);
        assertEquals("张三 示例单位", WorkBenchApps.texts(write.findViewById(R.id.et_signature)));
        WorkBenchApps.tap(setting, "绑定单位邮箱");
        assertEquals(com.belrebex.mail.activity.setup.LoginForMailActivity.class, AppStart.next(setting).getClass());
    }

    @Test
    public void aMailWithAnAttachmentIsSent() throws Exception {
        MailWriteActivity write = write();
        to(write, "zhaoliu@mail.example");
        type(write, R.id.et_mail_write_subject, "周报");
        type(write, R.id.et_mail_write_content, "本周进展见附件。");
        // a file from the phone: the picker hands back its copy
        tap(write, R.id.tv_mail_detail_attachment_view);
        pick(write.getString(R.string.single_file));
        Activity picker = AppStart.next(write);
        assertEquals(DiskUploadSelectActivity.class, picker.getClass());
        File file = new File(write.getCacheDir(), "周报.txt");
        Files.write(file.toPath(), "weekly".getBytes("UTF-8"));
        shadowOf(write).receiveResult(picker.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra("paths", new String[]{file.getPath()}));

        assertEquals("周报 周报.txt", sent(write));
    }

    /** The address typed into the 收件人 field, which the folded row opens. */
    static void to(MailWriteActivity write, String address) {
        tap(write, R.id.layout_item_mail_write_to);
        View to = write.findViewById(R.id.item_mail_write_to);
        tap(to.findViewById(R.id.item_layout));
        android.view.ViewGroup chips = to.findViewById(R.id.fl_mail_write_to);
        type(chips.getChildAt(chips.getChildCount() - 1), address + " ");
    }

    /** The mail, that file seen attached, sent to 赵六 under that subject: what his inbox got (see sent). */
    private static String sentToZhaoliu(MailWriteActivity write, String attached, String subject) throws Exception {
        AppStart.seen(WorkBenchApps.withText(write, attached)); // attached
        to(write, "zhaoliu@mail.example");
        type(write, R.id.et_mail_write_subject, subject);
        return sent(write);
    }

    /** The mail sent with 发送 (its screen closes): the subject and the attachment's name of the last mail in 赵六's inbox. */
    private static String sent(MailWriteActivity write) throws Exception {
        tap(write, R.id.btnRight);
        AppStart.pumpUntil(write::isFinishing, WAIT_MS);
        return lastReceived();
    }

    /** The subject and the attachment's name of the last mail in 赵六's inbox on the stand-in's mail server. */
    private static String lastReceived() throws Exception {
        Store store = Session.getInstance(new Properties()).getStore("imap");
        store.connect("mail.example", 3143, "zhaoliu@mail.example", "123456");
        Folder received = store.getFolder("INBOX");
        AppStart.pumpUntil(() -> count(received) > 0, WAIT_MS);
        received.open(Folder.READ_ONLY);
        Message mail = received.getMessage(received.getMessageCount());
        String got = mail.getSubject() + " " + MimeUtility.decodeText(((Multipart) mail.getContent()).getBodyPart(1).getFileName());
        store.close();
        return got;
    }

    /** A chat's file opened in the reader goes by 发邮件 into a new mail, attached, and reaches its recipient with it. */
    @Test
    public void aFileFromTheReaderIsMailed() throws Exception {
        new MailAccountJobTest().noMailAccount();
        com.belrebex.qoffice.biz.main.MainActivity main = AppStart.loginToMain();
        Activity reader = com.belrebex.qoffice.biz.im.ChatSaveToDiskJobTest.readerOfASentFile(main, "议程.txt");
        // no mailbox yet: 发邮件 asks the user to log into one first, then writes
        WorkBenchApps.tap(reader, "发邮件");
        Activity folders = MailAccountJobTest.loaded(AppStart.next(MailAccountJobTest.login(AppStart.next(reader), "123456")));
        AppStart.next(folders).finish(); // its inbox, and the folders: back to the reader
        folders.finish();
        WorkBenchApps.tap(reader, "发邮件");
        MailWriteActivity write = AppStart.next(reader);
        assertEquals("议程 议程.txt", sentToZhaoliu(write, "议程.txt", "议程"));
    }

    /** A file of the user's 云盘 (a chat's file saved there from the reader) attached from the mail's 添加附件 → 云盘. */
    @Test
    public void aDiskFileIsAttached() throws Exception {
        com.belrebex.qoffice.biz.main.MainActivity main = AppStart.loginToMain();
        Activity reader = com.belrebex.qoffice.biz.im.ChatSaveToDiskJobTest.readerOfASentFile(main, "纪要.txt");
        com.belrebex.qoffice.biz.im.ChatSaveToDiskJobTest.saveFromTheReader(reader);
        reader.finish();
        MailWriteActivity write = write(main);
        tap(write, R.id.tv_mail_detail_attachment_view);
        pick(write.getString(R.string.my_disk1));
        com.belrebex.qoffice.biz.clouddisk.CloudDiskJobTest.pickOnTheDisk(write, "纪要.txt");
        assertEquals("纪要 纪要.txt", sentToZhaoliu(write, "纪要.txt", "纪要"));
    }

    /** Sending with no recipient is refused on the screen: the user is told, the mail stays open. */
    @Test
    public void aMailWithoutRecipientIsRefused() {
        MailWriteActivity write = write();
        type(write, R.id.et_mail_write_subject, "周报");
        tap(write, R.id.btnRight);
        assertEquals(write.getString(R.string.mail_no_to_user), ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        // an address the chips mark red is refused too
        to(write, "wangwu#office.example");
        tap(write, R.id.btnRight);
        assertEquals(write.getString(R.string.mail_address_error), ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
    }

    private static int count(Folder folder) {
        try {
            return folder.getMessageCount();
        } catch (javax.mail.MessagingException e) {
            throw new AssertionError(e);
        }
    }
}
