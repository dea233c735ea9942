// Stand-in for the app's servers (AACE), not available here: the team schedule service - each team the
// app created numbered from 1 in the order made (its id given back and its details listed under it to its maker
// and its members), and
// each team schedule the app made listed for its team on the day of its start, as a type 7 work bench item
// with the one who made it as its maker and its leaders and members as the people taking part; a
// schedule's detail read back by its id; a member's schedules in the team (those they made or take part in).
package com.belrebex.standin;

import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.teamschedule.TeamDataDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TeamScheduleCalls {

    /** who made each schedule, by its id */
    private static final Map<Long, Long> MAKERS = new ConcurrentHashMap<>();

    private TeamScheduleCalls() {
    }

    /** who made each team, by its id */
    private static final Map<Long, Long> TEAM_MAKERS = new ConcurrentHashMap<>();

    /** The new team's id: its place among the teams made. */
    static void TeamSchedule_createTeam(Call c) {
        c.reply[0] = (long) c.server.kept(TeamDataDetail.class.getName()).size();
        TEAM_MAKERS.put((Long) c.reply[0], c.uid());
    }

    /** The teams made that the asker made or is a member of, each with its id. */
    @SuppressWarnings("unchecked")
    static void TeamSchedule_getTeamDetails(Call c) {
        List<Object> teams = (List<Object>) c.reply[0];
        for (int i = 0; i < teams.size(); i++) {
            ((TeamDataDetail) teams.get(i)).setTeamId(i + 1);
        }
        String uid = String.valueOf(c.uid());
        teams.removeIf(t -> !Long.valueOf(c.uid()).equals(TEAM_MAKERS.get(((TeamDataDetail) t).getTeamId()))
                && (((TeamDataDetail) t).getMembers() == null
                || ((TeamDataDetail) t).getMembers().stream().noneMatch(m -> uid.equals(m.getUid()))));
    }

    /** The new schedule's id: its place among the schedules made. */
    static void TeamSchedule_addTeamSchedule(Call c) {
        c.reply[0] = (long) c.server.kept(TeamScheduleDetail.class.getName()).size();
        MAKERS.put((Long) c.reply[0], c.uid());
    }

    /** A schedule's maker, as the team schedule user the app reads. */
    private static TeamScheduleUser maker(Call c, long id) {
        TeamScheduleUser user = Wire.fill(new TeamScheduleUser());
        user.setUid(MAKERS.containsKey(id) ? String.valueOf(MAKERS.get(id)) : "");
        user.setName(c.server.userName(user.getUid()));
        return user;
    }

    /** A schedule's leaders and members: the people taking part. */
    private static ArrayList<TeamScheduleUser> joiners(TeamScheduleDetail schedule) {
        ArrayList<TeamScheduleUser> joiners = new ArrayList<>();
        if (schedule.getLeaders() != null) {
            joiners.addAll(schedule.getLeaders());
        }
        if (schedule.getMembers() != null) {
            joiners.addAll(schedule.getMembers());
        }
        return joiners;
    }

    /** A schedule's detail by its id (its place among the schedules made), with the people taking part. */
    static void TeamSchedule_getScheduleDetail(Call c) {
        List<byte[]> made = c.server.kept(TeamScheduleDetail.class.getName());
        long id = c.arg(0);
        TeamScheduleInfo info = Wire.fill(new TeamScheduleInfo());
        if (id >= 1 && id <= made.size()) {
            TeamScheduleDetail schedule = Wire.fill(Wire.unpackStruct(made.get((int) id - 1), TeamScheduleDetail.class));
            schedule.setScheduleId(id);
            schedule.setCreator(maker(c, id));
            info.setDetail(schedule);
            info.setTeamJoiners(joiners(schedule));
        }
        c.reply[0] = info;
    }

    /** The team's schedules starting on the days from startTime to endTime, by the beginning of their day. */
    static void TeamSchedule_getSchedules(Call c) {
        schedules(c, c.arg(0), c.arg(1), c.arg(2), null);
    }

    /** One member's schedules in the team (teamId, userId, startTime, endTime): those they made or take part in. */
    static void TeamSchedule_getSchedulesByUser(Call c) {
        schedules(c, c.arg(0), c.arg(2), c.arg(3), c.arg(1));
    }

    /** The team's schedules starting from begin to the day of end (of the user given, else all), by their day. */
    @SuppressWarnings("unchecked")
    private static void schedules(Call c, long teamId, long begin, long end, String uid) {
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
            TeamScheduleUser maker = maker(c, n);
            if (schedule.getTeamId() != teamId || day.getTimeInMillis() < begin || day.getTimeInMillis() > end
                    || uid != null && !uid.equals(maker.getUid()) && joiners(schedule).stream().noneMatch(u -> uid.equals(u.getUid()))) {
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
            content.getUser().setUid(maker.getUid());
            content.getUser().setName(maker.getName());
            content.setTeamJoiners(joiners(schedule));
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
