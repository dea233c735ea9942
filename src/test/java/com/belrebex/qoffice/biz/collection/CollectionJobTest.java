package com.belrebex.qoffice.biz.collection;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The user's collections from the me tab: the stand-in's collected message listed, then deleted by its long-press menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CollectionJobTest {

    @Test
    public void collectionListedAndDeleted() {
        MainActivity main = AppStart.loginToMain();
        tap(main, "我的");
        tap(main, R.id.shoucang_layout);
        CollectionsListActivity list = AppStart.next(main);
        String text = "周五下午三点在一号会议室开会";
        assertNotNull(texts(list), withText(list, text));
        android.view.View row = withText(list, text);
        while (!row.isLongClickable()) {
            row = (android.view.View) row.getParent();
        }
        row.performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = menu.findViewById(R.id.dialog_list);
        items.performItemClick(items.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.pumpUntil(() -> withText(list.getWindow().getDecorView(), text) == null, WAIT_MS);

        // opened again, the list comes from the stand-in without it
        list.finish();
        AppStart.pause(1200);
        tap(main, R.id.shoucang_layout);
        CollectionsListActivity again = AppStart.next(main);
        AppStart.pause(1500);
        org.junit.Assert.assertNull(texts(again), withText(again.getWindow().getDecorView(), text));
    }
}
