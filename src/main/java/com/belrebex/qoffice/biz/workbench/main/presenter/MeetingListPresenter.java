/*
 * Loads meetings from the workbench manager as a map keyed by day and turns it into a flat list of
 * WorkBenchDayVO rows for MeetingListView. The public loadMeetList fills in a default range when
 * either bound is zero, then subscribes to the private pipeline. That pipeline filters each day's
 * meetings by ownership, drops days left empty and wraps the rest between marker items. Results go
 * to showList, and errors reach showError only when the caller asks for them.
 */
package com.belrebex.qoffice.biz.workbench.main.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchManager;
import com.belrebex.qoffice.biz.workbench.data.impl.WorkbenchManageImp;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MeetingListPresenter extends BaseRxPresenter<MeetingListView> {

    private WorkbenchManager mManager = new WorkbenchManageImp();

    /**
     * Rows come out in the TreeMap's ascending key order. The first item is always one built with
     * code 2. A non-empty map then gets one row per day that still has meetings, plus a code-3
     * item when appendFooter is set. An empty map gets a code-0 item instead.
     */
    private Observable<List<WorkBenchDayVO>> loadMeetList(final long startTime, final long endTime,
                                                         final boolean appendFooter, final int filterType) {
        return mManager.loadMeetList(startTime, endTime)
                .map(new Function<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, List<WorkBenchDayVO>>() {

                    @Override
                    public List<WorkBenchDayVO> apply(@NonNull TreeMap<Long, ArrayList<WorkbenchDetailVo>> datas)
                            throws Exception {
                        List<WorkBenchDayVO> list = new ArrayList<>();
                        list.add(new WorkBenchDayVO(2));

                        if (CollectionsUtil.isNotEmpty(datas)) {
                            Set<Map.Entry<Long, ArrayList<WorkbenchDetailVo>>> set = datas.entrySet();
                            for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : set) {
                                // filterType 0 skips filtering. Any value other than 1 or 2 also
                                // removes nothing, because neither condition can match. Removal
                                // goes through the iterator, so the lists inside the manager's map
                                // are changed in place.
                                if (filterType != 0) {
                                    Iterator<WorkbenchDetailVo> iterator = entry.getValue().iterator();
                                    while (iterator.hasNext()) {
                                        WorkbenchDetailVo vo = iterator.next();
                                        boolean belongMe = vo.belongMe();
                                        // filter 1 keeps only own meetings, filter 2 only the others
                                        if ((belongMe && filterType == 2) ||
                                                (!belongMe && filterType == 1)) {
                                            iterator.remove();
                                        }
                                    }
                                }

                                // Days emptied by the filter are skipped. If every day empties,
                                // the result holds only the code-2 item and, with appendFooter,
                                // the code-3 one, but no code-0 item.
                                if (CollectionsUtil.isNotEmpty(entry.getValue())) {
                                    list.add(new WorkBenchDayVO(entry.getKey(), entry.getValue()));
                                }
                            }
                            if (appendFooter) {
                                list.add(new WorkBenchDayVO(3));
                            }
                        } else {
                            list.add(new WorkBenchDayVO(0));
                        }

                        return list;
                    }
                });

    }

    /**
     * A zero startTime or endTime replaces both bounds with the range from the calendar
     * TimeUtils.getTodayCalendar returns to 183 days later, e.g. 1 January to 3 July in a non-leap
     * year. Only in that case is flag set, and it reaches the pipeline as appendFooter.
     */
    public void loadMeetList(long startTime, long endTime, int filterType, final boolean showError) {
        boolean flag = false;
        if (startTime == 0 || endTime == 0) {
            flag = true;
            Calendar c = TimeUtils.getTodayCalendar();
            startTime = c.getTimeInMillis();
            c.add(Calendar.DAY_OF_YEAR, 183);
            endTime = c.getTimeInMillis();
        }
        subscribe(loadMeetList(startTime, endTime, flag, filterType), new Callback<List<WorkBenchDayVO>>() {
            @Override
            public void processData(List<WorkBenchDayVO> data) {
                getView().showList(data);
            }

            @Override
            public void processError(final Throwable e) {
                // With showError false, a failure is dropped without telling the view.
                if (showError) {
                    ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
                }
            }

        }, false);
    }

}
