package com.belrebex.qoffice.biz.reportform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.reportform.ui.OriginalFormActivity;
import com.belrebex.qoffice.biz.reportform.ui.ReportDetailActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertNull(WorkBenchApps.withText(detail.getWindow().getDecorView(), "本周"));
        WorkBenchApps.click(detail, R.id.right_tv);
        OriginalFormActivity table = AppStart.next(detail);
        for (String cell : new String[] {"今日", "来访", "3"}) assertNotNull(WorkBenchApps.withText(table, cell));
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
        WorkBenchApps.returnTo(daily, add);
        assertNotNull(WorkBenchApps.withText(daily, "数据已核对"));

        AppStart.back(daily, forms);
        WorkBenchApps.tap(forms, "综合部周报");
        ReportDetailActivity weekly = AppStart.next(forms);
        assertNotNull(WorkBenchApps.withText(weekly, "本周"));
        assertNull(WorkBenchApps.withText(weekly.getWindow().getDecorView(), "数据已核对"));
    }
}
