/*
 * Loads travel entries for a time range and flattens the server's day-keyed map into display
 * items, newest day first, keeping only travel entries that start on the day they are filed under.
 * getData returns one page, records its start in startTime and ends the page with a type 7 item.
 * getPreviousMonth derives the earlier range from startTime and reports its start to the view
 * before loading it. getHisData reloads a span of several months, adds an item for each listed
 * month that has no entries, and ends with a type 4 item.
 */
package com.belrebex.qoffice.biz.workbench.travel.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchManager;
import com.belrebex.qoffice.biz.workbench.data.impl.WorkbenchManageImp;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TravelHistoryListPresenter extends BaseRxPresenter<TravelHistoryListView> {
    /**
     * Start of the last page loaded successfully by getData. It is 0 until the first success, so
     * getPreviousMonth called before then derives its range from 0.
     */
    long startTime;
    private WorkbenchManager mManager = new WorkbenchManageImp();

    public void getData(long startFilterTime, long endFilterTime) {
        Observable<List<WorkBenchTypeItemVO>> observable = mManager.loadTravelList(startFilterTime, endFilterTime)
                .map(meetAndTravels -> {
                    List<WorkBenchTypeItemVO> workbenchDetailVoList = new ArrayList<>();
                    if (CollectionsUtil.isNotEmpty(meetAndTravels)) {
                        // Newest day first
                        Map<Long, ArrayList<WorkbenchDetailVo>> sourceTreeMap = new TreeMap<>((o1, o2) -> Long.compare(o2, o1));
                        sourceTreeMap.putAll(meetAndTravels);
                        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : sourceTreeMap.entrySet()) {
                            Long time = entry.getKey();
                            ArrayList<WorkbenchDetailVo> workbenchDetailVos = entry.getValue();
                            if (CollectionsUtil.isNotEmpty(workbenchDetailVos)) {
                                for (WorkbenchDetailVo workbenchDetailVo : workbenchDetailVos) {
                                    // An entry is kept only if it is travel and its event start
                                    // time falls on the same day as the map key it is filed under.
                                    if (WbUtils.isTravel(workbenchDetailVo)
                                            && TimeUtils.isInSameDay(workbenchDetailVo.getEventStartTime(), time)) {
                                        workbenchDetailVoList.add(new WorkBenchTypeItemVO(workbenchDetailVo));
                                    }
                                }
                            }
                        }

                    } else {
                        // An empty or null result still gives the page one item, built with the
                        // long constructor from the requested start time.
                        workbenchDetailVoList.add(new WorkBenchTypeItemVO(startFilterTime));
                    }
                    // This item is added in both branches; onGetData in the activity removes a
                    // trailing type 7 item before it appends the next page.
                    workbenchDetailVoList.add(new WorkBenchTypeItemVO(7));
                    return workbenchDetailVoList;
                });
        subscribe(observable, new Callback<List<WorkBenchTypeItemVO>>() {
            @Override
            public void processData(List<WorkBenchTypeItemVO> workbenchDetailVoList) {
                // startTime changes only when the load succeeds, so after a failure
                // getPreviousMonth steps back from the previous start again.
                startTime = startFilterTime;
                getView().onGetData(workbenchDetailVoList);
            }

            @Override
            public void processError(Throwable e) {
                super.processError(e);
                ErrorCodeUtil.handleRemindCode(e, (code, msg) -> getView().showError(msg));
            }
        });
    }

    /**
     * Unlike getData, this does not update startTime, and it filters entries by getStartTime
     * rather than getEventStartTime.
     */
    public void getHisData(long startFilterTime, long endFilterTime) {
        Observable<List<WorkBenchTypeItemVO>> observable =
                mManager.loadTravelList(startFilterTime, endFilterTime).map(meetAndTravels -> {
                    List<WorkBenchTypeItemVO> workbenchDetailVoList = new ArrayList<>();

                    // Month start times from startFilterTime up to the end month
                    List<Long> longs = new ArrayList<>();
                    // The values step one calendar month from startFilterTime and stop before
                    // endMonth, so the end's own month is never listed. For example, if both are
                    // month starts, a March start and a May end give March and April.
                    long endMonth = TimeUtils.getMonthOfMilliseconds(endFilterTime);
                    Calendar calendar = TimeUtils.getCalByDefTZ();
                    calendar.setTimeInMillis(startFilterTime);
                    while (calendar.getTimeInMillis() < endMonth) {
                        longs.add(calendar.getTimeInMillis());
                        calendar.add(Calendar.MONTH, 1);
                    }
                    if (CollectionsUtil.isNotEmpty(meetAndTravels)) {
                        // Newest day first
                        Map<Long, ArrayList<WorkbenchDetailVo>> sourceTreeMap = new TreeMap<>((o1, o2) -> Long.compare(o2, o1));
                        sourceTreeMap.putAll(meetAndTravels);
                        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : sourceTreeMap.entrySet()) {
                            // Walking days newest first, months in the list later than this day's
                            // month have no entries and each is emitted as an empty marker and
                            // removed; the day's own month is then removed so it is not later
                            // shown as empty. -1 means the day's month isn't listed and none are
                            // emitted.
                            int index = longs.indexOf(TimeUtils.getMonthOfMilliseconds(entry.getKey()));
                            if (index != -1) {
                                // The loop removes from the back so that remove(i) never shifts
                                // the lower indices still to be visited. With [Mar, Apr] and a
                                // first day in March, index is 0, the April marker is emitted and
                                // removed, and then March is removed. Months older than the oldest
                                // day with entries stay in the list and get no marker.
                                for (int i = longs.size() - 1; i > index; i--) {
                                    workbenchDetailVoList.add(new WorkBenchTypeItemVO(longs.get(i)));
                                    longs.remove(i);
                                }
                                longs.remove(index);
                            }

                            Long time = entry.getKey();
                            ArrayList<WorkbenchDetailVo> workbenchDetailVos = entry.getValue();
                            if (CollectionsUtil.isNotEmpty(workbenchDetailVos)) {
                                for (WorkbenchDetailVo workbenchDetailVo : workbenchDetailVos) {
                                    if (WbUtils.isTravel(workbenchDetailVo)
                                            && TimeUtils.isInSameDay(workbenchDetailVo.getStartTime(), time)) {
                                        workbenchDetailVoList.add(new WorkBenchTypeItemVO(workbenchDetailVo));
                                    }
                                }
                            }
                        }

                    } else {
                        // Inserting each month at index 0 reverses the order, so [Mar, Apr]
                        // becomes April then March, newest first.
                        for (Long date : longs) {
                            workbenchDetailVoList.add(0, new WorkBenchTypeItemVO(date));
                        }
                    }
                    // The list ends with type 4 here, and onGetData removes only a trailing type 7
                    // item.
                    workbenchDetailVoList.add(new WorkBenchTypeItemVO(4));
                    return workbenchDetailVoList;
                });
        subscribe(observable, new Callback<List<WorkBenchTypeItemVO>>() {
            @Override
            public void processData(List<WorkBenchTypeItemVO> workbenchDetailVoList) {
                getView().onGetData(workbenchDetailVoList);
            }

            @Override
            public void processError(Throwable e) {
                super.processError(e);
                ErrorCodeUtil.handleRemindCode(e, (code, msg) -> getView().showError(msg));
            }
        });
    }

    /**
     * The new start is reported to the view before the load begins, so it is recorded even if the
     * load fails, and a later refresh reloads from it through getHisData.
     */
    public void getPreviousMonth() {
        long[] times = WbUtils.getMeetHistoryTime(startTime);
        getView().setPreMonthStartTime(times[0]);
        getData(times[0], times[1]);
    }
}
