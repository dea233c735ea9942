package com.belrebex.qoffice.biz.workbench;

import static com.belrebex.qoffice.biz.workbench.WorkbenchJobTest.click;
import static com.belrebex.qoffice.biz.workbench.WorkbenchJobTest.last;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.belrebex.core.widget.LimitEditText;
import com.belrebex.protocol.teamschedule.TeamScheduleDetail;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamScheduleActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.SelectMemberActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A schedule made for a team in the schedule app's assistant view, with a leader from the team, listed
 * for the team as the team schedule service gives it. A class of its own: the team it makes must be the
 * only one the stand-in holds (a second team would be listed in the place of the button that makes it).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamScheduleJobTest {

    @Test
    public void teamScheduleIsShownToTheTeam() {
        Activity schedule = WorkbenchJobTest.team("运营组");
        make(schedule, "月底对账");

        TeamScheduleDetail sent = last(TeamScheduleDetail.class);
        assertEquals("月底对账", sent.getContent());
        assertEquals("20004", sent.getLeaders().get(0).getUid());
        // the team's list, as the service gives the team's schedules, shows it
        WorkBenchApps.withText(schedule, "月底对账");

        // a second one the same day: both listed; the first opens on its own detail, its maker offered 更多
        make(schedule, "季度盘点");
        WorkBenchApps.withText(schedule, "季度盘点");
        // 赵六 picked from the team's members: his schedules under his name, once the next week's (none) are left again
        click(schedule.findViewById(R.id.ll_team_pop));
        Activity members = AppStart.next(schedule);
        WorkBenchApps.tap(members, "赵六");
        WorkBenchApps.returnTo(schedule, members);
        click(schedule.findViewById(R.id.btn_next_week));
        AppStart.pumpUntil(() -> WorkBenchApps.find(schedule.getWindow().getDecorView(), "月底对账") == null, WorkBenchApps.WAIT_MS);
        click(schedule.findViewById(R.id.btn_pre_week));
        WorkBenchApps.withText(schedule, "月底对账");
        assertEquals("赵六", ((android.widget.TextView) AppStart.seen(schedule.findViewById(R.id.txt_wb_title))).getText().toString());
        WorkBenchApps.tap(schedule, "月底对账");
        Activity detail = AppStart.next(schedule);
        WorkBenchApps.withText(detail, "月底对账");
        click(detail.findViewById(R.id.more_fi));
        org.junit.Assert.assertNotNull(WorkBenchApps.withText(org.robolectric.Shadows.shadowOf(detail.getApplication())
                .getLatestPopupWindow().getContentView(), detail.getString(R.string.edit_meetinvite)));
    }

    /** A schedule made from the add button, with the leader picked from the team's members. */
    private static void make(Activity schedule, String content) {
        click(schedule.findViewById(R.id.fab_add));
        CreateTeamScheduleActivity create = AppStart.next(schedule);
        WorkBenchApps.type(((LimitEditText) create.findViewById(R.id.content_et)).getContentEt(), content);
        click(create.findViewById(R.id.leader_view).findViewById(R.id.members_layout));
        SelectMemberActivity leaders = AppStart.next(create);
        WorkBenchApps.tap(leaders, "赵六");
        click(leaders.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(create, leaders);
        click(create.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(schedule, create);
    }
}
