package com.belrebex.qoffice.biz.reportform;

import static org.junit.Assert.assertNotNull;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.reportform.ui.ReportDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Report forms from the work bench: the department's daily reports, one opened to its figures. */
@RunWith(RobolectricTestRunner.class)
public class ReportFormJobTest {

    @Test
    public void departmentReportOpensToItsFigures() {
        ReportFormActivity forms = WorkBenchApps.openNative(AppStart.loginToMain(), "1383189");
        assertNotNull(WorkBenchApps.withText(forms, "综合部"));
        WorkBenchApps.tap(forms, "综合部日报");
        ReportDetailActivity detail = AppStart.next(forms);
        assertNotNull(WorkBenchApps.withText(detail, "今日"));
    }
}
