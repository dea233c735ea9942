/*
 * One test saves a card for 周八 by hand in the 名片 app, reopens the app to open that card, and
 * deletes it from its edit screen. It then reopens the app once more to check that the card is
 * gone. Every reopening goes through WorkBenchApps.openApp, so a newly started holder screen is
 * checked each time.
 */
package com.belrebex.qoffice.biz.rolodex;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.belrebex.base.R;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The card holder: a card deleted from its edit screen stays gone when the holder opens again, against the servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDeleteJobTest {

    /** 周八 saved and listed; opened, 编辑, 删除 confirmed; the holder opened again lists no 周八. */
    @Test
    public void aDeletedCardIsNotListedAgain() {
        MainActivity main = AppStart.loginToMain();
        RolodexMainActivity holder = WorkBenchApps.openApp(main, "名片");
        tap(holder, com.belrebex.uban.R.id.rela_rolodex_manual_input);
        ActCardEditActivity form = AppStart.next(holder);
        type(form.name, "周八");
        // The mobile field is the tv_value view in the same row as the 手机 label, reached through
        // the label's parent.
        type(((android.view.View) withText(form, "手机").getParent()).findViewById(com.belrebex.uban.R.id.tv_value), "13900000008");
        click(form.btnRight);
        AppStart.pumpUntil(form::isFinishing, WAIT_MS);

        RolodexMainActivity again = WorkBenchApps.openApp(main, "名片");
        ListView list = again.findViewById(com.belrebex.uban.R.id.card_list);
        WorkBenchApps.tapItem(list, list.getPositionForView(withText(again, "周八")));
        RolodexInfoActivity card = AppStart.next(again);
        // A fixed pause lets the card page finish its layout before its name is looked up.
        AppStart.pause(3000);
        withText(card, "周八");
        tap(card, "编辑");
        ActCardEditActivity edit = AppStart.next(card);
        click(edit.delCard);
        // Deleting asks for confirmation in a dialog, and the 删除成功 toast marks the deletion as
        // done.
        tap(ShadowDialog.getLatestDialog(), R.id.dialog_confirm);
        toast("删除成功");

        RolodexMainActivity reopened = WorkBenchApps.openApp(main, "名片");
        // The condition only watches the clock, so this keeps pumping for three seconds before the
        // absence check. An immediate check could pass on a list that has not loaded yet.
        long seen = System.currentTimeMillis() + 3000;
        AppStart.pumpUntil(() -> System.currentTimeMillis() > seen, WAIT_MS);
        assertNull(texts(reopened), withText(reopened.getWindow().getDecorView(), "周八"));
    }
}
