/*
 * Builds the travel list for the 90 days from today. The manager returns details keyed by day, and
 * the private pipeline keeps only entries that WbUtils.isTravel accepts and that belong to that
 * day. The public loadTravelList subscribes and passes the WorkBenchTypeItemVO rows to
 * TravelListView. The list is always framed by marker items built from numeric codes.
 */
package com.belrebex.qoffice.biz.workbench.main.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchManager;
import com.belrebex.qoffice.biz.workbench.data.impl.WorkbenchManageImp;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TravelListPresenter extends BaseRxPresenter<TravelListView> {


    private WorkbenchManager mManager = new WorkbenchManageImp();

    /**
     * Starts with a code-5 item. It ends with a code-0 item when no detail was kept, otherwise
     * with code-4 then code-6 items. isEmpty tracks kept details, not map size, so a non-empty map
     * whose details all fail the checks still gets the code-0 item.
     */
    private Observable<List<WorkBenchTypeItemVO>> loadTravelList(final long startTime, final long endTime) {
        return mManager.loadTravelList(startTime, endTime)
                .map(new Function<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, List<WorkBenchTypeItemVO>>() {
                    @Override
                    public List<WorkBenchTypeItemVO> apply(
                            @NonNull
                                    TreeMap<Long, ArrayList<WorkbenchDetailVo>> longArrayListTreeMap)
                            throws Exception {
                        List<WorkBenchTypeItemVO> volist = new ArrayList<>();
                        volist.add(new WorkBenchTypeItemVO(5));

                        boolean isEmpty = true;
                        if (CollectionsUtil.isNotEmpty(longArrayListTreeMap)) {
                            Set<Map.Entry<Long, ArrayList<WorkbenchDetailVo>>> set = longArrayListTreeMap.entrySet();
                            for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : set) {
                                Long date = entry.getKey();
                                ArrayList<WorkbenchDetailVo> details = entry.getValue();
                                if (CollectionsUtil.isNotEmpty(details)) {
                                    for (WorkbenchDetailVo vo : details) {
                                        boolean isTravel = WbUtils.isTravel(vo);
                                        if (!isTravel) {
                                            continue;
                                        }
                                        // A detail counts for a day in two ways: the day is the
                                        // same day as AccountManager's current time and
                                        // getFromSource() is 7, or its event start falls on that
                                        // day. The else-if adds a detail matching both only once
                                        // for that day. It can still be added twice if the map
                                        // lists it under today and under its start day.
                                        if (TimeUtils.isInSameDay(AccountManager.getInstance().getNowTime(), date)
                                                && vo.getFromSource() == 7) {
                                            isEmpty = false;
                                            volist.add(new WorkBenchTypeItemVO(vo));
                                        } else if (TimeUtils.isInSameDay(vo.getEventStartTime(), date)) {
                                            isEmpty = false;
                                            volist.add(new WorkBenchTypeItemVO(vo));
                                        }
                                    }
                                }
                            }
                        }
                        if (isEmpty) {
                            volist.add(new WorkBenchTypeItemVO(0));
                        } else {
                            volist.add(new WorkBenchTypeItemVO(4));
                            volist.add(new WorkBenchTypeItemVO(6));
                        }
                        return volist;
                    }
                });
    }

    public void loadTravelList(final boolean showError) {

        // The range runs from the calendar TimeUtils.getTodayCalendar returns to 90 days later,
        // e.g. 1 January to 1 April in a non-leap year.
        Calendar c = TimeUtils.getTodayCalendar();
        long startTime = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_YEAR, 90);
        long endTime = c.getTimeInMillis();

        subscribe(loadTravelList(startTime, endTime), new Callback<List<WorkBenchTypeItemVO>>() {
            @Override
            public void processData(List<WorkBenchTypeItemVO> data) {
                getView().showList(data);
            }

            @Override
            public void processError(final Throwable e) {
                // With showError false, failures never reach the view.
                if (showError) {
                    ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
                }
            }

        }, false);
    }


}
