/*
 * Loads meetings for a time range from WorkbenchManageImp and turns the map of day key to meeting
 * list into the flat list the history view shows, ending with an item built from 4. getData
 * reverses the map order and remembers the range start in startTime; getPreviousMonth computes a
 * new range from that start and calls getData again. getHisData also walks the range month by
 * month so that empty months before or between meeting days get an item built from 5. All
 * subscriptions go into one CompositeDisposable disposed in onDestroy.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchManager;
import com.belrebex.qoffice.biz.workbench.data.impl.WorkbenchManageImp;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchVO;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class MeetHistoryListPresenter implements MeetHistoryListContract.Presenter {
    private WorkbenchManager mManager;
    MeetHistoryListContract.View mView;
    /**
     * Start of the range last loaded by getData; it stays 0 until a load succeeds and is the
     * anchor getPreviousMonth works from.
     */
    long startTime;
    private CompositeDisposable mSubscription;

    public MeetHistoryListPresenter(MeetHistoryListContract.View view) {
        this.mView = view;
        mManager = new WorkbenchManageImp();
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
    }

    @Override
    public void getData(long beginTime, long endTime) {
        mView.showLoading();
        mSubscription.add(mManager.loadMeetList(beginTime, endTime)
                .map(ts -> {
                    List<WorkBenchDayVO> days = new ArrayList<>();
                    if (CollectionsUtil.isNotEmpty(ts)) {
                        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> tsEntry : ts.entrySet()) {
                            // Each entry is inserted at the front, so the list holds the map's
                            // days in reverse iteration order.
                            days.add(0, new WorkBenchDayVO(tsEntry.getKey(), tsEntry.getValue()));
                        }
                    } else {
                        // With no meetings in the range, a single item built from 5 and beginTime
                        // is added instead of day items.
                        days.add(new WorkBenchDayVO(5, beginTime));
                    }
                    // The item built from 4 is always last, after the day items or the empty-range
                    // item.
                    days.add(new WorkBenchDayVO(4));
                    return days;
                })
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<WorkBenchDayVO>>() {
                    @Override
                    public void onNext(List<WorkBenchDayVO> workBenchDayVOs) {
                        mView.hideLoading();
                        // startTime is updated only on success, so a failed load leaves
                        // getPreviousMonth working from the earlier range.
                        startTime = beginTime;
                        mView.onGetData(workBenchDayVOs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            mView.hideLoading();
                            mView.showError(msg);
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void getHisData(long beginTime, long endTime) {
        mView.showLoading();
        mSubscription.add(mManager.loadMeetList(beginTime, endTime)
                .map(tsMap -> {
                    List<WorkBenchDayVO> hisMeetVos = new ArrayList<>();
                    List<Long> monthList = new ArrayList<>();
                    // Lists beginTime and each following month while it stays below the month
                    // value of endTime; e.g. if otime lies two months after beginTime, monthList
                    // holds beginTime and beginTime plus one month.
                    long otime = TimeUtils.getMonthOfMilliseconds(endTime);
                    Calendar calendar = TimeUtils.getCalByDefTZ();
                    calendar.setTimeInMillis(beginTime);
                    while (calendar.getTimeInMillis() < otime) {
                        monthList.add(calendar.getTimeInMillis());
                        calendar.add(Calendar.MONTH, 1);
                    }

                    if (CollectionsUtil.isNotEmpty(tsMap)) {
                        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> map : tsMap.entrySet()) {
                            // Finds this day's month among the pending months: every earlier
                            // pending month gets an empty-month item built from 5 and is dropped,
                            // then the day's own month is dropped. E.g. with pending months A, B,
                            // C and a day in B, A gets an item and C stays pending; later days of
                            // B find no index and only add their day item.
                            int left = monthList.indexOf(TimeUtils.getMonthOfMilliseconds(map.getKey()));
                            if (left != -1) {
                                for (int i = 0; i < left; i++) {
                                    hisMeetVos.add(0, new WorkBenchDayVO(5, monthList.get(0)));
                                    monthList.remove(0);
                                }
                                monthList.remove(0);
                            }
                            hisMeetVos.add(0, new WorkBenchDayVO(map.getKey(), map.getValue()));
                        }
                    } else {
                        // With no data, each month gets an item built from 5, inserted at the
                        // front so the latest month comes first.
                        for (Long time : monthList) {
                            hisMeetVos.add(0, new WorkBenchDayVO(5, time));
                        }
                    }
                    hisMeetVos.add(new WorkBenchDayVO(4));
                    return hisMeetVos;
                })
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<WorkBenchDayVO>>() {
                    @Override
                    public void onNext(List<WorkBenchDayVO> workBenchDayVOs) {
                        mView.hideLoading();
                        mView.onGetData(workBenchDayVOs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            mView.hideLoading();
                            mView.showError(msg);
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void getPreviousMonth() {
        // Takes a begin (index 0) and an end (index 1) computed by WbUtils from startTime, tells
        // the view the new start and reloads through getData, which moves startTime on success.
        long[] times = WbUtils.getMeetHistoryTime(startTime);
        mView.setPreMonthStartTime(times[0]);
        getData(times[0], times[1]);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Disposes pending loads and drops the view so late results are not delivered.
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }
}
