package com.belrebex.qoffice.biz.backlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.belrebex.core.common.CommonWebViewActivity;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.autograph.AutographActivity;
import com.belrebex.qoffice.biz.autograph.AutographJobTest;
import com.belrebex.qoffice.biz.bonus.BonusJobTest;
import com.belrebex.uban.R;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The backlog, opened by the work bench's 待办 app: the user's own items; an item acted on leaves the list;
 * the header counts the items of each of the user's orgs (赵六 is in two), as many as the list shows, and
 * tapped lists each org with its count; an org tapped there is the one the header shows; an item tapped opens its page;
 * the last item acted on, the list says 暂无待办消息; an item signed while the backlog was made again still goes.
 */
@RunWith(RobolectricTestRunner.class)
public class BacklogJobTest {

    @Test
    public void itemAgreedToLeavesTheBacklog() throws Exception {
        BacklogListActivity backlog = WorkBenchApps.openApp(AppStart.loginToMain("13800000004", "123456"), "待办");
        WorkBenchApps.withText(backlog, "张三提交的差旅报销");
        // the header reads its title with the count beside it
        AppStart.pumpUntil(() -> "待办(2)".equals(title(backlog)), WorkBenchApps.WAIT_MS);
        assertNull(WorkBenchApps.withText(backlog.getWindow().getDecorView(), "王五提交的请假申请"));
        // the header tapped: each org with its count (赵六's items are all the first org's)
        WorkBenchApps.click(backlog, R.id.ll_switch);
        SwitchOrgActivity orgs = AppStart.next(backlog);
        assertEquals("示例单位 | (2)", WorkBenchApps.texts(WorkBenchApps.row(orgs, "示例单位")));
        assertEquals("第二单位 | (0)", WorkBenchApps.texts(WorkBenchApps.row(orgs, "第二单位")));
        WorkBenchApps.tap(WorkBenchApps.row(orgs, "示例单位"));
        WorkBenchApps.returnTo(backlog, orgs);
        assertEquals("示例单位", WorkBenchApps.texts(backlog.findViewById(R.id.title)));
        // an item tapped: its page, served by the approval web app, in the app's web view
        WorkBenchApps.tap(backlog, "张三提交的差旅报销");
        CommonWebViewActivity page = AppStart.next(backlog);
        WebView[] web = new WebView[1];
        AppStart.pumpUntil(() -> (web[0] = BonusJobTest.webView(page.getWindow().getDecorView())) != null
                && shadowOf(web[0]).getLastLoadedUrl() != null, WorkBenchApps.WAIT_MS);
        String url = shadowOf(web[0]).getLastLoadedUrl();
        assertTrue(url, url.endsWith("businessId=bx-1"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8).contains("待办详情"));
        }
        AppStart.back(page, backlog);
        WorkBenchApps.click(WorkBenchApps.withText(backlog, "同意"));
        View list = backlog.findViewById(R.id.rv_list);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "张三提交的差旅报销") == null, WorkBenchApps.WAIT_MS);
        assertNotNull(WorkBenchApps.withText(list, "李四的用章申请"));
        AppStart.pumpUntil(() -> "示例单位(1)".equals(title(backlog)), WorkBenchApps.WAIT_MS);
        // the last one signed and approved: 待办(0), the empty list saying so
        AutographJobTest.sign(backlog);
        AppStart.seen(WorkBenchApps.withText(backlog, backlog.getString(R.string.deal_empty)));
        AppStart.pumpUntil(() -> "示例单位(0)".equals(title(backlog)), WorkBenchApps.WAIT_MS);
    }

    @Test
    public void signedAfterTheBacklogWasMadeAgain() {
        BacklogListActivity backlog = WorkBenchApps.openApp(AppStart.loginToMain(), "待办");
        AutographActivity autograph = AutographJobTest.toSign(backlog);
        // the system reclaims the backlog under the signature screen, and makes it again for the signature's return
        BacklogListActivity again = ((ActivityController<BacklogListActivity>) ReflectionHelpers
                .getField(shadowOf(backlog), "controller")).recreate().get();
        AutographJobTest.signed(autograph, again);
        View list = again.findViewById(R.id.rv_list);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "王五的用章申请") == null, WorkBenchApps.WAIT_MS);
    }

    /** The header's title as a user reads it: the name, the count beside it. */
    static String title(BacklogListActivity backlog) {
        return WorkBenchApps.texts(backlog.findViewById(R.id.title)) + WorkBenchApps.texts(backlog.findViewById(R.id.tv_count));
    }
}
