package com.belrebex.mail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belrebex.mail.activity.detail.MailSearchActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belrebex.mail.MailAccountJobTest.inbox;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;

/** The inbox's search: a word of a mail's subject, searched on the 主题 page, shows that mail. */
@RunWith(RobolectricTestRunner.class)
public class MailSearchJobTest {

    @Test
    public void aMailIsFoundByItsSubject() {
        MailListActivity inbox = inbox(AppStart.loginToMain());
        withText(inbox, "季度报告");
        tap(inbox, R.id.action_search);
        Activity search = AppStart.next(inbox);
        assertEquals(MailSearchActivity.class, search.getClass());
        // the tab's own view takes the tap
        click((View) withText(search, "主题").getParent());
        // its page slides in as the phone's screen draws (Robolectric draws no frames of its own)
        AppStart.pause(700);
        search.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)));
        type(search, R.id.et_search, "季度");
        withText(search, "季度报告");
    }
}
