package com.belrebex.qoffice.biz.setting;

import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.SwitchOrgJobTest;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Logging out from the settings: the main screen, told so, hands over to the login screen; a new login keeps the org left. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @Test
    public void logoutLeadsBackToTheLoginScreen() {
        MainActivity main = AppStart.loginToMain("13800000004", AppStart.PASSWORD);
        SwitchOrgJobTest.switchTo(main, "第二单位");
        // 赵六 logs in again: the app is still in 第二单位, and so are its tabs
        MainActivity again = logoutAndLogin(main, "13800000004");
        assertEquals(1002L, AccountManager.getInstance().getCurrentOrgId());
        withText(again, "门户");
    }

    /** 退出登录 in 我的's settings, then this person's login on the login screen the main screen, started anew, opens: the new main screen. */
    public static MainActivity logoutAndLogin(MainActivity main, String phone) {
        tap(main, "我的");
        tap(main, R.id.setting_layout);
        Activity settings = AppStart.next(main);
        tap(settings, "退出登录");
        assertTrue(settings.isFinishing());
        assertFalse(AccountManager.getInstance().isLogin());
        // the main screen below is brought back to the top with the logout, as the system does
        return loginAgain(main, shadowOf(settings).getNextStartedActivity(), phone);
    }

    /** The main screen brought back to the top by a logout's intent (back) opens the login screen: this person's login there. */
    public static MainActivity loginAgain(MainActivity main, Intent back, String phone) {
        assertTrue(String.valueOf(back), back != null && back.getBooleanExtra("isLogout", false));
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, back));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Activity restarted = AppStart.next(main);
        AppStart.pause(1000); // as a user reads the login screen before typing: the logout's last calls are done
        return (MainActivity) AppStart.follow(AppStart.next(restarted), phone, AppStart.PASSWORD, null, null);
    }
}
