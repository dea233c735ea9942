package com.belrebex.qoffice.biz.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.bonus.BonusJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Collections, from the main screen's own page: what the user collected, listed and opened. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a collected link's picture decoded as on a device
    public void collectionListedOpensToItsDetail() {
        MainActivity main = AppStart.loginToMain();
        // the main screen's own page (我的)
        WorkBenchApps.tap(main, "我的");
        AppStart.pumpUntil(() -> shown(main, R.id.shoucang_layout) != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(shown(main, R.id.shoucang_layout));
        CollectionsListActivity list = AppStart.next(main);
        // the row says from whom; under the last row, that there are no more
        assertNotNull(WorkBenchApps.withText(list, "李四"));
        assertNotNull(WorkBenchApps.withText(list, "没有更多了"));
        WorkBenchApps.tap(list, "周五下午三点在一号会议室开会");
        CollectionDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "周五下午三点在一号会议室开会"));

        // 流量红包's page collected from its 更 (收藏): its row reads the page's title and shows a picture, its tap opens the page again
        detail.finish();
        AppStart.leave(detail);
        AppStart.back(list, main);
        CommonWebViewActivity bonus = WorkBenchApps.openApp(main, "流量红包");
        WebView page = BonusJobTest.page(bonus);
        // the page's <title>, as a device's web view reports it once the page is loaded (one here loads nothing)
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "流量红包");
        WorkBenchApps.tap(bonus, R.id.common_webview_right);
        WorkBenchApps.tap(WorkBenchApps.withText(shadowOf(bonus.getApplication()).getLatestPopupWindow().getContentView(), "收藏"));
        WorkBenchApps.toast("收藏成功");
        AppStart.back(bonus, main);
        WorkBenchApps.tap(main, "我的");
        WorkBenchApps.click(shown(main, R.id.shoucang_layout));
        CollectionsListActivity again = AppStart.next(main);
        View row = WorkBenchApps.row(again, "流量红包");
        SimpleDraweeView picture = row.findViewById(R.id.pic_view);
        AppStart.pumpUntil(() -> AppStart.canSee(picture) && WorkBenchApps.picture(picture) != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(row);
        CommonWebViewActivity opened = AppStart.next(again);
        assertEquals(shadowOf(page).getLastLoadedUrl(), shadowOf(BonusJobTest.page(opened)).getLastLoadedUrl());
        assertFalse(opened.isFinishing());
    }

    /** The view of that id a user sees (the page's, not the closed drawer's), or null. */
    private static View shown(Activity screen, int id) {
        for (View v : WorkBenchApps.all(screen.getWindow().getDecorView(), id)) {
            if (AppStart.canSee(v)) {
                return v;
            }
        }
        return null;
    }
}
