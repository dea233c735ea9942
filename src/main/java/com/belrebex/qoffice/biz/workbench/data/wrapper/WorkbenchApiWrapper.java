/*
 * Fetches workbench items from WorkBenchClient and reshapes them into per-day TreeMaps of
 * WorkbenchDetailVo, each method wrapped in an RxJava Observable whose work runs only on
 * subscription. getNewWorkbench and getWorkbenchByType share one path: filter the per-day remote
 * details through WbUtils, convert them, then let scheduleToWorkbench expand rule-based schedules
 * into dated copies added to the same day map and flat list. getNewWorkbench also folds in holiday
 * entries and, unless noSave is set, replaces the cached range in the local database after
 * emitting. A non-zero client code becomes an AceException.
 */
package com.belrebex.qoffice.biz.workbench.data.wrapper;

import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.protocol.workbench.WorkBenchClient;
import com.belrebex.qoffice.biz.schedule.ScheduleUtils;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.data.DbWorkbenchManager;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WorkbenchApiWrapper extends BaseManager {

    /**
     * Used only by getWorkbenchByType; getNewWorkbench keeps each day's list in insertion order.
     */
    private Comparator<WorkbenchDetailVo> mTypeWorkbenchDetailVoComparator;
    private static WorkbenchApiWrapper instance;

    private WorkbenchApiWrapper() {
        mTypeWorkbenchDetailVoComparator = WbUtils.typeWorkbenchDetailVoComparator();
    }

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static WorkbenchApiWrapper getInstance() {
        if (instance == null) {
            instance = new WorkbenchApiWrapper();
        }
        return instance;
    }

    /**
     * Emits one Pair: per-day display lists and per-timestamp working-day flags. With noSave true,
     * schedules are not expanded and nothing is saved, so the lists hold only remote items and
     * titled holidays.
     */
    public Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getNewWorkbench(
            long startTime, long endTime, boolean noSave) {

        return Observable.create(e -> {
            // When this returns false the lambda itself emits nothing further.
            if (isThereInternetConnection(e)) {
                TreeMap<Long, Integer> reqs = getDayVersion(startTime, endTime);
                TreeMap<Long, ArrayList<com.belrebex.protocol.remindstruct.WorkBenchDetail>> remoteResults = new TreeMap<>();
                ArrayList<com.belrebex.protocol.remindstruct.WorkBenchDetail> schedules = new ArrayList<>();
                ArrayList<ContentDetail> holidays = new ArrayList<>();
                ArrayList<WorkbenchDetailVo> workbenchVos = new ArrayList<>();
                // The three out-parameters are read afterwards as the results; 0 means success and
                // any other code goes to onError. Every day in reqs carries version 0.
                int code = WorkBenchClient.get().newGetWorkBenchList(reqs, true, remoteResults, schedules, holidays);
                if (code == 0) {

                    WbUtils.filterWorkbench(remoteResults);

                    TreeMap<Long, Boolean> extrasResult = new TreeMap<>();

                    TreeMap<Long, ArrayList<WorkbenchDetailVo>> remindDisPlayVo;
                    remindDisPlayVo = new TreeMap<>();
                    //先转化基本事项
                    for (Map.Entry<Long, ArrayList<com.belrebex.protocol.remindstruct.WorkBenchDetail>> dayEntry : remoteResults.entrySet()) {
                        ArrayList<WorkbenchDetailVo> displays = WorkbenchMapper.INSTANCE.aceToVos(dayEntry.getValue());
                        remindDisPlayVo.put(dayEntry.getKey(), displays);
                        workbenchVos.addAll(displays);
                    }

                    //插入日程
                    for (ContentDetail schedule : holidays) {
                        // Work type 0 adds no flag; 1 records true and any other value records
                        // false, keyed by the entry's remind time, e.g. types 1 and 2 on two dates
                        // give {t1=true, t2=false}.
                        int isWorking = schedule.getHolidayWorkType();
                        if (isWorking != 0) {
                            extrasResult.put(schedule.getRemindTime(), isWorking == 1);
                        }
                        // Untitled entries only set the flag above and never become display items.
                        if (TextUtils.isEmpty(schedule.getTitle())) {
                            continue;
                        }
                        WorkbenchDetailVo dis = WorkbenchMapper.INSTANCE.scheduleToVo(schedule);
                        // Titled holidays go to the front of that day's list, ahead of the
                        // converted remote items.
                        if (remindDisPlayVo.containsKey(schedule.getRemindTime())) {
                            remindDisPlayVo.get(schedule.getRemindTime()).add(0, dis);
                        } else {
                            ArrayList<WorkbenchDetailVo> disres = new ArrayList<>();
                            disres.add(dis);
                            remindDisPlayVo.put(schedule.getRemindTime(), disres);
                        }
                        workbenchVos.add(dis);
                    }
                    if (!noSave) {
                        scheduleToWorkbench(schedules, startTime, endTime, remindDisPlayVo, workbenchVos);
                    }
                    // Emitting and completing before the save lets subscribers receive the data
                    // without waiting for the database write.
                    e.onNext(new Pair<>(remindDisPlayVo, extrasResult));
                    e.onComplete();

                    if (!noSave) {
                        //先删后插入
                        DbWorkbenchManager dbWorkbenchManager = DatabaseManager.getInstance().getDbWorkbenchManager();
                        // Clearing the range through the end of endTime's day before batchSave
                        // keeps a repeated fetch of the same range from leaving older rows beside
                        // the new ones.
                        dbWorkbenchManager.deleteWorkbenchByTime(startTime, TimeUtils.getDayEndTime(endTime), 0);
                        dbWorkbenchManager.batchSave(WorkbenchMapper.INSTANCE.voToDbs(workbenchVos), 0);
                    }
                } else {
                    e.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * Fetches a single item type, always expands schedules, sorts each day and emits the day map;
     * it carries no holiday flags and saves nothing locally.
     */
    public Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> getWorkbenchByType(
            long startTime, long endTime, int type) {

        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                TreeMap<Long, ArrayList<com.belrebex.protocol.remindstruct.WorkBenchDetail>> remoteResults = new TreeMap<>();
                ArrayList<com.belrebex.protocol.remindstruct.WorkBenchDetail> schedules = new ArrayList<>();
                ArrayList<Integer> typeList = new ArrayList<>();
                typeList.add(type);
                ArrayList<WorkbenchDetailVo> workbenchVos = new ArrayList<>();
                int code = WorkBenchClient.get().getWorkBenchListByType(startTime, endTime, typeList, remoteResults, schedules);
                if (code == 0) {

                    WbUtils.filterWorkbench(remoteResults);

                    TreeMap<Long, ArrayList<WorkbenchDetailVo>> remindDisPlayVo;
                    remindDisPlayVo = new TreeMap<>();
                    //先转化基本事项
                    for (Map.Entry<Long, ArrayList<com.belrebex.protocol.remindstruct.WorkBenchDetail>> dayEntry : remoteResults.entrySet()) {
                        ArrayList<WorkbenchDetailVo> displays = WorkbenchMapper.INSTANCE.aceToVos(dayEntry.getValue());
                        remindDisPlayVo.put(dayEntry.getKey(), displays);
                        workbenchVos.addAll(displays);
                    }

                    scheduleToWorkbench(schedules, startTime, endTime, remindDisPlayVo, workbenchVos);
                    // Sorting runs after expansion so schedule copies, appended at each day's end,
                    // take their ordered place among the remote items.
                    for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> ret : remindDisPlayVo.entrySet()) {
                        Collections.sort(ret.getValue(), mTypeWorkbenchDetailVoComparator);
                    }
                    e.onNext(remindDisPlayVo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Passes the three times straight to the client and emits the filled roster map, or an
     * AceException for a non-zero code.
     */
    public Observable<TreeMap<Long, UserRosterInfo>> getUserRosterByTime(
            long startTime, long endTime, long beginTime) {

        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                TreeMap<Long, UserRosterInfo> userRosterInfoTreeMap = new TreeMap<>();
                int retCode = WorkBenchClient.get().getUserRosterByTime(startTime, endTime, beginTime, userRosterInfoTreeMap);

                if (retCode == 0) {
                    e.onNext(userRosterInfoTreeMap);
                    e.onComplete();
                } else {
                    e.onError(new AceException(retCode));
                }
            }
        });
    }

    /**
     * Expands each schedule into one dated copy per occurrence, adding each copy to workbenchVos
     * and to map's bucket for its day, creating the bucket when absent; both collections are
     * changed in place.
     */
    private void scheduleToWorkbench(ArrayList<com.belrebex.protocol.remindstruct.WorkBenchDetail> schedules,
                                     long startTime, long endTime, TreeMap<Long, ArrayList<WorkbenchDetailVo>> map,
                                     ArrayList<WorkbenchDetailVo> workbenchVos) {
        WorkbenchDetailVo workbenchDetail;
        for (com.belrebex.protocol.remindstruct.WorkBenchDetail schedule : schedules) {
            workbenchDetail = WorkbenchMapper.INSTANCE.scheduleToVo(schedule.getContentDetail());
            // These statuses sit on the wrapper rather than the ContentDetail, so they are copied
            // onto the template before it is cloned.
            workbenchDetail.setReadStatus(schedule.getReadStatus());
            workbenchDetail.setCancelStatus(schedule.getCancelStatus());
            workbenchDetail.setUpdateStatus(schedule.getUpdateStatus());
            // Occurrences are sought from startTime through the end of endTime's day; a null list
            // skips this schedule entirely.
            List<Long> dayList = ScheduleUtils.parseScheduleTimeRule(startTime, TimeUtils.getDayEndTime(endTime),
                    schedule.getContentDetail());
            if (dayList != null) {
                for (Long updateTime : dayList) {
                    // Each occurrence needs its own object: setting times on one shared instance
                    // would leave every entry with the last time, e.g. a daily rule over three
                    // days yields three clones with three different remind times.
                    WorkbenchDetailVo tmpWorkbenchDetail = workbenchDetail.clone();
                    tmpWorkbenchDetail.setRemindTime(updateTime);
                    workbenchVos.add(tmpWorkbenchDetail);
                    long dayOfMilliSec = TimeUtils.getDayOfMilliseconds(updateTime);
                    if (map.containsKey(dayOfMilliSec)) {
                        map.get(dayOfMilliSec).add(tmpWorkbenchDetail);
                    } else {
                        ArrayList<WorkbenchDetailVo> datas = new ArrayList<>();
                        datas.add(tmpWorkbenchDetail);
                        map.put(dayOfMilliSec, datas);
                    }
                }
            }
        }
    }

    /**
     * Builds the request map with one key per calendar day from startTime's day value to
     * endTime's, each at version 0. If that value is local midnight, Monday 10:00 to Wednesday
     * 08:00 yields three keys; an end day before the start day yields none.
     */
    private TreeMap<Long, Integer> getDayVersion(long startTime, long endTime) {
        TreeMap<Long, Integer> version = new TreeMap<>();
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(TimeUtils.getDayOfMilliseconds(startTime));
        long dayOfMilliSec = TimeUtils.getDayOfMilliseconds(endTime);
        while (calendar.getTimeInMillis() <= dayOfMilliSec) {
            version.put(calendar.getTimeInMillis(), 0);
            // Calendar.add keeps the same local time of day across 23- or 25-hour days, which
            // adding a fixed 86,400,000 ms would not.
            calendar.add(Calendar.DATE, 1);
        }
        return version;
    }

    /**
     * No connectivity check and no onError here: the client's raw code is emitted as the value, so
     * callers must test it themselves.
     */
    public Observable<Integer> clearAllWorkbench() {
        return Observable.create(e -> {
            int code = WorkBenchClient.get().clearAllWorkBench();
            e.onNext(code);
            e.onComplete();
        });
    }
}
