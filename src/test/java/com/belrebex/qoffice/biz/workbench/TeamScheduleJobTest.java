package com.belrebex.qoffice.biz.workbench;

import static com.belrebex.qoffice.biz.workbench.WorkbenchJobTest.click;
import static com.belrebex.qoffice.biz.workbench.WorkbenchJobTest.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belrebex.core.widget.LimitEditText;
import com.belrebex.protocol.teamschedule.TeamDataDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleDetail;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamScheduleActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.SelectMemberActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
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

        // edited: the detail shows it as changed; the other deleted from its detail: the week no longer lists it
        menu(detail, detail.getString(R.string.edit_meetinvite));
        CreateTeamScheduleActivity edit = AppStart.next(detail);
        WorkBenchApps.type(((LimitEditText) edit.findViewById(R.id.content_et)).getContentEt(), "月底对账结算");
        click(edit.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(detail, edit);
        WorkBenchApps.withText(detail, "月底对账结算");
        click(detail.findViewById(R.id.back));
        WorkBenchApps.returnTo(schedule, detail);
        WorkBenchApps.tap(schedule, "季度盘点");
        Activity other = AppStart.next(schedule);
        WorkBenchApps.withText(other, "季度盘点");
        click(other.findViewById(R.id.more_fi));
        menu(other, other.getString(com.belrebex.hwm.R.string.delete));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.returnTo(schedule, other);
        WorkBenchApps.withText(schedule, "月底对账结算");
        AppStart.pumpUntil(() -> WorkBenchApps.find(schedule.getWindow().getDecorView(), "季度盘点") == null, WorkBenchApps.WAIT_MS);

        // remarks for the week (添加备注): listed under the week, opened on their detail, deleted there;
        // the second shown under the first
        String[] remarks = {"周三前提交巡检表", "配电房钥匙在前台"};
        for (String text : remarks) {
            WorkBenchApps.tap(schedule, schedule.getString(R.string.workbench_remarks_add));
            Activity remark = AppStart.next(schedule);
            WorkBenchApps.type(remark, R.id.content_et, text);
            click(remark.findViewById(R.id.right_tv));
            WorkBenchApps.returnTo(schedule, remark);
        }
        int[] first = new int[2], second = new int[2];
        AppStart.seen(WorkBenchApps.withText(schedule, schedule.getString(R.string.workbench_remarks_format, 1, remarks[0]))).getLocationInWindow(first);
        AppStart.seen(WorkBenchApps.withText(schedule, schedule.getString(R.string.workbench_remarks_format, 2, remarks[1]))).getLocationInWindow(second);
        assertTrue(second[1] > first[1]);
        // the second deleted from its detail (its id not the team's): no longer listed, the first still listed
        String listed = schedule.getString(R.string.workbench_remarks_format, 2, remarks[1]);
        WorkBenchApps.tap(schedule, listed);
        Activity remarkDetail = AppStart.next(schedule);
        WorkBenchApps.withText(remarkDetail, remarks[1]);
        click(remarkDetail.findViewById(com.belrebex.mail.R.id.more));
        menu(remarkDetail, remarkDetail.getString(com.belrebex.hwm.R.string.delete));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.returnTo(schedule, remarkDetail);
        AppStart.pumpUntil(() -> WorkBenchApps.find(schedule.getWindow().getDecorView(), listed) == null, WorkBenchApps.WAIT_MS);
        AppStart.seen(WorkBenchApps.withText(schedule, schedule.getString(R.string.workbench_remarks_format, 1, remarks[0])));

        // 赵六, on his own phone, reads the team's week as kept: the one edited, not the one deleted
        schedule.finish();
        AppStart.leave(schedule);
        Activity his = WorkbenchJobTest.assistant(WorkbenchJobTest.openApp(AppStart.loginToMain("13800000004", "123456"), "日程"));
        WorkBenchApps.withText(his, "月底对账结算");
        assertEquals(null, WorkBenchApps.find(his.getWindow().getDecorView(), "季度盘点"));
        assertEquals(null, WorkBenchApps.find(his.getWindow().getDecorView(), "月底对账"));
        his.finish();
        AppStart.leave(his);

        // the team's edit icon shows its name and its two members; renamed and saved, the teams' list names it so
        Activity mine = WorkbenchJobTest.assistant(WorkbenchJobTest.openApp(AppStart.loginToMain(), "日程"));
        click(mine.findViewById(R.id.ll_team_pop));
        Activity teams = AppStart.next(mine);
        Activity renamed = edit(teams, "运营组");
        assertEquals("运营组", WorkBenchApps.texts(renamed.findViewById(R.id.team_name)));
        AppStart.seen(renamed.findViewById(R.id.member2_avatar_view));
        // an emptied name is refused: told so, the screen stays
        WorkBenchApps.type(renamed, R.id.team_name, "");
        WorkBenchApps.tap(renamed, renamed.getString(R.string.save));
        WorkBenchApps.toast(renamed.getString(R.string.teamremind_no_input_name));
        AppStart.seen(renamed.findViewById(R.id.team_name));
        WorkBenchApps.type(renamed, R.id.team_name, "运营一组");
        WorkBenchApps.tap(renamed, renamed.getString(R.string.save));
        AppStart.backTo(teams, renamed);
        assertEquals("运营一组", last(TeamDataDetail.class).getTeamName());
        assertEquals(2, last(TeamDataDetail.class).getMembers().size());

        // a second team made from the list's 创建团队 row, as tall as a member's row: listed
        View create = WorkBenchApps.withText(teams, teams.getString(R.string.create_team));
        assertEquals(WorkBenchApps.row(teams, "赵六").getHeight(), create.getHeight());
        WorkBenchApps.tap(create);
        Activity made = AppStart.next(teams);
        WorkBenchApps.type(made, R.id.team_name, "安保组");
        click(made.findViewById(R.id.members_layout));
        PickersJobTest.pick(made, "市场部/赵六");
        click(made.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(teams, made);
        WorkBenchApps.withText(teams, "安保组");

        // the team deleted from the teams' list (its edit icon, then 删除): back later, he is offered to create one
        AppStart.pause(700); // the edit icon takes no second tap within half a second of its first (throttleFirst)
        Activity team = edit(teams, "运营一组");
        WorkBenchApps.tap(team, team.getString(R.string.delete));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.toast("成功删除团队");
        // at once gone from the teams' list and from 助手, whose week is the other team's: its
        // schedules and remarks gone, a remark added there filed under the team shown
        AppStart.backTo(teams, team);
        AppStart.pumpUntil(() -> WorkBenchApps.find(teams.getWindow().getDecorView(), "运营一组") == null, WorkBenchApps.WAIT_MS);
        AppStart.back(teams, mine);
        assertEquals("安保组", WorkBenchApps.texts(mine.findViewById(R.id.txt_wb_title)));
        AppStart.pumpUntil(() -> WorkBenchApps.find(mine.getWindow().getDecorView(), "月底对账结算") == null
                && WorkBenchApps.find(mine.getWindow().getDecorView(), mine.getString(R.string.workbench_remarks_format, 1, remarks[0])) == null,
                WorkBenchApps.WAIT_MS);
        WorkBenchApps.tap(mine, mine.getString(R.string.workbench_remarks_add));
        Activity remark = AppStart.next(mine);
        WorkBenchApps.type(remark, R.id.content_et, "安保组交接本");
        click(remark.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(mine, remark);
        WorkBenchApps.withText(mine, mine.getString(R.string.workbench_remarks_format, 1, "安保组交接本"));
        // the second deleted too: 助手 offers to create one, its week the whole schedule's, with no remarks to add
        click(mine.findViewById(R.id.ll_team_pop));
        Activity left = AppStart.next(mine);
        team = edit(left, "安保组");
        WorkBenchApps.tap(team, team.getString(R.string.delete));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.toast("成功删除团队");
        AppStart.backTo(left, team);
        AppStart.back(left, mine);
        AppStart.seen(WorkBenchApps.withText(mine, mine.getString(R.string.create_team)));
        assertEquals(null, WorkBenchApps.find(mine.getWindow().getDecorView(), "运营一组"));
        assertEquals(null, WorkBenchApps.find(mine.getWindow().getDecorView(), "安保组"));
        assertEquals(null, WorkBenchApps.find(mine.getWindow().getDecorView(), mine.getString(R.string.workbench_remarks_add)));
        mine.finish();
        AppStart.leave(mine);
        Activity again = WorkbenchJobTest.assistant(WorkbenchJobTest.openApp(AppStart.loginToMain(), "日程"));
        AppStart.seen(WorkBenchApps.withText(again, again.getString(R.string.create_team)));
    }

    /** The team's edit screen, opened by the edit icon of its row on the teams' list. */
    private static Activity edit(Activity teams, String name) {
        View row = WorkBenchApps.withText(teams, name);
        while (row.findViewById(R.id.edit_fi) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.edit_fi));
        return AppStart.next(teams);
    }

    /** The row with that text tapped on the screen's menu (its latest popup). */
    private static void menu(Activity screen, String text) {
        WorkBenchApps.tap(WorkBenchApps.withText(org.robolectric.Shadows.shadowOf(screen.getApplication())
                .getLatestPopupWindow().getContentView(), text));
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
