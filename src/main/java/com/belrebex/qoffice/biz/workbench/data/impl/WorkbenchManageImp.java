/*
 * Gives the personal workbench its data: date-keyed maps of WorkbenchDetailVo lists from the local
 * workbench table and from WorkbenchApiWrapper, a flat filtered list for notifications, per-type
 * lists and the user roster. getWorkbench emits the local result before the server one.
 * getNotifyWorkbench merges both sources and filters each emission on its own. updateWorkbench is
 * the only method here that writes to the database.
 */
package com.belrebex.qoffice.biz.workbench.data.impl;

import android.util.Pair;

import com.belrebex.base.core.db.entity.WorkbenchEntity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.data.DbWorkbenchManager;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchManager;
import com.belrebex.qoffice.biz.workbench.data.wrapper.WorkbenchApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WorkbenchManageImp implements WorkbenchManager {

    @Override
    public Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>>
    getWorkbench(long startTime, long endTime) {

        DbWorkbenchManager dbWorkbenchManager = DatabaseManager.getInstance().getDbWorkbenchManager();
        WorkbenchApiWrapper workbenchApiWrapper = WorkbenchApiWrapper.getInstance();

        // concat waits for the local search to complete before asking the server, so subscribers
        // see the cached maps and then the server maps. The local search runs to the end of
        // endTime's day with source 0. The server call passes false as its third argument, where
        // getNotifyWorkbench passes true.
        return Observable.concat(
            dbWorkbenchManager.searchWorkbenchByTime(startTime, TimeUtils.getDayEndTime(endTime), 0)
                .compose(TransformUtils.schedule()),
            workbenchApiWrapper.getNewWorkbench(startTime, endTime, false).compose(TransformUtils
                .schedule())
            );
    }

    @Override
    public Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getWorkbenchFromNet
        (long startTime, long endTime) {
        return WorkbenchApiWrapper.getInstance().getNewWorkbench(startTime, endTime, false).compose(TransformUtils
            .schedule());
    }

    @Override
    public Observable<ArrayList<WorkbenchDetailVo>> getNotifyWorkbench(long startTime, long endTime) {

        DbWorkbenchManager dbWorkbenchManager = DatabaseManager.getInstance().getDbWorkbenchManager();

        // mergeDelayError subscribes to both sources together and maps each emission separately. A
        // subscriber may therefore get two lists, in either order. An error from one source is
        // held until the other finishes. Unlike getWorkbench, the local search here stops at
        // endTime itself.
        return Observable.mergeDelayError(
                WorkbenchApiWrapper.getInstance().getNewWorkbench(startTime, endTime, true).compose(TransformUtils
                    .schedule()),
                dbWorkbenchManager.searchWorkbenchByTime(startTime, endTime, 0).compose(TransformUtils
                    .schedule()))
                    .map(pair -> {
                        ArrayList<WorkbenchDetailVo> workbenchDetailVoArrayList = new ArrayList<>();

                        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : pair.first.entrySet()) {
                            if (entry.getValue() != null) {
                                for (WorkbenchDetailVo workbenchDetailVo : entry.getValue()) {
                                    // Types 3 and 13 are placed by start time and all other types
                                    // by remind time. Entries of those two types are dropped when
                                    // their cancel status is 1 or 2.
                                    long time = workbenchDetailVo.getWorkbenchType() == 3 ||
                                        workbenchDetailVo.getWorkbenchType() == 13 ? workbenchDetailVo.getStartTime()
                                                        : workbenchDetailVo.getRemindTime();
                                    if (workbenchDetailVo.getWorkbenchType() == 3 ||
                                        workbenchDetailVo.getWorkbenchType() == 13) {
                                        if (workbenchDetailVo.getCancelStatus() == 2) {
                                            continue;
                                        }
                                        if (workbenchDetailVo.getCancelStatus() == 1) {
                                            continue;
                                        }
                                    }
                                    // Both ends are inclusive: with startTime 1000 and endTime
                                    // 2000, a time of 2000 is kept and 2001 is dropped. Null day
                                    // lists are skipped.
                                    if (time < startTime || time > endTime) {
                                        continue;
                                    }
                                    workbenchDetailVoArrayList.add(workbenchDetailVo);
                                }
                            }
                        }

                        return  workbenchDetailVoArrayList;
                    });
    }

    @Override
    public Completable updateWorkbench(WorkbenchDetailVo workbenchVo) {
        // The mapping and insertOrReplace run on every subscription, on the subscribing thread,
        // because no scheduler transform is applied here.
        return Completable.create(emitter -> {
            WorkbenchEntity workbenchEntity = WorkbenchMapper.INSTANCE.voToDb
                (workbenchVo);
            DatabaseManager.getInstance().getDbWorkbenchManager().insertOrReplace(workbenchEntity);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<List<ScheduleListVo>> loadNoticeList(long startTime, long endTime) {
        // Each load method passes its own type code (2, 3, 5 or 11) to getWorkbenchByType. Only
        // the notice list is converted, through WorkbenchMapper.toNoticeList.
        return WorkbenchApiWrapper.getInstance()
                .getWorkbenchByType(startTime, endTime, 2)
                .map(workbenchDetailVoList -> WorkbenchMapper.INSTANCE.toNoticeList(workbenchDetailVoList));
    }

    @Override
    public Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> loadMeetList(long startTime, long endTime) {
        return WorkbenchApiWrapper.getInstance()
            .getWorkbenchByType(startTime, endTime, 3);
    }

    @Override
    public Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> loadRemindList(long startTime, long endTime) {
        return WorkbenchApiWrapper.getInstance()
            .getWorkbenchByType(startTime, endTime, 5);
    }

    @Override
    public Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> loadTravelList(long startTime, long endTime) {
        return  WorkbenchApiWrapper.getInstance()
            .getWorkbenchByType(startTime, endTime, 11);
    }

    @Override
    public Observable<TreeMap<Long, UserRosterInfo>> loadRoster(long startTime, long endTime) {
        // The org id is read when this method is called, not when the returned Observable is
        // subscribed.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return WorkbenchApiWrapper.getInstance().getUserRosterByTime(orgId, startTime, endTime);
    }
}
