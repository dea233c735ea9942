package com.belrebex.mail;

import android.app.Activity;

import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.activity.setup.AccountSetting;
import com.belrebex.mail.activity.setup.FolderListActivity;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.setting.LogoutJobTest;
import com.belrebex.uban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mail from the 我的 tab against the stand-in's mail server: the domain's servers come from the settings the
 * server shares, and the login opens the inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class MailAccountJobTest {

    /** The mail entry of the 我的 tab: the login screen while the user has no mail account, else the folders. */
    static Activity openMail(MainActivity main) {
        tap(main, "我的");
        tap(main, R.id.mail_layout);
        return AppStart.next(main);
    }

    /** The login screen with the user's address and this password typed and sent. */
    static LoginForMailActivity login(LoginForMailActivity login, String password) {
        type(login, R.id.username_et, "zhangsan@mail.example");
        type(login, R.id.password_et, password);
        tap(login, R.id.ib_submit);
        AppStart.pumpUntil(() -> shadowOf(login).peekNextStartedActivity() != null, WAIT_MS);
        return login;
    }

    /** The user's own mailbox from the mail entry (logged into first if need be): its folders, which open the inbox. */
    static FolderListActivity folders(MainActivity main) {
        Activity first = openMail(main);
        if (first instanceof LoginForMailActivity) {
            first = AppStart.next(login((LoginForMailActivity) first, "123456"));
        }
        return loaded((FolderListActivity) first);
    }

    /** The mailbox's folders, from the server, loaded before the user goes on (else they land in a later test). */
    static FolderListActivity loaded(FolderListActivity folders) {
        AppStart.pumpUntil(() -> list(folders.getWindow().getDecorView()).getCount() > 0, WAIT_MS);
        return folders;
    }

    static MailListActivity inbox(MainActivity main) {
        return AppStart.next(folders(main));
    }

    /** A tap on the row that shows this text: a list's item click, else the nearest view up that takes taps. */
    static void row(Activity screen, String text) {
        for (android.view.View v = withText(screen, text); v != null; v = (android.view.View) v.getParent()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                WorkBenchApps.tapItem(list, position);
                break;
            }
            if (v.hasOnClickListeners()) {
                WorkBenchApps.click(v);
                break;
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The item of the list dialog shown last that reads this text, picked. */
    static void pick(String text) {
        android.widget.ListView list = list(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                WorkBenchApps.tapItem(list, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    private static android.widget.ListView list(android.view.View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.ListView found = list(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A user without a mail account (another test of this class may have added one). */
    @Before
    public void noMailAccount() {
        for (com.belrebex.mail.Account kept : MailManager.getInstance().getLoaclAccountList()) {
            MailManager.getInstance().deleteAccount(kept);
        }
    }

    @Test
    public void theUsersMailboxOpensOnItsInbox() {
        MailListActivity inbox = inbox(AppStart.loginToMain());
        withText(inbox, "季度报告");
        assertEquals("收件箱", WorkBenchApps.texts(inbox.findViewById(R.id.title)));
    }

    /** 赵六 is in two orgs, each a row of its own under the form: his address and password typed, the login opens his mailbox. */
    @Test
    public void aPersonInTwoOrgsLogsIn() {
        LoginForMailActivity login = (LoginForMailActivity) openMail(AppStart.loginToMain("13800000004", "123456"));
        withText(login, "示例单位");
        withText(login, "第二单位");
        type(login, R.id.username_et, "zhaoliu@mail.example");
        type(login, R.id.password_et, "123456");
        tap(login, R.id.ib_submit);
        AppStart.pumpUntil(() -> shadowOf(login).peekNextStartedActivity() != null, WAIT_MS);
        withText(AppStart.<FolderListActivity>next(login), "收件箱");
    }

    /** The mailbox is the person's: 张三 logged into his and logged out of the app, 王五's 邮件 opens the mail login. */
    @Test
    public void theNextPersonFindsTheMailLogin() {
        MainActivity main = AppStart.loginToMain();
        AppStart.back(inbox(main), main);
        MainActivity wangwu = LogoutJobTest.logoutAndLogin(main, "13800000003");
        assertEquals(LoginForMailActivity.class, openMail(wangwu).getClass());
    }

    /** The server refuses a wrong password: the user is told, no account is kept, the server settings open. */
    @Test
    public void aWrongPasswordIsRefused() {
        LoginForMailActivity login = login((LoginForMailActivity) openMail(AppStart.loginToMain()), "654321");
        toast(login.getString(R.string.mail_login_error));
        assertNull(MailManager.getInstance().getAccount("zhangsan@mail.example"));
        assertEquals(AccountSetting.class, AppStart.next(login).getClass());
    }
}
