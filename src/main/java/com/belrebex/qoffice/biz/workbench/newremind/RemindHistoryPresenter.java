/*
 * Turns WorkbenchManager's map of times to reminder details into row lists for the history screen.
 * getData loads one range and records its start in mStartTime on success, and getPreviousMonth
 * steps back from that start. getHisData reloads a longer span and gives type-5 rows to months
 * without reminders. Both lists end with a type-4 row.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchManager;
import com.belrebex.qoffice.biz.workbench.data.impl.WorkbenchManageImp;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class RemindHistoryPresenter extends BaseRxPresenter<RemindHistoryView> {

    private WorkbenchManager mManager;
    /**
     * Start of the last range getData delivered; 0 until the first success.
     */
    long mStartTime;

    public RemindHistoryPresenter() {
        mManager = new WorkbenchManageImp();
    }

    public void getData(long startTime, long endTime) {
        getView().showLoading();
        mSubscription.add(mManager.loadRemindList(startTime, endTime)
                .map(remindMap -> {

                    List<WorkBenchDayVO> list = new ArrayList<>();
                    if (CollectionsUtil.isNotEmpty(remindMap)) {
                        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : remindMap.entrySet()) {
                            // Inserting at the front reverses the map's iteration order.
                            list.add(0, new WorkBenchDayVO(entry.getKey(), entry.getValue()));
                        }
                    } else {
                        // A range with no reminders is represented by one type-5 row carrying
                        // startTime.
                        list.add(new WorkBenchDayVO(5, startTime));
                    }
                    list.add(new WorkBenchDayVO(4));
                    return list;
                })
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<WorkBenchDayVO>>() {

                    @Override
                    public void onNext(List<WorkBenchDayVO> workBenchDayVOList) {
                        // Set only on success, so after a failed load getPreviousMonth still steps
                        // from the previous start.
                        mStartTime = startTime;
                        getView().onGetData(workBenchDayVOList);
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideLoading runs whether or not handleRemindCode calls back.
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> getView().showError(msg));
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void getHisData(long startTime, long endTime) {
        getView().showLoading();
        mSubscription.add(mManager.loadRemindList(startTime, endTime)
                .map(teamRemindVoMap -> {
                    List<WorkBenchDayVO> list = new ArrayList<>();
                    List<Long> monthMilList = new ArrayList<>();
                    // monthMilList holds startTime and each monthly step after it that is below
                    // endTimeMonth, so startTime at January's start and endTime in April gives
                    // [Jan, Feb, Mar]. If startTime is not below endTimeMonth, the list is empty.
                    long endTimeMonth = TimeUtils.getMonthOfMilliseconds(endTime);
                    Calendar calendar = TimeUtils.getCalByDefTZ();
                    calendar.setTimeInMillis(startTime);
                    while (calendar.getTimeInMillis() < endTimeMonth) {
                        monthMilList.add(calendar.getTimeInMillis());
                        calendar.add(Calendar.MONTH, 1);
                    }

                    if (CollectionsUtil.isNotEmpty(teamRemindVoMap)) {
                        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : teamRemindVoMap.entrySet()) {
                            // Months before the entry's month become type-5 rows and are removed,
                            // then its own month is removed, so no month gets two rows. An entry
                            // in a consumed month or in endTime's month finds -1 and adds only its
                            // own row.
                            int index = monthMilList.indexOf(TimeUtils.getMonthOfMilliseconds(entry.getKey()));

                            if (index != -1) {
                                if (index == 0) {
                                    monthMilList.remove(0);
                                } else {
                                    for (int i = 0; i < index; i++) {
                                        list.add(0, new WorkBenchDayVO(5, monthMilList.get(0)));
                                        monthMilList.remove(0);
                                    }
                                    monthMilList.remove(0);
                                }
                            }

                            // With entries in February then April: February gives [Feb, Jan5],
                            // April is not found and gives [Apr, Feb, Jan5], and Mar stays in
                            // monthMilList.
                            list.add(0, new WorkBenchDayVO(entry.getKey(), entry.getValue()));
                        }
                        // Months after the last entry that are still in monthMilList get their empty
                        // rows too, below the rows of endTime's month, which monthMilList leaves out.
                        int at = 0;
                        // If the April row's time is at or past endTimeMonth, at becomes 1 and the
                        // list becomes [Apr, Mar5, Feb, Jan5]. Leftover months share one index, so
                        // later months end up first.
                        while (at < list.size() && list.get(at).getTime() >= endTimeMonth) {
                            at++;
                        }
                        for (Long monthMil : monthMilList) {
                            list.add(at, new WorkBenchDayVO(5, monthMil));
                        }
                    } else {
                        // With no reminders, [Jan, Feb, Mar] yields type-5 rows [Mar, Feb, Jan].
                        for (Long monthMil : monthMilList) {
                            list.add(0, new WorkBenchDayVO(5, monthMil));
                        }
                    }

                    list.add(new WorkBenchDayVO(4));
                    return list;
                })
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<WorkBenchDayVO>>() {

                    @Override
                    public void onNext(List<WorkBenchDayVO> workBenchDayVOList) {
                        // mStartTime is left unchanged here, so getPreviousMonth still steps from
                        // the last getData start.
                        getView().hideLoading();
                        getView().onGetData(workBenchDayVOList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) ->{
                            getView().hideLoading();
                            getView().showError(msg);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void getPreviousMonth() {
        // The derived range's start goes to the view before loading so the activity can later
        // reload from it.
        long[] meetHistoryTime = WbUtils.getMeetHistoryTime(mStartTime);
        getView().setPreMonthStartTime(meetHistoryTime[0]);
        getData(meetHistoryTime[0], meetHistoryTime[1]);
    }

}
