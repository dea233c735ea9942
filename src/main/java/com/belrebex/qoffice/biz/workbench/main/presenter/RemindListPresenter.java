/*
 * Loads reminders for the 183 days from today and flattens the manager's map, keyed by day, into
 * WorkBenchDayVO rows for RemindListView. The public loadRemindList fixes the range and
 * subscribes. The private pipeline wraps the rows without filtering them, and results or errors go
 * back to the view.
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class RemindListPresenter extends BaseRxPresenter<RemindListView> {

    private WorkbenchManager mManager = new WorkbenchManageImp();



    /**
     * Every map entry becomes a row, even one whose list is empty, and the code-3 item is added
     * whenever the map is not empty. Rows follow the TreeMap's ascending keys after a leading
     * code-2 item. An empty map yields only the code-2 and code-0 items.
     */
    private Observable<List<WorkBenchDayVO>> loadRemindList(final long startTime, final long endTime) {
        return mManager.loadRemindList(startTime, endTime)
                .map(new Function<TreeMap<Long,ArrayList<WorkbenchDetailVo>>, List<WorkBenchDayVO>>() {

                    @Override
                    public List<WorkBenchDayVO> apply(@NonNull TreeMap<Long, ArrayList<WorkbenchDetailVo>> datas)
                            throws Exception {
                        List<WorkBenchDayVO> list = new ArrayList<>();
                        list.add(new WorkBenchDayVO(2));
                        if (CollectionsUtil.isNotEmpty(datas)) {
                            Set<Map.Entry<Long, ArrayList<WorkbenchDetailVo>>> set = datas.entrySet();
                            for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : set) {
                                list.add(new WorkBenchDayVO(entry.getKey(), entry.getValue()));
                            }
                            list.add(new WorkBenchDayVO(3));
                        } else {
                            list.add(new WorkBenchDayVO(0));
                        }
                        return list;
                    }
                });
    }

    /**
     * The range runs from the calendar TimeUtils.getTodayCalendar returns to 183 days later, e.g.
     * 1 January to 3 July in a non-leap year.
     */
    public void loadRemindList(final boolean showError) {

        Calendar c = TimeUtils.getTodayCalendar();
        long startTime = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_YEAR, 183);
        long endTime = c.getTimeInMillis();

        subscribe(loadRemindList(startTime, endTime), new Callback<List<WorkBenchDayVO>>() {
            @Override
            public void processData(List<WorkBenchDayVO> data) {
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
