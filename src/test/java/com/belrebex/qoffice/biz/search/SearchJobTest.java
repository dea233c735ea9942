package com.belrebex.qoffice.biz.search;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;

import android.view.View;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search from the main screen's search bar: a colleague found by name among the stand-in's people. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class SearchJobTest {

    @Test
    public void aColleagueIsFoundByName() {
        MainActivity main = AppStart.loginToMain();
        tap(main, "通讯录");
        tap(main, com.belrebex.hwm.R.id.search_layout);
        SearchActivity search = AppStart.next(main);
        type(search, com.belrebex.hwm.R.id.et_search, "王五");
        View results = search.findViewById(com.belrebex.uban.R.id.global_search_listview);
        AppStart.pumpUntil(() -> withText(results, "王五") != null, WAIT_MS);
    }
}
