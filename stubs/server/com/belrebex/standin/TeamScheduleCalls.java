// Stand-in for the app's servers (AACE), not available here: the team schedule service - each team the
// app created numbered from 1 in the order made (its id given back and its details listed under it to its maker
// and its members; changed and deleted by id), and
// each team schedule the app made listed for its team on the day of its start, as a type 7 work bench item
// with the one who made it as its maker and its leaders and members as the people taking part; a
// schedule's detail read back by its id; a member's schedules in the team (those they made or take part in);
// schedules changed and deleted by id; each team's remarks (added, changed, deleted by id) answered with the
// schedules of the days they are shown on.
package com.belrebex.standin;

import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.teamschedule.TeamDataDetail;
import com.belrebex.protocol.teamschedule.TeamRemarkDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

final class TeamScheduleCalls {

    /** who made each schedule, by its id */
    private static final Map<Long, Long> MAKERS = new ConcurrentHashMap<>();
    /** the teams, schedules and remarks as last sent, by id */
    private static final Map<Long, TeamDataDetail> TEAMS = new ConcurrentSkipListMap<>();
    private static final Map<Long, TeamScheduleDetail> SCHEDULES = new ConcurrentSkipListMap<>();
    private static final Map<Long, TeamRemarkDetail> REMARKS = new ConcurrentSkipListMap<>();
    private static final AtomicLong NEXT_TEAM = new AtomicLong(), NEXT_SCHEDULE = new AtomicLong(), NEXT_REMARK = new AtomicLong();
    /** the service's code for a team, schedule or remark that is not there */
    private static final int NONE = 1003;

    private TeamScheduleCalls() {
    }

    /** who made each team, by its id */
    private static final Map<Long, Long> TEAM_MAKERS = new ConcurrentHashMap<>();

    /** The new team's id: its place among the teams made; no member is refused (the list of those who can't be in it is empty). */
    static void TeamSchedule_createTeam(Call c) {
        TeamDataDetail team = c.arg(0);
        team.setTeamId(NEXT_TEAM.incrementAndGet());
        TEAMS.put(team.getTeamId(), team);
        c.reply[0] = team.getTeamId();
        c.<List<TeamScheduleUser>>reply(1).clear();
        TEAM_MAKERS.put((Long) c.reply[0], c.uid());
    }

    /** modTeam(team): the team kept under its id takes what was sent; no member is refused (the list of those in another team is empty). */
    static void TeamSchedule_modTeam(Call c) {
        TeamDataDetail team = c.arg(0);
        c.<List<TeamScheduleUser>>reply(0).clear();
        if (TEAMS.replace(team.getTeamId(), team) == null) {
            c.fail(NONE, -1, null);
        }
    }

    /** delTeam(teamId) */
    static void TeamSchedule_delTeam(Call c) {
        if (TEAMS.remove(c.<Long>arg(0)) == null) {
            c.fail(NONE, -1, null);
        }
    }

    /** The teams made that the asker made or is a member of, each with its id. */
    @SuppressWarnings("unchecked")
    static void TeamSchedule_getTeamDetails(Call c) {
        List<Object> teams = (List<Object>) c.reply[0];
        teams.clear();
        TEAMS.values().forEach(t -> teams.add(Wire.fill(t)));
        String uid = String.valueOf(c.uid());
        teams.removeIf(t -> !Long.valueOf(c.uid()).equals(TEAM_MAKERS.get(((TeamDataDetail) t).getTeamId()))
                && (((TeamDataDetail) t).getMembers() == null
                || ((TeamDataDetail) t).getMembers().stream().noneMatch(m -> uid.equals(m.getUid()))));
    }

    /** The new schedule's id: its place among the schedules made. */
    static void TeamSchedule_addTeamSchedule(Call c) {
        c.reply[0] = NEXT_SCHEDULE.incrementAndGet();
        SCHEDULES.put((Long) c.reply[0], c.arg(0));
        MAKERS.put((Long) c.reply[0], c.uid());
    }

    /** modTeamSchedule(editor, schedule, announced): the schedule kept under its id takes what was sent. */
    static void TeamSchedule_modTeamSchedule(Call c) {
        TeamScheduleDetail schedule = c.arg(1);
        if (SCHEDULES.replace(schedule.getScheduleId(), schedule) == null) {
            c.fail(NONE, -1, null);
        }
    }

    /** delTeamSchedule(scheduleId) */
    static void TeamSchedule_delTeamSchedule(Call c) {
        if (SCHEDULES.remove(c.<Long>arg(0)) == null) {
            c.fail(NONE, -1, null);
        }
    }

    /** addTeamRemark(remark, org, appType): its new id; the asker its maker. */
    static void TeamSchedule_addTeamRemark(Call c) {
        TeamRemarkDetail remark = c.arg(0);
        remark.setRemarkId(NEXT_REMARK.incrementAndGet());
        remark.getCreator().setUid(String.valueOf(c.uid()));
        remark.getCreator().setName(c.server.userName(remark.getCreator().getUid()));
        REMARKS.put(remark.getRemarkId(), remark);
        c.reply[0] = remark.getRemarkId();
    }

    /** modTeamRemark(remark): the remark kept under its id takes the content and leaders sent, its maker kept. */
    static void TeamSchedule_modTeamRemark(Call c) {
        TeamRemarkDetail remark = c.arg(0);
        TeamRemarkDetail was = REMARKS.get(remark.getRemarkId());
        if (was == null) {
            c.fail(NONE, -1, null);
            return;
        }
        remark.setCreator(was.getCreator());
        REMARKS.put(remark.getRemarkId(), remark);
    }

    /** delTeamRemark(teamId, remarkId) */
    static void TeamSchedule_delTeamRemark(Call c) {
        TeamRemarkDetail was = REMARKS.get(c.<Long>arg(1));
        if (was == null || was.getTeamId() != c.<Long>arg(0)) {
            c.fail(NONE, -1, null);
            return;
        }
        REMARKS.remove(was.getRemarkId());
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
        long id = c.arg(0);
        TeamScheduleInfo info = Wire.fill(new TeamScheduleInfo());
        if (SCHEDULES.containsKey(id)) {
            TeamScheduleDetail schedule = Wire.fill(SCHEDULES.get(id));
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

    /**
     * The team's schedules starting from begin to the day of end (of the user given, else all), by their day;
     * and the team's remarks shown in that time (of the user given, else all: made by them or for them).
     */
    @SuppressWarnings("unchecked")
    private static void schedules(Call c, long teamId, long begin, long end, String uid) {
        List<Object> remarks = (List<Object>) c.reply[1];
        remarks.clear();
        for (TeamRemarkDetail remark : REMARKS.values()) {
            if (remark.getTeamId() == teamId && remark.getShowTime() >= begin && remark.getShowTime() <= end
                    && (uid == null || remark.getIsAllIn() || uid.equals(remark.getCreator().getUid())
                    || remark.getLeaders() != null && remark.getLeaders().stream().anyMatch(u -> uid.equals(u.getUid())))) {
                remarks.add(Wire.fill(remark));
            }
        }
        Map<Object, Object> days = (Map<Object, Object>) c.reply[0];
        for (Map.Entry<Long, TeamScheduleDetail> kept : SCHEDULES.entrySet()) {
            TeamScheduleDetail schedule = kept.getValue();
            long n = kept.getKey();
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
