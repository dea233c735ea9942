package com.belrebex.qoffice.biz.rolodex;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The card holder (名片夹): a card typed in by hand, opened from the list and edited, the change saved to the
 * card service; a card moved into a new group, the group deleted. In a class of its own: another class's cards
 * in the stand-in would share its list.
 */
@RunWith(RobolectricTestRunner.class)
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
        WorkBenchApps.tapItem(list, list.getPositionForView(withText(holder, "周八")));
        RolodexInfoActivity card = AppStart.next(holder);
        // a user's look at the card: the page shows after the pager's delayed layout
        AppStart.pause(3000);
        withText(card, "周八");
        // its bar offers 存到手机 beside 编辑
        int[] save = new int[2], edits = new int[2];
        AppStart.seen(withText(card, "存到手机")).getLocationInWindow(save);
        withText(card, "编辑").getLocationInWindow(edits);
        org.junit.Assert.assertEquals(edits[1], save[1]);
        tap(card, "编辑");
        ActCardEditActivity edit = AppStart.next(card);
        type(edit.name, "周八八");
        click(edit.btnRight);
        toast("保存成功");
        WorkBenchApps.returnTo(card, edit);
        withText(card, "周八八");
    }

    /**
     * 批量管理: a card moved into a group made for it (新建分组) is listed in that group when the holder opens again;
     * the group deleted is not listed again; the card deleted there is not listed again.
     */
    @Test
    public void aCardMovedIntoANewGroupIsListedThere() {
        MainActivity main = AppStart.loginToMain();
        RolodexMainActivity holder = WorkBenchApps.openApp(main, "名片");
        tap(holder, R.id.rela_rolodex_manual_input);
        ActCardEditActivity form = AppStart.next(holder);
        type(form.name, "吴九");
        type(((View) withText(form, "手机").getParent()).findViewById(R.id.tv_value), "13900000009");
        click(form.btnRight);
        AppStart.pumpUntil(form::isFinishing, WAIT_MS);
        AppStart.pause(1000);
        tap(holder, R.id.changeListSort);
        item(0);
        ListView cards = holder.findViewById(R.id.card_list);
        WorkBenchApps.tapItem(cards, cards.getPositionForView(withText(holder, "吴九")));
        click(holder, R.id.select_group);
        RolodexGroupMainActivity picker = AppStart.next(holder);
        tap(((RecyclerView) picker.findViewById(com.belrebex.hwm.R.id.list)).getChildAt(0).findViewById(R.id.item));
        // the dialog asks for the name alone, with no 返回
        View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNull(texts(asked), find(asked, "返回"));
        type(ShadowDialog.getLatestDialog().findViewById(com.belrebex.hwm.R.id.create_group_name), "客户");
        tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        tap(((View) withText(picker, "客户（0）").getParent()).findViewById(R.id.select_id));
        click(picker, R.id.celect_cancel);
        WorkBenchApps.returnTo(holder, picker);

        // the holder opened again, its cards from the card service: 客户 lists 吴九
        RolodexMainActivity again = WorkBenchApps.openApp(main, "名片");
        withText(again, "吴九");
        AppStart.pause(3000);
        tap(again, com.belrebex.hwm.R.id.title);
        RolodexGroupMainActivity groups = AppStart.next(again);
        tap(withText(groups, "客户（1）"));
        WorkBenchApps.returnTo(again, groups);
        withText(again, "客户");
        withText(again, "吴九");

        // 客户 deleted: the groups opened again from the card service list it no more
        AppStart.pause(1000);
        tap(again, com.belrebex.hwm.R.id.title);
        RolodexGroupMainActivity manage = AppStart.next(again);
        tap(((View) withText(manage, "客户（1）").getParent()).findViewById(R.id.group_edit));
        item(2);
        AppStart.pumpUntil(() -> find(manage.getWindow().getDecorView(), "客户（1）") == null, WAIT_MS);
        manage.onBackPressed();
        WorkBenchApps.returnTo(again, manage);
        AppStart.pause(1000);
        tap(again, com.belrebex.hwm.R.id.title);
        RolodexGroupMainActivity reopened = AppStart.next(again);
        AppStart.pause(3000);
        assertNull(texts(reopened), find(reopened.getWindow().getDecorView(), "客户（0）"));
        assertNull(texts(reopened), find(reopened.getWindow().getDecorView(), "客户（1）"));

        // 吴九 deleted in 批量管理: the holder opened again lists it no more
        reopened.onBackPressed();
        WorkBenchApps.returnTo(again, reopened);
        AppStart.pause(1000);
        tap(again, R.id.changeListSort);
        item(0);
        ListView all = again.findViewById(R.id.card_list);
        WorkBenchApps.tapItem(all, all.getPositionForView(withText(again, "吴九")));
        click(again, R.id.delete_text);
        tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        AppStart.pumpUntil(() -> find(again.getWindow().getDecorView(), "吴九") == null, WAIT_MS);
        RolodexMainActivity last = WorkBenchApps.openApp(main, "名片");
        AppStart.pause(3000);
        assertNull(texts(last), find(last.getWindow().getDecorView(), "吴九"));
    }

    /** The item at that position of the list dialog shown last. */
    private static void item(int position) {
        ListView items = ShadowDialog.getLatestDialog().findViewById(com.belrebex.hwm.R.id.dialog_list);
        WorkBenchApps.tapItem(items, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
