package com.belrebex.mail;

import android.widget.TextView;

import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.activity.setup.FolderListActivity;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mail from the 我的 tab against the stand-in's mail server: the address the org holds for the user is
 * filled in, the domain's servers come from the shared settings, and the login opens the inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class MailAccountJobTest {

    /** The mail entry of the 我的 tab: the login screen while the user has no mail account. */
    static LoginForMailActivity openMail(MainActivity main) {
        tap(main, "我的");
        tap(main, R.id.mail_layout);
        return AppStart.next(main);
    }

    /** The user's own mailbox logged into from the mail entry; its inbox as the login opens it. */
    static MailListActivity inbox(MainActivity main) {
        LoginForMailActivity login = openMail(main);
        TextView address = login.findViewById(R.id.username_et);
        AppStart.pumpUntil(() -> "zhangsan@mail.example".contentEquals(address.getText()), WAIT_MS);
        type(login, R.id.password_et, "123456");
        tap(login, R.id.ib_submit);
        AppStart.pumpUntil(() -> shadowOf(login).peekNextStartedActivity() != null, WAIT_MS);
        FolderListActivity folders = AppStart.next(login);
        return AppStart.next(folders);
    }

    @Test
    public void theUsersMailboxOpensOnItsInbox() {
        MailListActivity inbox = inbox(AppStart.loginToMain());
        withText(inbox, "季度报告");
        assertEquals("收件箱", ((TextView) inbox.findViewById(R.id.title)).getText().toString());
    }
}
