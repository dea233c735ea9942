package com.belrebex.mail;

import com.belrebex.mail.activity.detail.MailDetailActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import static com.belrebex.mail.MailAccountJobTest.inbox;
import static com.belrebex.mail.MailAccountJobTest.row;
import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;

/**
 * A person's detail opened from a mail's sender, someone outside the org: its mail action opens a new mail
 * addressed to them (through the router's mail service), which reaches their mailbox on the stand-in's mail server.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonMailJobTest {

    private static final String OUTSIDER = "chenqi@outside.example";

    @Test
    public void theMailActionWritesToThePerson() throws Exception {
        MainActivity main = AppStart.loginToMain();
        Properties smtp = new Properties();
        smtp.put("mail.smtp.host", "mail.example");
        smtp.put("mail.smtp.port", "3025");
        MimeMessage offer = new MimeMessage(Session.getInstance(smtp));
        offer.setFrom(new InternetAddress(OUTSIDER, "陈七", "UTF-8"));
        offer.setRecipients(Message.RecipientType.TO, "zhangsan@mail.example");
        offer.setSubject("合作意向");
        offer.setText("盼复。", "UTF-8");
        Transport.send(offer);

        MailListActivity inbox = inbox(main);
        row(inbox, "合作意向");
        MailDetailActivity mail = AppStart.next(inbox);
        tap(mail, R.id.tv_mail_detail_send);
        PersonDetailActivity person = AppStart.next(mail);
        withText(person, OUTSIDER);
        tap(person, R.id.img_mail);
        MailWriteActivity write = AppStart.next(person);
        // 陈七 under 收件人, tapped twice: the person's detail opens on the whole name
        tap(write, R.id.layout_item_mail_write_to);
        android.view.View to = write.findViewById(R.id.item_mail_write_to);
        tap(to.findViewById(R.id.item_layout));
        tap(withText(to, "陈七"));
        tap(withText(to, "陈七"));
        PersonDetailActivity chen = AppStart.next(write);
        withText(chen, "陈七");
        AppStart.back(chen, write);
        type(write, R.id.et_mail_write_subject, "回复：合作意向");
        type(write, R.id.et_mail_write_content, "可以，下周面谈。");
        tap(write, R.id.btnRight);
        AppStart.pumpUntil(write::isFinishing, WAIT_MS);

        // the outsider's mailbox is made by the mail server at the first delivery
        AppStart.pumpUntil(() -> lastSubject(OUTSIDER) != null, WAIT_MS);
        assertEquals("回复：合作意向", lastSubject(OUTSIDER));
    }

    /** The subject of the last mail in this person's inbox on the mail server, null while it holds none. */
    private static String lastSubject(String address) {
        try {
            Store store = Session.getInstance(new Properties()).getStore("imap");
            store.connect("mail.example", 3143, address, address);
            Folder inbox = store.getFolder("INBOX");
            inbox.open(Folder.READ_ONLY);
            String subject = inbox.getMessageCount() == 0 ? null : inbox.getMessage(inbox.getMessageCount()).getSubject();
            store.close();
            return subject;
        } catch (javax.mail.MessagingException e) {
            return null;
        }
    }
}
