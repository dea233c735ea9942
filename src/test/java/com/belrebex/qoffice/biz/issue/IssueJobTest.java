package com.belrebex.qoffice.biz.issue;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyOperInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectCreateInfo;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.issue.apply.IssueApplyListActivity;
import com.belrebex.qoffice.biz.issue.apply.review.IssueReviewActivity;
import com.belrebex.qoffice.biz.issue.center.declare.IssueDeclareActivity;
import com.belrebex.qoffice.biz.issue.collect.IssueCollectActivity;
import com.belrebex.qoffice.biz.issue.collect.IssueCollectAddActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Issues (meeting topics), opened by the work bench's 议题 app; the stand-in gives the login account
 * the topic admin role (11).
 */
@RunWith(RobolectricTestRunner.class)
public class IssueJobTest {

    /** The new collection screen, reached from the issues' own entries, with a meeting name typed. */
    private static IssueCollectAddActivity newCollection(String meeting) {
        IssueMainActivity issues = WorkBenchApps.openApp(AppStart.loginToMain(), "议题");
        WorkBenchApps.tap(issues, "议题收集");
        IssueCollectActivity collect = AppStart.next(issues);
        click(collect, R.id.tv_collect);
        IssueCollectAddActivity add = AppStart.next(collect);
        type(add, R.id.edt_name, meeting);
        return add;
    }

    @Test
    public void collectionOfIssuesForAMeetingReachesTheTopicService() {
        IssueCollectAddActivity add = newCollection("季度工作会");
        click(add, R.id.rl_collect_dept);
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        ArrayList<BranchVo> depts = new ArrayList<>();
        depts.add(new BranchVo(1001, 2001, "综合部"));
        Intent picked = new Intent();
        IntentWrapper.putExtra(picked, "userList", depts);
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        assertEquals("综合部", ((android.widget.TextView) add.findViewById(R.id.tv_collect_dept)).getText().toString());

        click(add, R.id.btn_submit);
        AppStart.pumpUntil(add::isFinishing, WorkBenchApps.WAIT_MS);
        List<TopicCollectCreateInfo> sent = StandInServer.get().kept(TopicCollectCreateInfo.class);
        TopicCollectCreateInfo info = sent.get(sent.size() - 1);
        assertEquals("季度工作会", info.getMeetingTitle());
        assertEquals(2001, info.getCollectDepts().get(0).getId());
        assertEquals("张三", info.getCreator().getName());
    }

    /** Without a department to collect from, the collection is refused on the screen and not sent. */
    @Test
    public void collectionWithoutDepartmentIsRefused() {
        IssueCollectAddActivity add = newCollection("月度例会");
        int before = StandInServer.get().kept(TopicCollectCreateInfo.class).size();
        click(add, R.id.btn_submit);
        WorkBenchApps.toast("议题收集内设机构不能为空");
        assertFalse(add.isFinishing());
        assertEquals(before, StandInServer.get().kept(TopicCollectCreateInfo.class).size());
    }

    /** An issue declared for a collection open to the user, its urgency picked: it reaches the topic service. */
    @Test
    public void issueDeclaredForACollectionReachesTheTopicService() {
        IssueMainActivity issues = WorkBenchApps.openApp(AppStart.loginToMain(), "议题");
        WorkBenchApps.tap(issues, "议题收集");
        IssueCollectActivity collect = AppStart.next(issues);
        WorkBenchApps.withText(collect, "年度总结会");
        WorkBenchApps.tap(collect, "申报");
        IssueDeclareActivity declare = AppStart.next(collect);
        type(declare, R.id.edt_name, "预算调整");
        click(declare, R.id.rl_urgency);
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list) != null, WorkBenchApps.WAIT_MS);
        ListView urgencies = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        urgencies.performItemClick(null, 0, 0);
        click(declare, R.id.btn_submit);
        AppStart.pumpUntil(declare::isFinishing, WorkBenchApps.WAIT_MS);

        List<MeetingTopicCreateInfo> sent = StandInServer.get().kept(MeetingTopicCreateInfo.class);
        MeetingTopicCreateInfo issue = sent.get(sent.size() - 1);
        assertEquals("预算调整", issue.getTopicTitle());
        assertEquals("紧急", issue.getTopicPriority().getName());
        assertEquals(601, issue.getTopicCollectId());
        assertEquals(2001, issue.getCreatorDept().getId());
    }

    /** An application of issues reviewed from the approvals, its issue passed: the topic service gets the decision. */
    @Test
    public void issuesReviewedReachTheTopicService() {
        IssueMainActivity issues = WorkBenchApps.openApp(AppStart.loginToMain(), "议题");
        WorkBenchApps.tap(issues, "议题核准");
        IssueApplyListActivity applies = AppStart.next(issues);
        AppStart.pumpUntil(() -> approve(applies) != null, WorkBenchApps.WAIT_MS);
        click(approve(applies));
        IssueReviewActivity review = AppStart.next(applies);
        ListView topics = review.findViewById(R.id.remind_list);
        AppStart.pumpUntil(() -> topics.getCount() == 1 && topics.isItemChecked(0), WorkBenchApps.WAIT_MS);
        type(review, R.id.edt_remark, "同意上会");
        click(review, R.id.btn_submit);
        AppStart.pumpUntil(review::isFinishing, WorkBenchApps.WAIT_MS);

        List<TopicApplyOperInfo> sent = StandInServer.get().kept(TopicApplyOperInfo.class);
        TopicApplyOperInfo decision = sent.get(sent.size() - 1);
        assertEquals(1, decision.getOperType());
        assertEquals("同意上会", decision.getComment());
        assertEquals(java.util.Collections.singletonList(661L), decision.getPassTopicIds());
    }

    /** The shown 核准 button of an application in the approvals' list, or null. */
    private static View approve(Activity applies) {
        for (View v : WorkBenchApps.all(applies.getWindow().getDecorView(), R.id.tv_approve)) {
            if (v.isShown()) {
                return v;
            }
        }
        return null;
    }
}
