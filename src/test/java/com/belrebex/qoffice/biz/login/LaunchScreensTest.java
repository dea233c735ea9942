package com.belrebex.qoffice.biz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.uban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the program: the manifest's launcher, the consent screen on first run, and the
 * login screen with its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {

    /** The common store and the account are held in static fields across tests: each test starts as a first run. */
    @Before
    public void firstRun() {
        SharePrefsManager.getCommonInstance().editor().clear().commit();
        AccountUtils.getInstance().clearData();
    }

    @Test
    public void launcherIsSplashAndFirstRunAsksForConsent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.spalash_picture));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void privacyAgreesOnlyAfterTheTick() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, SharePrefsManager.getCommonInstance().getBoolean("AgreePrivacy", false));

        privacy.findViewById(R.id.remember_privacy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        privacy.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, SharePrefsManager.getCommonInstance().getBoolean("AgreePrivacy", false));
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
    }

    @Test
    public void loginOpensWithItsLayout() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.findViewById(R.id.tvPhone));
        assertNotNull(login.findViewById(R.id.tvPasswd));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
