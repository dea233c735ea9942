package com.belrebex.mail;

import com.belrebex.mail.activity.detail.MailDetailActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.activity.setup.AccountSetting;
import com.belrebex.mail.activity.setup.FolderListActivity;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.im.Groups;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.search.FlagTerm;

import static com.belrebex.mail.MailAccountJobTest.folders;
import static com.belrebex.mail.MailAccountJobTest.inbox;
import static com.belrebex.mail.MailAccountJobTest.openMail;
import static com.belrebex.mail.MailAccountJobTest.pick;
import static com.belrebex.mail.MailAccountJobTest.row;
import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The folders and a mail of the inbox read from the stand-in's mail server, its attachment opened in the app's reader. */
@RunWith(RobolectricTestRunner.class)
public class MailReadJobTest {

    @Test
    public void aMailIsReadAndItsAttachmentOpened() throws Exception {
        MailListActivity inbox = inbox(AppStart.loginToMain());
        // its title bar: 返回 and 收件箱 on one line, above the rows
        int[] back = new int[2], title = new int[2], first = new int[2];
        android.view.View backView = AppStart.seen(withText(inbox, inbox.getString(com.belrebex.uban.R.string.contacts_back)));
        backView.getLocationInWindow(back);
        AppStart.seen(withText(inbox, "收件箱")).getLocationInWindow(title);
        withText(inbox, "季度报告").getLocationInWindow(first);
        assertTrue(back[1] <= title[1] && title[1] < back[1] + backView.getHeight() && back[1] + backView.getHeight() <= first[1]);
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
        // forwarded, the mail keeps its attachment
        WorkBenchApps.tap(mail, "回复/转发");
        pick("转发");
        withText(AppStart.next(mail), "report.txt");
    }

    /** A mail shared into a chat with its sender: the chat shows it as the user's mail row, which opens the mail's page. */
    @Test
    public void aMailIsSharedIntoAChat() throws Exception {
        MailListActivity inbox = inbox(AppStart.loginToMain());
        row(inbox, "季度报告");
        MailDetailActivity mail = AppStart.next(inbox);
        withText(mail, "report.txt");
        tap(mail, com.belrebex.uban.R.id.action_chat);
        AppStart.pumpUntil(() -> shadowOf(mail).peekNextStartedActivity() != null, WAIT_MS);
        android.app.Activity members = AppStart.next(mail);
        withText(members, "赵六");
        tap(members, com.belrebex.uban.R.id.complete);
        com.belrebex.qoffice.biz.im.ChatDetailActivity chat = AppStart.next(members);
        tap(sent(chat, "季度报告"));
        com.belrebex.core.common.CommonWebViewActivity opened = AppStart.next(chat);
        android.webkit.WebView[] page = new android.webkit.WebView[1];
        AppStart.pumpUntil(() -> (page[0] = com.belrebex.qoffice.biz.bonus.BonusJobTest.webView(opened.getWindow().getDecorView())) != null
                && shadowOf(page[0]).getLastLoadedUrl() != null, WAIT_MS);
        try (java.io.InputStream in = new java.net.URL(shadowOf(page[0]).getLastLoadedUrl()).openStream()) {
            String html = new String(org.apache.commons.io.IOUtils.toByteArray(in), "UTF-8");
            assertTrue(html, html.contains("季度报告") && html.contains("报告见附件。"));
        }
    }

    /**
     * A mail to two colleagues shared into a new group of its people: the group's chat shows it as the user's mail row.
     * A mail from a stranger to the user, naming no other colleague, opens the contact picker; the colleague picked, his chat offers the mail.
     */
    @Test
    public void aMailIsSharedIntoANewGroup() throws Exception {
        com.belrebex.qoffice.biz.main.MainActivity main = AppStart.loginToMain();
        send("stranger@outside.example", "zhangsan@mail.example", "来函", "请回复。");
        send("zhaoliu@mail.example", "zhangsan@mail.example, lisi@office.example", "周计划", "计划见正文。");
        MailListActivity inbox = inbox(main);
        row(inbox, "来函");
        MailDetailActivity stranger = AppStart.next(inbox);
        withText(stranger, "来函");
        tap(stranger, com.belrebex.uban.R.id.action_chat);
        AppStart.pumpUntil(() -> shadowOf(stranger).peekNextStartedActivity() != null, WAIT_MS);
        com.belrebex.qoffice.biz.contacts.SelectPersonActivity pick = AppStart.next(stranger);
        for (android.view.View org : WorkBenchApps.all(pick.getWindow().getDecorView(), com.belrebex.uban.R.id.company_item_layout)) {
            if (org.getTag() != null) {
                Groups.tap(org);
            }
        }
        Groups.tap(((android.view.View) withText(pick, "市场部").getParent()).findViewById(com.belrebex.uban.R.id.department_next));
        Groups.tap(withText(pick, "赵六"));
        Groups.tap(pick.findViewById(com.belrebex.uban.R.id.btn_confirm));
        com.belrebex.qoffice.biz.im.ChatDetailActivity zhao = AppStart.next(pick);
        withText(zhao, "赵六");
        withText(zhao, "来函");
        AppStart.back(zhao, stranger);
        AppStart.back(stranger, inbox);

        row(inbox, "周计划");
        MailDetailActivity mail = AppStart.next(inbox);
        withText(mail, "周计划");
        tap(mail, com.belrebex.uban.R.id.action_chat);
        AppStart.pumpUntil(() -> shadowOf(mail).peekNextStartedActivity() != null, WAIT_MS);
        android.app.Activity members = AppStart.next(mail);
        withText(members, "李四");
        tap(members, com.belrebex.uban.R.id.complete);
        AppStart.pumpUntil(() -> shadowOf(members).peekNextStartedActivity() != null, WAIT_MS);
        com.belrebex.qoffice.biz.im.ChatDetailActivity chat = AppStart.next(members);
        withText(chat, "张三的群组");
        sent(chat, "周计划");
    }

    /** Gone on (下一封) from a colleague's mail whose people were asked for by 聊天, a stranger's mail offers its own: the contact picker. */
    @Test
    public void theNextMailsChatOffersItsOwnPeople() throws Exception {
        com.belrebex.qoffice.biz.main.MainActivity main = AppStart.loginToMain();
        send("stranger@outside.example", "zhangsan@mail.example", "外来信", "请回复。");
        AppStart.pause(1100); // the next mail is a second older
        send("zhaoliu@mail.example", "zhangsan@mail.example, lisi@office.example", "周报", "周报见正文。");
        MailListActivity inbox = inbox(main);
        row(inbox, "周报");
        MailDetailActivity mail = AppStart.next(inbox);
        withText(mail, "周报");
        tap(mail, com.belrebex.uban.R.id.action_chat);
        AppStart.pumpUntil(() -> shadowOf(mail).peekNextStartedActivity() != null, WAIT_MS);
        android.app.Activity members = AppStart.next(mail);
        withText(members, "李四");
        AppStart.back(members, mail);
        tap(mail, "下一封");
        AppStart.pumpUntil(() -> WorkBenchApps.find(mail.getWindow().getDecorView(), "外来信") != null, WAIT_MS);
        tap(mail, com.belrebex.uban.R.id.action_chat);
        AppStart.pumpUntil(() -> shadowOf(mail).peekNextStartedActivity() != null, WAIT_MS);
        assertEquals(com.belrebex.qoffice.biz.contacts.SelectPersonActivity.class, AppStart.next(mail).getClass());
    }

    /** The chat's 发送 of the mail offered: its mail row, with the mail's subject, at the right beside the user's avatar. */
    private static android.view.View sent(com.belrebex.qoffice.biz.im.ChatDetailActivity chat, String subject) {
        tap(chat, com.belrebex.uban.R.id.tv_send_mail);
        AppStart.pumpUntil(() -> chat.findViewById(com.belrebex.uban.R.id.message_mail_root) != null, WAIT_MS);
        android.view.View card = AppStart.seen(chat.findViewById(com.belrebex.uban.R.id.message_mail_root));
        assertEquals(subject, WorkBenchApps.texts(AppStart.seen(card.findViewById(com.belrebex.uban.R.id.email_title))));
        com.belrebex.qoffice.biz.im.MessagingJobTest.sentRow(card);
        return card;
    }

    /** The server's folders are listed with the app's own outbox; a folder opens on its mail. */
    @Test
    public void aFolderOfTheServerOpensOnItsMail() {
        FolderListActivity folders = folders(AppStart.loginToMain());
        AppStart.next(folders);
        withText(folders, "待发送");
        row(folders, "项目");
        MailListActivity project = AppStart.next(folders);
        row(project, "项目计划");
        // deleted in its detail, the mail leaves the list
        MailDetailActivity mail = AppStart.next(project);
        WorkBenchApps.tap(mail, "删除");
        WorkBenchApps.returnTo(project, mail);
        AppStart.pumpUntil(() -> WorkBenchApps.find(project.getWindow().getDecorView(), "项目计划") == null, WAIT_MS);
    }

    /** A mail to many: its people's list takes the room left, 聊天, 更多 and 电话 show below it. */
    @Test
    public void aMailToManyShowsItsPeoplesButtons() throws Exception {
        com.belrebex.qoffice.biz.main.MainActivity main = AppStart.loginToMain();
        StringBuilder to = new StringBuilder("zhangsan@mail.example");
        for (int i = 1; i <= 12; i++) {
            to.append(", guest").append(i).append("@outside.example");
        }
        send("zhaoliu@mail.example", to.toString(), "通知", "请知悉。");
        MailListActivity inbox = inbox(main);
        row(inbox, "通知");
        MailDetailActivity mail = AppStart.next(inbox);
        withText(mail, "通知");
        tap(mail, com.belrebex.uban.R.id.tv_mail_detail_all_people);
        android.app.Activity people = AppStart.next(mail);
        for (String button : new String[]{"聊天", "更多", "电话"}) {
            AppStart.seen(withText(people, button));
        }
        // the phone turned there: the screen, made again, still hands the mail to the chat its 聊天 starts
        android.app.Activity turned = ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers
                .getField(shadowOf(people), "controller")).recreate().get();
        tap(turned, "聊天");
        android.app.Activity members = AppStart.next(turned);
        tap(members, com.belrebex.uban.R.id.complete);
        AppStart.pumpUntil(() -> shadowOf(members).peekNextStartedActivity() != null, WAIT_MS);
        AppStart.seen(AppStart.<android.app.Activity>next(members).findViewById(com.belrebex.uban.R.id.tv_send_mail));
    }

    /**
     * A mail starred from its more-actions menu is starred on the server; a second mailbox added in 设置, the accounts'
     * list counts the starred mail (星标邮件).
     */
    @Test
    public void aMailIsStarred() throws Exception {
        com.belrebex.qoffice.biz.main.MainActivity main = AppStart.loginToMain();
        FolderListActivity folders = folders(main);
        MailListActivity inbox = AppStart.next(folders);
        row(inbox, "季度报告");
        MailDetailActivity mail = AppStart.next(inbox);
        withText(mail, "report.txt");
        tap(mail, com.belrebex.uban.R.id.set_unread);
        pick(mail.getString(com.belrebex.uban.R.string.mail_menu_flag));
        Store store = Session.getInstance(new Properties()).getStore("imap");
        store.connect("mail.example", 3143, "zhangsan@mail.example", "123456");
        Folder folder = store.getFolder("INBOX");
        folder.open(Folder.READ_ONLY);
        AppStart.pumpUntil(() -> starred(folder) > 0, WAIT_MS);
        store.close();
        AppStart.back(mail, inbox);
        AppStart.back(inbox, folders);

        tap(folders, com.belrebex.uban.R.id.action_setting);
        android.app.Activity setting = AppStart.next(folders);
        tap(setting, "添加邮箱");
        LoginForMailActivity login = AppStart.next(setting);
        WorkBenchApps.type(login, com.belrebex.uban.R.id.username_et, "lisi@office.example");
        WorkBenchApps.type(login, com.belrebex.uban.R.id.password_et, "123456");
        tap(login, com.belrebex.uban.R.id.ib_submit);
        AppStart.pumpUntil(() -> shadowOf(login).peekNextStartedActivity() != null, WAIT_MS);
        AccountSetting server = AppStart.next(login);
        android.view.View imap = server.getSupportFragmentManager().getFragments().get(0).getView();
        WorkBenchApps.type(imap.findViewById(com.belrebex.uban.R.id.incoming_server), "mail.example");
        WorkBenchApps.type(imap.findViewById(com.belrebex.uban.R.id.incoming_port), "3143");
        WorkBenchApps.type(imap.findViewById(com.belrebex.uban.R.id.outgoing_server), "mail.example");
        WorkBenchApps.type(imap.findViewById(com.belrebex.uban.R.id.outgoing_port), "3025");
        tap(server, com.belrebex.uban.R.id.btnRight);
        WorkBenchApps.returnTo(login, server);
        AppStart.backTo(setting, login);
        AppStart.back(setting, folders);
        AppStart.back(folders, main);
        try {
            AppStart.pause(1200);
            android.app.Activity accounts = openMail(main);
            android.view.View starred = withText(accounts, "星标邮件");
            assertEquals("1", WorkBenchApps.texts(AppStart.seen(((android.view.View) starred.getParent())
                    .findViewById(com.belrebex.uban.R.id.unread_count))));
        } finally {
            // the other tests of this class open the user's one mailbox
            for (com.belrebex.mail.Account kept : com.belrebex.mail.manager.MailManager.getInstance().getLoaclAccountList()) {
                if (kept.getEmail().equals("lisi@office.example")) {
                    com.belrebex.mail.manager.MailManager.getInstance().deleteAccount(kept);
                }
            }
        }
    }

    /** A mail put on the schedule from its detail (日程): its memo is on the schedule's day, opens on its subject, is deleted. */
    @Test
    public void aMailIsPutOnTheSchedule() {
        com.belrebex.qoffice.biz.workbench.WorkbenchJobTest.earlyMorning(); // the memo's time, the next hour, is today
        com.belrebex.qoffice.biz.main.MainActivity main = AppStart.loginToMain();
        MailListActivity inbox = inbox(main);
        row(inbox, "季度报告");
        MailDetailActivity mail = AppStart.next(inbox);
        tap(mail, com.belrebex.uban.R.id.schedule_mail);
        android.app.Activity memo = AppStart.next(mail);
        // its form: 返回 and 完成 on the title's line, the ways to be reminded and the quick contents in words
        int[] back = new int[2], done = new int[2];
        AppStart.seen(withText(memo, memo.getString(com.belrebex.uban.R.string.contacts_back))).getLocationInWindow(back);
        withText(memo, memo.getString(com.belrebex.uban.R.string.finish)).getLocationInWindow(done);
        assertEquals(back[1], done[1]);
        for (int text : new int[] {com.belrebex.uban.R.string.msg_remind, com.belrebex.uban.R.string.teamremind_type_sms,
                com.belrebex.uban.R.string.phone_remind, com.belrebex.uban.R.string.remind_week_pay}) {
            AppStart.seen(withText(memo, memo.getString(text)));
        }
        tap(memo, com.belrebex.uban.R.id.right_tv);
        AppStart.pumpUntil(memo::isFinishing, WAIT_MS);
        AppStart.back(mail, main);
        android.app.Activity schedule = com.belrebex.qoffice.biz.workbench.WorkbenchJobTest.openApp(main, "日程");
        row(schedule, "[来自邮件]季度报告");
        android.app.Activity detail = AppStart.next(schedule);
        withText(detail, "[来自邮件]季度报告");
        // deleted from its more menu, it leaves the day's list
        tap(detail, com.belrebex.uban.R.id.more_fi);
        tap(withText(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView(), "删除"));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        WorkBenchApps.returnTo(schedule, detail);
        AppStart.pumpUntil(() -> WorkBenchApps.find(schedule.getWindow().getDecorView(), "[来自邮件]季度报告") == null, WAIT_MS);
    }

    /**
     * New mail delivered while the app runs: the pull set to every 15 minutes in the mail settings fetches it on its
     * alarm and the messages tab's mail row counts the inbox's unread mail; the mail read lowers the count and is
     * marked seen on the server.
     */
    @Test
    public void theUnreadMailIsCountedOnTheMessagesTab() throws Exception {
        com.belrebex.qoffice.biz.main.MainActivity main = AppStart.loginToMain();
        FolderListActivity folders = folders(main);
        MailListActivity inbox = AppStart.next(folders);
        tap(folders, com.belrebex.uban.R.id.action_setting);
        com.belrebex.mail.activity.setting.MailSetting settings = AppStart.next(folders);
        AppStart.seen(withText(settings, settings.getString(com.belrebex.uban.R.string.contacts_back)));
        AppStart.seen(withText(settings, settings.getString(com.belrebex.uban.R.string.screens_my_setting)));
        tap(settings, com.belrebex.uban.R.id.updata_setting_layout);
        pick("每15分钟");
        withText(settings, "每15分钟");
        assertEquals(null, WorkBenchApps.find(settings.getWindow().getDecorView(), "每30分钟")); // no row keeps the old pick
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        send("zhaoliu@mail.example", "zhangsan@mail.example", "周会", "周五开会。");
        android.app.AlarmManager alarms = (android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm pull = shadowOf(alarms).peekNextScheduledAlarm();
        assertTrue("no mail pull scheduled", pull != null);
        pull.operation.send();
        Store store = Session.getInstance(new Properties()).getStore("imap");
        store.connect("mail.example", 3143, "zhangsan@mail.example", "123456");
        Folder folder = store.getFolder("INBOX");
        folder.open(Folder.READ_ONLY);
        String unseen = String.valueOf(folder.getUnreadMessageCount());
        tap(main, "消息");
        AppStart.pumpUntil(() -> unseen.equals(unread(main)), WAIT_MS);

        // the inbox opened again from the folders lists it
        settings.finish();
        inbox.finish();
        // the folders' title bar: 返回 and the address on one line, above the folder rows
        int[] back = new int[2], title = new int[2], first = new int[2];
        android.view.View backView = AppStart.seen(withText(folders, folders.getString(com.belrebex.uban.R.string.contacts_back)));
        backView.getLocationInWindow(back);
        AppStart.seen(withText(folders, "zhangsan@mail.example")).getLocationInWindow(title);
        withText(folders, "收件箱").getLocationInWindow(first);
        assertTrue(back[1] <= title[1] && title[1] < back[1] + backView.getHeight() && back[1] + backView.getHeight() <= first[1]);
        row(folders, "收件箱");
        MailListActivity again = AppStart.next(folders);
        row(again, "周会");
        MailDetailActivity read = AppStart.next(again);
        withText(read, "周会");
        AppStart.back(read, again);
        again.finish();
        row(folders, "收件箱");
        AppStart.next(folders);
        int left = Integer.parseInt(unseen) - 1; // no count shows once none is left
        AppStart.pumpUntil(() -> (left > 0 ? String.valueOf(left) : "").equals(unread(main)), WAIT_MS);
        AppStart.pumpUntil(() -> seen(folder, "周会"), WAIT_MS);
        store.close();
        // its notice dismissed, the next pull's notice counts only the mail that pull brought
        android.app.NotificationManager notices = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        notices.cancelAll();
        send("zhaoliu@mail.example", "zhangsan@mail.example", "月报", "月底交。");
        pull.operation.send();
        AppStart.pumpUntil(() -> !shadowOf(notices).getAllNotifications().isEmpty(), WAIT_MS);
        assertEquals("你有1封新邮件", String.valueOf(shadowOf(notices).getAllNotifications().get(0).extras
                .getCharSequence(android.app.Notification.EXTRA_TEXT)));
    }

    /** A mail to these addresses (To) sent by another's mail program, through the mail server's SMTP, into the user's mailbox. */
    private static void send(String from, String to, String subject, String text) throws Exception {
        Properties smtp = new Properties();
        smtp.put("mail.smtp.host", "mail.example");
        smtp.put("mail.smtp.port", "3025");
        javax.mail.internet.MimeMessage mail = new javax.mail.internet.MimeMessage(Session.getInstance(smtp));
        mail.setFrom(from);
        mail.setRecipients(javax.mail.Message.RecipientType.TO, to);
        mail.setSubject(subject, "UTF-8");
        mail.setText(text, "UTF-8");
        javax.mail.Transport.send(mail, javax.mail.internet.InternetAddress.parse("zhangsan@mail.example"));
    }

    private static boolean seen(Folder folder, String subject) {
        try {
            for (javax.mail.Message m : folder.search(new FlagTerm(new Flags(Flags.Flag.SEEN), true))) {
                if (subject.equals(m.getSubject())) {
                    return true;
                }
            }
            return false;
        } catch (javax.mail.MessagingException e) {
            throw new AssertionError(e);
        }
    }

    /** The unread count on the mail row of the messages tab, null while there is no such row. */
    private static String unread(com.belrebex.qoffice.biz.main.MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.belrebex.qoffice.biz.main.fragment.MessageFragment) {
                android.widget.ListView tab = f.getView().findViewById(com.belrebex.uban.R.id.listview);
                for (int i = 0; tab.getAdapter() != null && i < tab.getAdapter().getCount(); i++) {
                    Object row = tab.getAdapter().getItem(i);
                    if (row instanceof com.belrebex.qoffice.biz.im.data.impl.ConversationImpl
                            && "3".equals(((com.belrebex.qoffice.biz.im.data.impl.ConversationImpl) row).getCid())) {
                        android.view.View shown = tab.getChildAt(i - tab.getFirstVisiblePosition());
                        return shown == null ? null : WorkBenchApps.texts(shown.findViewById(com.belrebex.uban.R.id.tv_unread));
                    }
                }
            }
        }
        return null;
    }

    private static int starred(Folder folder) {
        try {
            return folder.search(new FlagTerm(new Flags(Flags.Flag.FLAGGED), true)).length;
        } catch (javax.mail.MessagingException e) {
            throw new AssertionError(e);
        }
    }
}
