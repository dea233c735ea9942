package com.belrebex.mail;

import android.app.Application;
import android.net.Uri;

import com.belrebex.component.ApplicationContext;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.AttachmentViewInfo;
import com.belrebex.mail.store.LocalFolder;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.mail.store.LocalMessageExtractor;
import com.belrebex.mail.vo.MailConfig;
import com.belrebex.mail.vo.MessageViewInfo;
import com.fsck.k9.mail.AuthenticationFailedException;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.internet.MimeMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The mail jobs against a mail server started here on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailServerTest {
    private static final String HOST = "127.0.0.1";

    private GreenMail server;
    private GreenMailUser alice;
    private int imapPort;
    private int smtpPort;

    private static int freePort() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    @Before
    public void setUp() throws Exception {
        ApplicationContext.setInstance(RuntimeEnvironment.getApplication());
        imapPort = freePort();
        smtpPort = freePort();
        server = new GreenMail(new ServerSetup[]{
                new ServerSetup(smtpPort, HOST, ServerSetup.PROTOCOL_SMTP),
                new ServerSetup(imapPort, HOST, ServerSetup.PROTOCOL_IMAP)});
        server.start();
        alice = server.setUser("alice@local.test", "alice@local.test", "secret-a");
        server.setUser("bob@local.test", "bob@local.test", "secret-b");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Account account(String email, String password) throws Exception {
        MailConfig config = new MailConfig("imap://" + HOST + ":" + imapPort, "smtp://" + HOST + ":" + smtpPort);
        return MailManager.getInstance().createAccount(RuntimeEnvironment.getApplication(), email, password, config);
    }

    private static List<String> names(List<LocalFolder> folders) {
        List<String> out = new ArrayList<>();
        for (LocalFolder f : folders) {
            out.add(f.getName());
        }
        return out;
    }

    @Test
    public void accountSetUpListsServerFolders() throws Exception {
        server.getManagers().getImapHostManager().createMailbox(alice, "Projects");
        MailManager manager = MailManager.getInstance();
        Account account = account("alice@local.test", "secret-a");

        assertTrue(manager.checkIncoming(account));
        assertTrue(manager.checkOutgoing(account));
        manager.upDataAccount(account);
        assertNotNull(manager.getAccount("ALICE@local.test"));

        List<String> folders = names(manager.getFolders(account).blockingFirst());
        assertTrue(folders.contains("INBOX"));
        assertTrue(folders.contains("Projects"));
        // the outbox is the app's own and always listed
        assertTrue(folders.contains(account.getOutboxFolderName()));
    }

    @Test
    public void sentMessageIsReceivedAndReadBackWithAttachment() throws Exception {
        MailManager manager = MailManager.getInstance();
        Account alice = account("alice@local.test", "secret-a");
        Account bob = account("bob@local.test", "secret-b");
        String raw = "From: alice@local.test\r\n"
                + "To: bob@local.test\r\n"
                + "Subject: =?UTF-8?B?5ZGo5oql?=\r\n"
                + "MIME-Version: 1.0\r\n"
                + "Content-Type: multipart/mixed; boundary=\"b1\"\r\n\r\n"
                + "--b1\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nSee the report.\r\n"
                + "--b1\r\nContent-Type: application/octet-stream; name=\"report.txt\"\r\n"
                + "Content-Disposition: attachment; filename=\"report.txt\"\r\n"
                + "Content-Transfer-Encoding: base64\r\n\r\ncXVhcnRlcmx5IG51bWJlcnM=\r\n"
                + "--b1--\r\n";
        MimeMessage message = new MimeMessage(new ByteArrayInputStream(raw.getBytes(Charset.forName("UTF-8"))), true);
        message.setUid("local-1");
        LocalFolder outbox = alice.getLocalStore().getFolder(alice.getOutboxFolderName());
        LocalMessage queued = outbox.storeMessage(message);

        assertTrue(manager.sendMessage(alice, queued, null, alice.getOutboxFolderName()));
        assertEquals(0, outbox.getMessageCount());

        List<LocalMessage> inbox = manager.getMails(bob, bob.getInboxFolderName(), false, null, null).blockingFirst();
        assertEquals(1, inbox.size());
        LocalMessage received = manager.getMessage(bob, bob.getInboxFolderName(), inbox.get(0).getUid());
        assertEquals("周报", received.getSubject());
        assertTrue(received.hasAttachments());
        assertEquals("See the report.", received.getPreview());

        MessageViewInfo view = LocalMessageExtractor.decodeMessageForView(RuntimeEnvironment.getApplication(), received);
        List<AttachmentViewInfo> attachments = view.containers.get(0).attachments;
        assertEquals(1, attachments.size());
        assertEquals("report.txt", attachments.get(0).displayName);
        Uri uri = attachments.get(0).uri;
        InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
        assertEquals("quarterly numbers", new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        in.close();
    }

    @Test
    public void wrongPasswordIsAnAuthenticationError() throws Exception {
        Account account = account("alice@local.test", "not-the-password");
        try {
            MailManager.getInstance().checkIncoming(account);
            fail("login with a wrong password passed");
        } catch (AuthenticationFailedException e) {
            assertEquals(MailUtils.AUTHENTICATE_ERROR, MailUtils.getMailErrorType(e));
            assertEquals(Flag.X_SEND_FAILED_FOR_AUTH_ERROR, MailUtils.getFlag(e));
        }
    }
}
