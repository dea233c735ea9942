/*
 * Logs the user into the mailbox through MailAccountJobTest.folders, turns the server's mail
 * sending off, then writes and sends a mail to a colleague and waits for the send-failure
 * notification. Sending is turned back on before the 待发送 folder is opened from the folder list,
 * where the test checks the connection-error reason and picks resend from the mail row's list
 * dialog. It then logs into the recipient's mailbox over IMAP to confirm delivery, and told scans
 * posted notifications for a given text.
 */
package com.belrebex.mail;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.belrebex.mail.activity.detail.MailWaitSendListActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.activity.setup.FolderListActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;

import static com.belrebex.mail.MailAccountJobTest.folders;
import static com.belrebex.mail.MailAccountJobTest.pick;
import static com.belrebex.mail.MailAccountJobTest.row;
import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mail sent while the mail server is out of reach: the user is told, it waits in 待发送 with the reason, and
 * is sent from there once the server is back.
 */
@RunWith(RobolectricTestRunner.class)
public class MailOutboxJobTest {

    @Test
    public void aMailThatFailedIsResentFromTheWaitingList() throws Exception {
        FolderListActivity folders = folders(AppStart.loginToMain());
        MailListActivity inbox = AppStart.next(folders);
        // Sending stays off only inside the try; the finally turns it back on even if a wait times
        // out, so other tests can still send.
        StandInServer.get().mailSending(false);
        try {
            tap(inbox, R.id.action_new_email);
            MailWriteActivity write = AppStart.next(inbox);
            MailWriteJobTest.to(write, "zhaoliu@mail.example");
            type(write, R.id.et_mail_write_subject, "月报");
            tap(write, R.id.btnRight);
            // The write screen finishing shows the send was attempted, so the failure notice is
            // only polled after that.
            AppStart.pumpUntil(write::isFinishing, WAIT_MS);
            NotificationManager notices = (NotificationManager) write.getSystemService(Context.NOTIFICATION_SERVICE);
            AppStart.pumpUntil(() -> told(notices, write.getString(R.string.send_failure_subject)), WAIT_MS);
        } finally {
            StandInServer.get().mailSending(true);
        }
        // Finishing the inbox leaves the folder list on top before its 待发送 row is tapped.
        inbox.finish();
        row(folders, folders.getString(R.string.mail_wait_send));
        Activity waiting = AppStart.next(folders);
        assertEquals(MailWaitSendListActivity.class, waiting.getClass());
        withText(waiting, waiting.getString(R.string.mail_connection_error));
        row(waiting, "月报");
        pick(waiting.getString(R.string.mail_menu_re_send));

        Store store = Session.getInstance(new Properties()).getStore("imap");
        store.connect("mail.example", 3143, "zhaoliu@mail.example", "123456");
        Folder received = store.getFolder("INBOX");
        // The folder is opened only after the mail leaves the waiting list, so the message count
        // read below includes the resent mail.
        AppStart.pumpUntil(() -> withText(waiting.getWindow().getDecorView(), "月报") == null, WAIT_MS);
        received.open(Folder.READ_ONLY);
        // JavaMail numbers messages from 1, so index getMessageCount is the newest message.
        assertEquals("月报", received.getMessage(received.getMessageCount()).getSubject());
        store.close();
    }

    private static boolean told(NotificationManager notices, String text) {
        for (Notification shown : shadowOf(notices).getAllNotifications()) {
            // contentEquals compares the text with the CharSequence the notification holds,
            // whatever its concrete type.
            if (text.contentEquals(shadowOf(shown).getContentText())) {
                return true;
            }
        }
        return false;
    }
}
