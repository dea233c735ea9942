// Stand-in for the app's servers (AACE), not available here: the team schedule service - each team the
// app created numbered from 1 in the order made (its id given back and its details listed under it), and
// each team schedule the app made listed for its team on the day of its start, as a type 7 work bench item
// with its leaders and members as the people taking part.
package com.belrebex.standin;

import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.teamschedule.TeamDataDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class TeamScheduleCalls {

    private TeamScheduleCalls() {
    }

    /** The new team's id: its place among the teams made. */
    static void TeamSchedule_createTeam(Call c) {
        c.reply[0] = (long) c.server.kept(TeamDataDetail.class.getName()).size();
    }

    /** The teams made, each with its id. */
    @SuppressWarnings("unchecked")
    static void TeamSchedule_getTeamDetails(Call c) {
        List<Object> teams = (List<Object>) c.reply[0];
        for (int i = 0; i < teams.size(); i++) {
            ((TeamDataDetail) teams.get(i)).setTeamId(i + 1);
        }
    }

    /** The new schedule's id: its place among the schedules made. */
    static void TeamSchedule_addTeamSchedule(Call c) {
        c.reply[0] = (long) c.server.kept(TeamScheduleDetail.class.getName()).size();
    }

    /** The team's schedules starting on the days from startTime to endTime, by the beginning of their day. */
    @SuppressWarnings("unchecked")
    static void TeamSchedule_getSchedules(Call c) {
        long teamId = c.arg(0);
        long begin = c.arg(1);
        long end = c.arg(2);
        Map<Object, Object> days = (Map<Object, Object>) c.reply[0];
        int n = 0;
        for (byte[] b : c.server.kept(TeamScheduleDetail.class.getName())) {
            TeamScheduleDetail schedule = Wire.unpackStruct(b, TeamScheduleDetail.class);
            n++;
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(schedule.getBeginTime());
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            if (schedule.getTeamId() != teamId || day.getTimeInMillis() < begin || day.getTimeInMillis() > end) {
                continue;
            }
            ContentDetail content = Wire.fill(new ContentDetail());
            content.setWorkBentchType(7);
            content.setBid(n);
            content.setTeamId(teamId);
            content.setTitle(schedule.getContent());
            content.setStartTime(schedule.getBeginTime());
            content.setEndTime(schedule.getEndTime());
            content.setRemindTime(schedule.getBeginTime());
            content.setTimeType(schedule.getTimeType());
            content.setIsAllIn(schedule.getIsAllIn());
            content.getUser().setUid(String.valueOf(c.uid()));
            ArrayList<TeamScheduleUser> joiners = new ArrayList<>();
            if (schedule.getLeaders() != null) {
                joiners.addAll(schedule.getLeaders());
            }
            if (schedule.getMembers() != null) {
                joiners.addAll(schedule.getMembers());
            }
            content.setTeamJoiners(joiners);
            WorkBenchDetail item = Wire.fill(new WorkBenchDetail());
            item.setContentDetail(content);
            List<Object> list = (List<Object>) days.get(day.getTimeInMillis());
            if (list == null) {
                days.put(day.getTimeInMillis(), list = new ArrayList<>());
            }
            list.add(item);
        }
    }
}
