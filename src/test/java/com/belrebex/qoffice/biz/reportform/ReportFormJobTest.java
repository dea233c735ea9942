package com.belrebex.qoffice.biz.reportform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.reportform.ui.ReportDetailActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Report forms from the work bench: the department's daily reports, one opened to its figures. */
@RunWith(RobolectricTestRunner.class)
public class ReportFormJobTest {

    @Test
    public void departmentReportOpensToItsFigures() {
        ReportFormActivity forms = WorkBenchApps.openApp(AppStart.loginToMain(), "汇报");
        assertNotNull(WorkBenchApps.withText(forms, "综合部"));
        WorkBenchApps.tap(forms, "综合部日报");
        ReportDetailActivity detail = AppStart.next(forms);
        assertNotNull(WorkBenchApps.withText(detail, "今日"));
    }

    /** A comment written on a report: the comment service gets it and the report lists it. */
    @Test
    public void commentOnAReportReachesTheCommentService() {
        ReportFormActivity forms = WorkBenchApps.openApp(AppStart.loginToMain(), "汇报");
        WorkBenchApps.tap(forms, "综合部日报");
        ReportDetailActivity detail = AppStart.next(forms);
        WorkBenchApps.click(detail, R.id.tv_comment_publish);
        AddCommentActivity add = AppStart.next(detail);
        WorkBenchApps.type(add, R.id.set_content, "数据已核对");
        WorkBenchApps.tap(add, R.id.btn_send);
        WorkBenchApps.returnTo(detail, add);

        AppStart.pumpUntil(() -> !StandInServer.get().kept(CommentInfo.class).isEmpty(), WorkBenchApps.WAIT_MS);
        List<CommentInfo> sent = StandInServer.get().kept(CommentInfo.class);
        assertEquals("数据已核对", sent.get(sent.size() - 1).getContent());
        assertNotNull(WorkBenchApps.withText(detail, "数据已核对"));
    }
}
