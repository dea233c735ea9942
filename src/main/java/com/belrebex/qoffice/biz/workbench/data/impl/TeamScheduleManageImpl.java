/*
 * Supplies team schedules, team member details and team remarks, mostly through thin calls to
 * TeamScheduleApiWrapper. The schedule-list reads can emit a local result built from
 * DatabaseManager's workbench and remark tables before the server result. Every schedule list goes
 * through WbUtils.convertOldBlurTime and a sort with the shared comparator before reaching the
 * caller. The comparator and getWorkbenchDetailTime together set the order within a day: workbench
 * type 6 entries first, then a per-type sort time, then schedule order for type 7 pairs, then
 * title.
 */
package com.belrebex.qoffice.biz.workbench.data.impl;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.data.DbTeamRemarkManager;
import com.belrebex.qoffice.biz.workbench.data.DbWorkbenchManager;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleManager;
import com.belrebex.qoffice.biz.workbench.data.wrapper.TeamScheduleApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleOrder;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleList;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class TeamScheduleManageImpl implements TeamScheduleManager {

    /**
     * Shared by getSchedules, getSchedulesFromNet and getSchedulesByUser, which sort each day's
     * list in place with it. Example: a type 6 item against a type 7 item returns -1 whatever
     * their times. Two type 7 items with equal sort times and first orders 1 and 2 also return -1.
     */
    private Comparator<WorkbenchDetailVo> mWorkbenchDetailVoComparator = (o1, o2) -> {

        //如果只有一个描述，置顶
        if (o1.getWorkbenchType() == 6 && o2.getWorkbenchType() != 6) {
            return -1;
        } else if (o2.getWorkbenchType() == 6 && o1.getWorkbenchType() != 6) {
            return 1;
        }

        long time1 = getWorkbenchDetailTime(o1);
        long time2 = getWorkbenchDetailTime(o2);
        if (time1 != time2) {
            return (time1 - time2 < 0) ? -1 : 1;
        } else if (o1.getWorkbenchType() == 7
            && o2.getWorkbenchType() == 7) {
            ScheduleOrder order1 = WbUtils.getOrder(o1);
            ScheduleOrder order2 = WbUtils.getOrder(o2);

            if (order1.getFirstOrder() != order2.getFirstOrder()) {
                return order1.getFirstOrder() - order2.getFirstOrder();
            }

            // The second order is used only when neither item is all-in; otherwise the
            // comparison falls through to the title.
            if (!order1.isAllIn() && !order2.isAllIn()) {
                return order1.getSecondOrder() - order2.getSecondOrder();
            }
        }

        // When either title is null the pair counts as equal. Their order then comes from the
        // input, because Collections.sort is stable.
        if (o1.getTitle() == null || o2.getTitle() == null) {
            return 0;
        } else {
            return o1.getTitle().compareTo(o2.getTitle());
        }
    };

    public TeamScheduleManageImpl() {

    }

    @Override
    public Maybe<ArrayList<MemberVo>> createTeam(
        TeamMemberDetailVo teamMemberDetailVo) {
        return TeamScheduleApiWrapper.getInstance().createTeam(teamMemberDetailVo);
    }

    @Override
    public Maybe<ConflictInfo> createTeamSchedule(TeamScheduleVo teamScheduleVo, boolean notifyBlur) {
        return TeamScheduleApiWrapper.getInstance().addTeamSchedule(teamScheduleVo, notifyBlur);
    }

    @Override
    public Maybe<ConflictInfo> modTeamSchedule(TeamScheduleVo teamScheduleVo, boolean notifyBlur) {
        return TeamScheduleApiWrapper.getInstance().modTeamSchedule(teamScheduleVo, notifyBlur);
    }

    @Override
    public void getTeamDetailsFromNet() {
        // The method returns as soon as the request is subscribed. Completion and errors end in
        // this observer, so nothing is reported back through this method.
        TeamScheduleApiWrapper.getInstance().getTeamDetails().compose(TransformUtils.completablesSchedule()).subscribe(new
            DisposableCompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public Map<Long, TeamMemberDetailVo> getTeamDetailMapFromLocal() {
        return TeamScheduleApiWrapper.getInstance().getLocalTeam();
    }

    @Override
    public TeamMemberDetailVo getTeamDetailFromLocal() {
        // Picks the current team when its id is positive and present in the map. Otherwise it
        // falls back to the first value in the map's iteration order. It returns null when the map
        // is null or empty. Example: with current id 0 and teams keyed 5 and 9, it returns
        // whichever comes first from values().
        Map<Long, TeamMemberDetailVo> teamMemberDetailMap = getTeamDetailMapFromLocal();
        if (teamMemberDetailMap != null) {
            long currentTeamId = TeamScheduleApiWrapper.getInstance().getCurrentTeamId();
            if (currentTeamId > 0 && teamMemberDetailMap.containsKey(currentTeamId)) {
                return teamMemberDetailMap.get(currentTeamId);
            } else {
                List<TeamMemberDetailVo> teamMemberDetailList = new ArrayList<>(teamMemberDetailMap.values());
                if (teamMemberDetailList.size() > 0) {
                    return teamMemberDetailList.get(0);
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public TeamMemberDetailVo getTeamDetailFromLocal(long teamId) {
        Map<Long, TeamMemberDetailVo> teamMemberDetailMap = getTeamDetailMapFromLocal();
        if (teamMemberDetailMap != null) {
            return teamMemberDetailMap.get(teamId);
        } else {
            return null;
        }
    }

    @Override
    public Observable<TeamScheduleList> getSchedules(long teamId, long startTime, long endTime) {
        TeamScheduleApiWrapper teamScheduleApiWrapper = TeamScheduleApiWrapper.getInstance();
        // The local source is searched up to the end of endTime's day, while the server gets
        // endTime as given, so the cached result can cover more of the last day. Because of
        // concat, the local result arrives first and the server result second, and the map below
        // sorts each one.
        return Observable.concat(
            getScheduleListByLocal(startTime, TimeUtils.getDayEndTime(endTime), 1, teamId),
            teamScheduleApiWrapper.getSchedulesList(teamId, startTime, endTime).compose(TransformUtils.schedule())
        ).map(teamScheduleList -> {
            // Each day's list is converted and sorted in place, so the emitted TeamScheduleList is
            // the same object, now reordered.
            for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : teamScheduleList.getSchedules()
                .entrySet()) {
                WbUtils.convertOldBlurTime(entry.getValue());
                Collections.sort(entry.getValue(), mWorkbenchDetailVoComparator);
            }
            return teamScheduleList;
        });

    }

    private Observable<TeamScheduleList> getScheduleListByLocal(long startTime, long endTime, int source, long teamId) {
        DbWorkbenchManager dbScheduleManager = DatabaseManager.getInstance().getDbWorkbenchManager();
        DbTeamRemarkManager dbTeamRemarkManager = DatabaseManager.getInstance().getDbTeamRemarkManager();

        // zip pairs the first emission of the workbench search with the first emission of the
        // remark search. From the workbench pair only first, the schedule map, is kept. The
        // workbench query widens endTime to the day end again, while the remark query uses endTime
        // unchanged.
        return Observable.zip(
            dbScheduleManager.searchWorkbenchByTime(startTime, TimeUtils.getDayEndTime(endTime), source, teamId),
            dbTeamRemarkManager.searchTeamRemarkByTime(startTime, endTime, teamId),
            (pair, remarkList) -> {
                return new TeamScheduleList(pair.first, remarkList);
            }).compose(TransformUtils.schedule());
    }

    @Override
    public Observable<TeamScheduleList> getSchedulesFromNet(long teamId, long startTime, long endTime) {
        // Here the sort runs after TransformUtils.schedule is applied, whereas getSchedulesByUser
        // sorts before applying it.
        return TeamScheduleApiWrapper.getInstance().getSchedulesList(teamId, startTime, endTime)
            .compose(TransformUtils.schedule())
            .map(teamScheduleList -> {
                for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : teamScheduleList.getSchedules()
                    .entrySet()) {
                    WbUtils.convertOldBlurTime(entry.getValue());
                    Collections.sort(entry.getValue(), mWorkbenchDetailVoComparator);
                }
                return teamScheduleList;
            });
    }

    private long getWorkbenchDetailTime(WorkbenchDetailVo workbenchDetailVo) {
        // Gives the key the comparator orders by. Exact times get one millisecond added, so an
        // exact-time entry whose time equals the value a helper returns for another entry sorts
        // after that entry. For type 7, any timeType other than 0, 5 and 2 falls to the day-end
        // branch.
        if (workbenchDetailVo.getWorkbenchType() == 3
            || workbenchDetailVo.getWorkbenchType() == 10
            || workbenchDetailVo.getWorkbenchType() == 13) {
            return workbenchDetailVo.getStartTime() + 1;
        } else if (workbenchDetailVo.getWorkbenchType() == 7) {
            int timeType = workbenchDetailVo.getTimeType();
            long startTime = workbenchDetailVo.getStartTime();
            if (timeType == 0) {
                //具体时间
                return startTime + 1;
            } else if (timeType == 5) {
                //全天
                return TimeUtils.getDayOfMilliseconds(workbenchDetailVo.getStartTime());
            } else if (timeType == 2) {
                //上午
                return WbUtils.getMorningBlurredTime(workbenchDetailVo.getStartTime());
            } else {
                //下午
                return TimeUtils.getDayEndTime(workbenchDetailVo.getStartTime());
            }
        }
        // Entries of any other type are keyed by their remind time plus one.
        return workbenchDetailVo.getRemindTime() + 1;
    }

    @Override
    public Observable<TeamScheduleList> getSchedulesByUser(long teamId, String userId, long startTime, long endTime) {
        return TeamScheduleApiWrapper.getInstance().getSchedulesByUser(teamId, userId, startTime, endTime)
            .map(teamScheduleList -> {
                for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : teamScheduleList.getSchedules()
                    .entrySet()) {
                    WbUtils.convertOldBlurTime(entry.getValue());
                    Collections.sort(entry.getValue(), mWorkbenchDetailVoComparator);
                }
                return teamScheduleList;
            })
            .compose(TransformUtils.schedule());
    }

    @Override
    public Observable<TeamScheduleVo> getScheduleDetail(long scheduleId) {
        // The local detail comes first and then the server detail. If the local source errors, the
        // server is not asked.
        return Observable.concat(
            DatabaseManager.getInstance().getTeamScheduleManager()
                .getDetailById(scheduleId)
                .compose(TransformUtils.schedule()),
            TeamScheduleApiWrapper.getInstance().getScheduleDetail(scheduleId)
                .compose(TransformUtils.schedule())
        );
    }

    @Override
    public Completable deleteSchedule(TeamScheduleVo teamScheduleVo) {

        return TeamScheduleApiWrapper.getInstance().delTeamSchedule(teamScheduleVo.getScheduleId());
    }

    @Override
    public Completable deleteSchedule(long scheduleId) {
        return TeamScheduleApiWrapper.getInstance().delTeamSchedule(scheduleId);
    }

    @Override
    public Completable addTeamRemark(TeamRemarkVo teamRemarkVo) {
        return TeamScheduleApiWrapper.getInstance().addTeamRemark(teamRemarkVo);
    }

    @Override
    public Completable modTeamRemark(TeamRemarkVo teamRemarkVo) {
        return TeamScheduleApiWrapper.getInstance().modTeamRemark(teamRemarkVo);
    }

    @Override
    public Completable delTeamRemark(long remarkId, long teamId) {
        // The wrapper receives teamId first and remarkId second, the reverse of this method's
        // parameter order.
        return TeamScheduleApiWrapper.getInstance().delTeamRemark(teamId, remarkId);
    }

}
