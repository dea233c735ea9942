package com.belrebex.qoffice.biz.contacts;

import com.belrebex.qoffice.biz.WorkBenchApps;
import static com.belrebex.qoffice.biz.contacts.ContactsJobTest.WAIT_MS;
import static com.belrebex.qoffice.biz.contacts.ContactsJobTest.shown;
import static com.belrebex.qoffice.biz.contacts.ContactsJobTest.tap;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The contacts tab's search against the servers' stand-in (one login a class: the app's contacts outlive it).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsSearchJobTest {

    /** The contacts tab's search finds a person by name; the result opens their detail. */
    @Test
    public void searchFindsAPerson() {
        MainActivity main = AppStart.loginToMain();
        tap(shown(main, "通讯录"));
        AppStart.pumpUntil(() -> shown(main, "示例单位") != null, WAIT_MS);
        WorkBenchApps.click(main.findViewById(com.belrebex.hwm.R.id.search_layout));
        com.belrebex.qoffice.biz.search.SearchActivity search = AppStart.next(main);
        android.widget.EditText field = search.findViewById(com.belrebex.hwm.R.id.et_search);
        field.setText("王五");
        // the person's row: their name, org and number
        AppStart.pumpUntil(() -> shown(search, "13800000003") != null, WAIT_MS);
        tap(shown(search, "13800000003"));
        PersonDetailActivity person = AppStart.next(search);
        AppStart.pumpUntil(() -> shown(person, "王五") != null, WAIT_MS);
    }

}
