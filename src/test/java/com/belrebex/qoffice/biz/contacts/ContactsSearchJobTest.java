package com.belrebex.qoffice.biz.contacts;

import static com.belrebex.qoffice.biz.contacts.ContactsJobTest.WAIT_MS;
import static com.belrebex.qoffice.biz.contacts.ContactsJobTest.onScreen;
import static com.belrebex.qoffice.biz.contacts.ContactsJobTest.shown;
import static com.belrebex.qoffice.biz.contacts.ContactsJobTest.tap;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The contacts tab's search against the servers' stand-in (one login a class: the app's contacts outlive it).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsSearchJobTest {

    /** A name that matches nobody offers 没有找到？试试修正 (rebuilding the index); a found person's row fits a phone and opens their detail. */
    @Test
    public void searchFindsAPerson() {
        MainActivity main = AppStart.loginToMain();
        tap(shown(main, "通讯录"));
        AppStart.pumpUntil(() -> shown(main, "示例单位") != null, WAIT_MS);
        WorkBenchApps.click(main.findViewById(com.belrebex.hwm.R.id.search_layout));
        com.belrebex.qoffice.biz.search.SearchActivity search = AppStart.next(main);
        android.widget.EditText field = search.findViewById(com.belrebex.hwm.R.id.et_search);
        // the org's contacts indexed first (the screen says it is updating them till then; typing waits for it)
        AppStart.pumpUntil(search.findViewById(com.belrebex.uban.R.id.global_search_listview)::isShown, WAIT_MS);
        field.setText("欧阳锋");
        AppStart.pumpUntil(() -> shown(search, "没有找到？试试修正") != null, WAIT_MS);
        assertTrue(ContactsJobTest.texts(search), onScreen(shown(search, "没有找到？试试修正")));
        WorkBenchApps.tap(shown(search, "没有找到？试试修正"));
        Dialog fix = ShadowDialog.getLatestDialog();
        assertTrue(fix.isShowing() && WorkBenchApps.withText(fix.getWindow().getDecorView(), "修正搜索") != null);
        // 修正 rebuilds the search index
        WorkBenchApps.tap(fix, com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.toast("重建索引成功，请重新搜索");
        field.setText("王五");
        // the person's row: their name, org and number, on a phone's screen
        AppStart.pumpUntil(() -> shown(search, "13800000003") != null, WAIT_MS);
        assertTrue(ContactsJobTest.texts(search), onScreen(shown(search, "王五")) && onScreen(shown(search, "13800000003")));
        tap(shown(search, "13800000003"));
        PersonDetailActivity person = AppStart.next(search);
        AppStart.pumpUntil(() -> shown(person, "王五") != null, WAIT_MS);
    }

}
