package com.belrebex.qoffice.biz.issue;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrebex.protocol.meetingtopicstruct.TopicCollectCreateInfo;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.issue.collect.IssueCollectActivity;
import com.belrebex.qoffice.biz.issue.collect.IssueCollectAddActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Issues (meeting topics): nothing in the app starts IssueMainActivity, so it is opened by its intent
 * from the main screen; the stand-in gives the login account the topic admin role (11).
 */
@RunWith(RobolectricTestRunner.class)
public class IssueJobTest {

    /** The new collection screen, reached from the issues' own entries, with a meeting name typed. */
    private static IssueCollectAddActivity newCollection(String meeting) {
        Activity main = AppStart.loginToMain();
        IssueMainActivity.startActivity(main);
        IssueMainActivity issues = AppStart.next(main);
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
}
