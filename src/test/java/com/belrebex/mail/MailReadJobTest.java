package com.belrebex.mail;

import com.belrebex.mail.activity.detail.MailDetailActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static com.belrebex.mail.MailAccountJobTest.inbox;
import static com.belrebex.mail.MailAccountJobTest.row;
import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A mail of the inbox read from the stand-in's mail server, and its attachment opened in the app's reader. */
@RunWith(RobolectricTestRunner.class)
public class MailReadJobTest {

    @Test
    public void aMailIsReadAndItsAttachmentOpened() throws Exception {
        MailListActivity inbox = inbox(AppStart.loginToMain());
        row(inbox, "季度报告");
        MailDetailActivity mail = AppStart.next(inbox);
        withText(mail, "report.txt");
        android.webkit.WebView body = mail.findViewById(com.belrebex.uban.R.id.mail_detail_webview);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("报告见附件。"));
        row(mail, "report.txt");
        AppStart.pumpUntil(() -> shadowOf(mail).peekNextStartedActivity() != null, WAIT_MS);
        DownloadFileActivity reader = AppStart.next(mail);
        File file = new File(reader.getIntent().getStringExtra("filePath"));
        assertEquals("quarterly numbers", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
