/*
 * Builds the logout dialog on a plain Application and shows it. It then checks through the
 * dialog's decor view that the cancel button is hidden. Finally it checks that tapping confirm
 * calls the passed action exactly once and closes the dialog.
 */
package com.belrebex.core.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The forced-logout notice: it can only be confirmed, and confirming runs the action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogoutDialogTest {

    @Test
    public void onlyConfirmIsOfferedAndItRunsTheAction() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda count calls, since a lambda can only capture
        // effectively final locals; the test expects exactly 1.
        int[] confirmed = new int[1];
        LogoutDialog dialog = new LogoutDialog(app, () -> confirmed[0]++);
        dialog.setContent("账号已在其他设备登录");
        dialog.show();

        View window = dialog.getWindow().getDecorView();
        assertEquals(View.GONE, window.findViewById(com.belrebex.mail.R.id.dialog_cancel).getVisibility());
        window.findViewById(com.belrebex.mail.R.id.dialog_confirm).performClick();

        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isShowing());
    }
}
