package com.belrebex.qoffice.biz.rolodex;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card holder (名片夹): a card typed in by hand, opened from the list and edited, the change saved to the
 * card service. In a class of its own: another test's cards in the stand-in would share its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CardHolderJobTest {

    /** A saved card opened from the list, its name changed on the edit form and saved to the card service. */
    @Test
    public void aSavedCardIsEdited() {
        MainActivity main = AppStart.loginToMain();
        RolodexMainActivity holder = WorkBenchApps.openApp(main, "名片");
        tap(holder, R.id.rela_rolodex_manual_input);
        ActCardEditActivity form = AppStart.next(holder);
        type(form.name, "周八");
        type(((android.view.View) withText(form, "手机").getParent()).findViewById(R.id.tv_value), "13900000008");
        click(form.btnRight);
        AppStart.pumpUntil(form::isFinishing, WAIT_MS);
        android.widget.ListView list = holder.findViewById(R.id.card_list);
        list.performItemClick(null, list.getPositionForView(withText(holder, "周八")), 0);
        RolodexInfoActivity card = AppStart.next(holder);
        // a user's look at the card: the page shows after the pager's delayed layout
        AppStart.pause(3000);
        withText(card, "周八");
        tap(card, "编辑");
        ActCardEditActivity edit = AppStart.next(card);
        type(edit.name, "周八八");
        click(edit.btnRight);
        toast("保存成功");
        WorkBenchApps.returnTo(card, edit);
        withText(card, "周八八");
    }
}
