package com.belrebex.qoffice.biz.workbench.data;

import android.util.Pair;

import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Aggregate workbench queries over a time window.
 */
public interface WorkbenchManager {

    Observable<ArrayList<WorkbenchDetailVo>> getNotifyWorkbench(long startTime, long endTime);

    Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> loadRemindList(long startTime, long endTime);

    Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> loadMeetList(long startTime, long endTime);

    Observable<List<ScheduleListVo>> loadNoticeList(long startTime, long endTime);

    /**
     * The pair holds the entries grouped by key and a flag for each key; the local and network
     * variants share this shape.
     */
    Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getWorkbench(long startTime, long endTime);
    Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getWorkbenchFromNet(long startTime, long endTime);

    Completable updateWorkbench(WorkbenchDetailVo workbenchDetailVo);

    Observable<TreeMap<Long, UserRosterInfo>> loadRoster(long startTime, long endTime);

    Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> loadTravelList(long startTime, long endTime);
}
