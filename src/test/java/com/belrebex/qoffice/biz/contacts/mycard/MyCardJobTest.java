/*
 * Drives the my card screen under Robolectric: it logs in, opens the me tab and then the card, and
 * checks the user's name, org, mobile, email and address. It then turns off phone visibility in
 * the privacy settings twice. Cancelling leaves the mobile shown. Finishing hides it, and the
 * stored card setting reports the phone as not visible.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My card (我的名片) opened from the me tab: the user's card in the org, the phone hidden in the privacy
 * settings and kept for the next opening (a cancelled change is not).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCardJobTest {

    @Test
    public void myCardShownThenThePhoneHidden() {
        MainActivity main = AppStart.loginToMain();
        tap(main, "我的");
        tap(main, R.id.my_card_layout);
        NewMyCardActivity card = AppStart.next(main);
        // The message argument lists every text on the screen, so a failure shows what was there
        // instead.
        assertNotNull(texts(card), withText(card, "张三"));
        assertNotNull(texts(card), withText(card, "示例单位"));
        // The mobile is looked up from the row holding the name, so it is the number shown beside
        // the user.
        View mobile = ((View) withText(card, "张三").getParent()).findViewById(R.id.tv_mobile);
        for (View shown : new View[] {mobile, card.findViewById(R.id.tv_email), card.findViewById(R.id.tv_adress)}) AppStart.seen(shown);

        tap(card, R.id.private_setting_tv);
        click(card, R.id.phone_set_sbtn);
        tap(card, R.id.private_cancel_tv);
        AppStart.seen(mobile);

        tap(card, R.id.private_setting_tv);
        click(card, R.id.phone_set_sbtn);
        tap(card, R.id.private_finish_tv);
        assertFalse(texts(card), mobile.isShown());
        // The setting comes from the static getter, not from the views, so the hidden phone holds
        // beyond this screen.
        assertFalse(NewMyCardActivity.getMyCardSetting().isPhoneVisiable());
    }
}
