/*
 * Builds sample workbench data. getWorkbenchByMock emits one date-keyed map holding a single
 * filled-in entry and then completes. The comparator orders entries by the time
 * getWorkbenchDetailTime picks for each one.
 */
package com.belrebex.qoffice.biz.workbench.data.impl;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeMap;

public class WorkbenchManagerMock {

    /**
     * The two times are compared as longs, so gaps of any size keep their sign.
     */
    Comparator<WorkbenchDetailVo> mWorkbenchDetailVoComparator = (o1, o2) ->
        Long.compare(getWorkbenchDetailTime(o1), getWorkbenchDetailTime(o2));

    private Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> getWorkbenchByMock() {
        // Each subscription builds a new map keyed by TimeUtils.getToday(). It holds one type 1
        // entry whose start, end and remind times are all that same value; the map is emitted once
        // and the stream completes. The creator is stored as JSON text made by CommonUtils.toJson.
        return Observable.create(emitter -> {
            TreeMap<Long, ArrayList<WorkbenchDetailVo>> data = new TreeMap<>();

            ArrayList<WorkbenchDetailVo> workbenchDetailVos = new ArrayList<>();
            WorkbenchDetailVo workbenchDetailVo = new WorkbenchDetailVo();
            workbenchDetailVo.setBid(1001L);
            workbenchDetailVo.setCancelStatus(1);
            workbenchDetailVo.setContentType(0);
            workbenchDetailVo.setEndTime(TimeUtils.getToday());
            workbenchDetailVo.setFromSource(3);
            CreateUser fromUser = new CreateUser();
            fromUser.setIsRemind(true);
            fromUser.setName("张三");
            fromUser.setUid("12312125");
            workbenchDetailVo.setFromUser(CommonUtils.toJson(fromUser));
            workbenchDetailVo.setReadStatus(1);
            workbenchDetailVo.setStartTime(TimeUtils.getToday());
            workbenchDetailVo.setRemindTime(TimeUtils.getToday());
            workbenchDetailVo.setTitle("accept");
            workbenchDetailVo.setUpdateStatus(1);
            workbenchDetailVo.setWorkbenchType(1);
            workbenchDetailVos.add(workbenchDetailVo);
            data.put(TimeUtils.getToday(), workbenchDetailVos);
            emitter.onNext(data);
            emitter.onComplete();
        });

    }

    private long getWorkbenchDetailTime(WorkbenchDetailVo workbenchDetailVo) {
        // Type 3 entries are keyed by start time and every other type by remind time. Neither key
        // gets the one-millisecond offset that TeamScheduleManageImpl adds.
        if (workbenchDetailVo.getWorkbenchType() == 3) {
            return workbenchDetailVo.getStartTime();
        }
        return workbenchDetailVo.getRemindTime();
    }

    public Observable<ArrayList<WorkbenchDetailVo>> getNotifyWorkbench(long startTime, long endTime) {
        return null;
    }


}
