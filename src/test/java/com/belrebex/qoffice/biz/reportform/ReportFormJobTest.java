/*
 * Three tests each log in afresh and open the 汇报 app from the work bench, moving from screen to
 * screen with WorkBenchApps taps and AppStart.next, which returns the activity a tap starts. The
 * first follows a department report into its table and rebuilds that table. The second opens a
 * topic's page, reads that page's HTML from its URL, and then searches topics by a word of the
 * title. The third posts a comment on the daily report and checks that the weekly report does not
 * show it.
 */
package com.belrebex.qoffice.biz.reportform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.reportform.ui.OriginalFormActivity;
import com.belrebex.qoffice.biz.reportform.ui.ReportDetailActivity;
import com.belrebex.uban.R;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Report forms from the work bench: the department's reports, each opened to its own figures and comments. */
@RunWith(RobolectricTestRunner.class)
public class ReportFormJobTest {

    @Test
    public void departmentReportOpensToItsFigures() {
        ReportFormActivity forms = WorkBenchApps.openApp(AppStart.loginToMain(), "汇报");
        assertNotNull(WorkBenchApps.withText(forms, "综合部"));
        for (int id : new int[] {R.id.tv_dept_name, R.id.fi_select_date}) AppStart.seen(forms.findViewById(id));
        WorkBenchApps.tap(forms, "综合部日报");
        ReportDetailActivity detail = AppStart.next(forms);
        assertNotNull(WorkBenchApps.withText(detail, "今日"));
        // The daily report shows 今日 and no 本周, while the weekly report in the third test shows 本周,
        // so this word tells the two reports apart.
        assertNull(WorkBenchApps.withText(detail.getWindow().getDecorView(), "本周"));
        WorkBenchApps.click(detail, R.id.right_tv);
        // The right_tv view on the detail's bar starts OriginalFormActivity, the table view of the
        // same report.
        OriginalFormActivity table = AppStart.next(detail);
        for (String cell : new String[] {"今日", "来访", "3"}) assertNotNull(WorkBenchApps.withText(table, cell));
        // the phone turned there: the table, made again, still shows its figures
        table = ((org.robolectric.android.controller.ActivityController<OriginalFormActivity>) org.robolectric.util.ReflectionHelpers
                .getField(org.robolectric.Shadows.shadowOf(table), "controller")).recreate().get();
        // The controller kept in the shadow recreates the activity, and table now points at the
        // new instance. The same three cells must show again, so the figures survive the rebuild,
        // and the back tap below goes to the live activity.
        for (String cell : new String[] {"今日", "来访", "3"}) assertNotNull(WorkBenchApps.withText(table, cell));
        // one 返回, which closes the table
        assertEquals(1, WorkBenchApps.all(table.getWindow().getDecorView(), com.belrebex.hwm.R.id.back).size());
        WorkBenchApps.click(table, com.belrebex.hwm.R.id.back);
        assertTrue(table.isFinishing());
    }

    /** The 专题 tab: the department's topics, newest first; one opens on its page; 搜索 finds it by its title. */
    @Test
    public void topicOpensOnItsPage() throws Exception {
        ReportFormActivity forms = WorkBenchApps.openApp(AppStart.loginToMain(), "汇报");
        WorkBenchApps.tab(forms, R.id.tab_layout_container, 1);
        assertNotNull(WorkBenchApps.withText(forms, "招商引资"));
        assertNotNull(WorkBenchApps.withText(forms, "园区招商进展"));
        WorkBenchApps.tap(forms, "汛期安全检查");
        CommonWebViewActivity page = AppStart.next(forms);
        // The web page opens on a URL passed in the intent's url extra. Fetching that URL directly
        // and decoding the bytes as UTF-8 checks the served text without rendering the WebView.
        String url = page.getIntent().getStringExtra("url");
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("汛期安全检查") && html.contains("本周检查了三处仓库的防汛设施"));
        }

        // 搜索 by a word of its title finds it, not the others
        AppStart.back(page, forms);
        AppStart.pause(1_000);
        WorkBenchApps.tap(forms, "搜索");
        TopicSearchActivity search = AppStart.next(forms);
        WorkBenchApps.type(search, R.id.et_search, "汛期");
        // The search screen's own 搜索 runs the query. 园区招商进展 was listed in the 专题 tab, so its
        // absence here shows that the results are filtered by the word.
        WorkBenchApps.tap(search, "搜索");
        AppStart.seen(WorkBenchApps.withText(search, "汛期安全检查"));
        assertNull(WorkBenchApps.withText(search.getWindow().getDecorView(), "园区招商进展"));
    }

    /** A comment written on a report is listed back on that report, and not on another one. */
    @Test
    public void commentOnAReportIsListedOnThatReport() {
        ReportFormActivity forms = WorkBenchApps.openApp(AppStart.loginToMain(), "汇报");
        WorkBenchApps.tap(forms, "综合部日报");
        ReportDetailActivity daily = AppStart.next(forms);
        assertNotNull(WorkBenchApps.withText(daily, "今日"));
        WorkBenchApps.click(daily, R.id.tv_comment_publish);
        AddCommentActivity add = AppStart.next(daily);
        WorkBenchApps.type(add, R.id.set_content, "数据已核对");
        WorkBenchApps.tap(add, R.id.tv_send);
        // Once the comment screen closes, the test is back on the daily report, where the new
        // comment must now be listed.
        WorkBenchApps.returnTo(daily, add);
        assertNotNull(WorkBenchApps.withText(daily, "数据已核对"));

        AppStart.back(daily, forms);
        WorkBenchApps.tap(forms, "综合部周报");
        ReportDetailActivity weekly = AppStart.next(forms);
        assertNotNull(WorkBenchApps.withText(weekly, "本周"));
        // The weekly report, opened from the same list, must not carry the comment posted on the
        // daily report.
        assertNull(WorkBenchApps.withText(weekly.getWindow().getDecorView(), "数据已核对"));
    }
}
