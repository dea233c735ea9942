/*
 * Walks the app through setting up a mailbox by hand: a login whose address leads to the server
 * settings screen, host and port fields filled in for both servers, then the folder list checked
 * to show the new account.
 */
package com.belrebex.mail;

import android.view.View;

import com.belrebex.mail.activity.setup.AccountSetting;
import com.belrebex.mail.activity.setup.FolderListActivity;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belrebex.mail.MailAccountJobTest.openMail;
import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mailbox of a domain whose servers the server does not know: the login opens the server settings, the
 * user fills in the IMAP and SMTP servers, both are checked and the account opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MailSetupJobTest {

    @Test
    public void aMailboxIsSetUpByHand() {
        LoginForMailActivity login = (LoginForMailActivity) openMail(AppStart.loginToMain());
        type(login, R.id.username_et, "lisi@office.example");
        type(login, R.id.password_et, "123456");
        tap(login, R.id.ib_submit);
        // The login's reply comes back asynchronously, so this polls until it has started its next
        // screen; without the wait, AppStart.next could find nothing.
        AppStart.pumpUntil(() -> shadowOf(login).peekNextStartedActivity() != null, WAIT_MS);
        AccountSetting setting = AppStart.next(login);
        // All four server fields sit in the first fragment's view, not directly in the activity,
        // so they are looked up there.
        View imap = setting.getSupportFragmentManager().getFragments().get(0).getView();
        type(imap.findViewById(R.id.incoming_server), "mail.example");
        type(imap.findViewById(R.id.incoming_port), "3143");
        type(imap.findViewById(R.id.outgoing_server), "mail.example");
        type(imap.findViewById(R.id.outgoing_port), "3025");
        tap(setting, R.id.btnRight);

        // Control goes back to the login once the settings screen is done with it, and the login
        // then opens the folder list.
        WorkBenchApps.returnTo(login, setting);
        FolderListActivity folders = AppStart.next(login);
        // The folder list's title shows the address that was just set up.
        assertEquals("lisi@office.example", WorkBenchApps.texts(folders.findViewById(R.id.title)));
    }
}
