/*
 * Declares team schedule and team data calls, mixing synchronous local reads of team details with
 * asynchronous streams. Create and modify take a force flag and return a Maybe, which either emits
 * a ConflictInfo or completes empty.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleList;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public interface TeamScheduleManager {
    TeamMemberDetailVo getTeamDetailFromLocal(long teamId);

    TeamMemberDetailVo getTeamDetailFromLocal();

    Map<Long, TeamMemberDetailVo> getTeamDetailMapFromLocal();

    /**
     * Returns no value or stream, so any result must be read through other calls such as the local
     * reads above.
     */
    void getTeamDetailsFromNet();

    Maybe<ConflictInfo> createTeamSchedule(TeamScheduleVo scheduleVo, boolean force);

    /**
     * Two deleteSchedule overloads exist: this one takes the schedule VO, the other only its id.
     */
    Completable deleteSchedule(TeamScheduleVo scheduleVo);

    Maybe<ConflictInfo> modTeamSchedule(TeamScheduleVo scheduleVo, boolean force);

    Observable<TeamScheduleVo> getScheduleDetail(long scheduleId);

    Observable<TeamScheduleList> getSchedules(long beginTime, long endTime, long teamId);

    /**
     * Same parameters and result type as getSchedules.
     */
    Observable<TeamScheduleList> getSchedulesFromNet(long beginTime, long endTime, long teamId);

    Observable<TeamScheduleList> getSchedulesByUser(long teamId, String uid, long beginTime, long endTime);

    Maybe<ArrayList<MemberVo>> createTeam(TeamMemberDetailVo teamMemberDetailVo);

    Completable deleteSchedule(long scheduleId);

    Completable addTeamRemark(TeamRemarkVo teamRemark);

    Completable modTeamRemark(TeamRemarkVo teamRemark);

    Completable delTeamRemark(long remarkId, long teamId);
}
