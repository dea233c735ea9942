/*
 * Loads schedule reminders as ready-made ScheduleListVo rows from the workbench manager and hands
 * them to NoticeListView in three ways. These are a full range from the first of the current month
 * to 183 days ahead, one month's slice, or a range reaching back to a chosen start time. For the
 * last, the presenter adds one type-4 month item per earlier month. When the fetched rows already
 * reach before the current month, it regroups those earlier rows under their months instead. Only
 * the full load lets the caller suppress error messages.
 */
package com.belrebex.qoffice.biz.workbench.main.presenter;

import android.support.v4.util.Pair;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchManager;
import com.belrebex.qoffice.biz.workbench.data.impl.WorkbenchManageImp;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NoticeListPresenter extends BaseRxPresenter<NoticeListView> {

    private WorkbenchManager mManager = new WorkbenchManageImp();


    /**
     * 全量请求
     *
     * @param showError
     */
    public void loadNoticeList(final boolean showError) {
        // Moving forward 183 days and back again returns to today's date before snapping to the
        // first of the month. If today is 15 March, endTime is 14 September and startTime is 1
        // March.
        Calendar c = TimeUtils.getTodayCalendar();
        c.add(Calendar.DAY_OF_YEAR, 183);
        long endTime = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_YEAR, -183);
        c.set(Calendar.DAY_OF_MONTH, 1);
        long startTime = c.getTimeInMillis();
        subscribe(mManager.loadNoticeList(startTime, endTime), new Callback<List<ScheduleListVo>>() {
            @Override
            public void processData(List<ScheduleListVo> data) {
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

    /**
     * 月份点击
     *
     * @param monthTime
     */
    public void loadNoticeByMonth(final long monthTime, long endTime) {
        // monthTime is handed back to showMonth so the view knows which month the rows belong to;
        // errors are always reported here.
        subscribe(mManager.loadNoticeList(monthTime, endTime), new Callback<List<ScheduleListVo>>() {
            @Override
            public void processData(List<ScheduleListVo> data) {
                getView().showMonth(data, monthTime);
            }

            @Override
            public void processError(final Throwable e) {
                ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
            }
        }, false);

    }

    /**
     * 切换按时间开始
     */
    public void loadNoticeByStartTime(final long startTime) {

        // Same bounds as loadNoticeList: monthStartTime is the first of the current month and
        // endTime 183 days after today; only the fetch start differs.
        Calendar c = TimeUtils.getTodayCalendar();
        c.add(Calendar.DAY_OF_YEAR, 183);
        final long endTime = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_YEAR, -183);
        c.set(Calendar.DAY_OF_MONTH, 1);
        final long monthStartTime = c.getTimeInMillis();
        subscribe(mManager.loadNoticeList(startTime, endTime), new Callback<List<ScheduleListVo>>() {
            @Override
            public void processData(List<ScheduleListVo> data) {
                // Scans for the first type-1 row whose Pair time is before monthStartTime. index
                // then points at that row, or equals data.size() when none is found, and every row
                // before index is kept as fetched.
                int index = 0;
                boolean hasLoaded = false;
                //是否已经包含这个月之前的日程
                for (ScheduleListVo vo : data) {
                    if (vo.getType() == 1) {
                        Pair<String, Long> pair = (Pair<String, Long>) vo.getData();
                        long time = pair.second;
                        if (time < monthStartTime) {
                            hasLoaded = true;
                            break;
                        }
                    }
                    index++;
                }
                Calendar calendar = TimeUtils.getCalByDefTZ();
                List<ScheduleListVo> datas = new ArrayList<>();
                Map<Long, List<ScheduleListVo>> hasLoadExpireData = new LinkedHashMap<>();
                // Walks back a month at a time from the month before monthStartTime, as long as
                // that month's time is not before startTime. With monthStartTime 1 March and
                // startTime 10 December this yields February and January, since 1 December is
                // earlier than 10 December.
                calendar.setTimeInMillis(monthStartTime);
                calendar.add(Calendar.MONTH, -1);
                //为每个更早的月份构建占位项
                while (calendar.getTimeInMillis() >= startTime) {
                    ScheduleListVo month = new ScheduleListVo();
                    month.setType(4);
                    month.setData(calendar.getTimeInMillis());
                    // When earlier rows exist, each month gets its own list keyed by its time,
                    // holding the type-4 item for now. LinkedHashMap keeps them newest month
                    // first. Otherwise the items are collected to append at the end.
                    if (hasLoaded) {
                        List<ScheduleListVo> itemList = new ArrayList<>();
                        itemList.add(month);
                        hasLoadExpireData.put(calendar.getTimeInMillis(), itemList);
                    } else {
                        datas.add(month);
                    }
                    calendar.add(Calendar.MONTH, -1);
                }

                //把日程添加到对应的月份下
                if (hasLoaded) {
                    // newData is a view of data's first index rows. items must be fully read
                    // before newData grows, because adding through newData inserts into data and
                    // invalidates the items view.
                    List<ScheduleListVo> newData = data.subList(0, index);
                    List<ScheduleListVo> items = data.subList(index, data.size());
                    for (ScheduleListVo item : items) {
                        // Only type-1 and type-2 rows carry a time; rows of other types keep 0.
                        long time = 0;
                        if (item.getType() == 1) {
                            time = ((Pair<String, Long>) item.getData()).second;
                        } else if (item.getType() == 2) {
                            WorkbenchDetailVo detailVo = (WorkbenchDetailVo) item.getData();
                            time = detailVo.getRemindTime();
                        }
                        // A row is placed only if getMonthOfMilliseconds returns the same value as
                        // a month time put into the map; rows whose month has no list are dropped.
                        long monthTime = TimeUtils.getMonthOfMilliseconds(time);
                        List<ScheduleListVo> itemList = hasLoadExpireData.get(monthTime);
                        if (!CollectionsUtil.isEmpty(itemList)) {
                            // The placeholder is removed only before a month's first real row,
                            // after which the list starts with that row. Months that receive no
                            // rows keep their type-4 item.
                            if (itemList.get(0).getType() == 4) {
                                itemList.remove(0);
                            }
                            itemList.add(item);
                        }
                    }

                    // Groups are appended newest month first, after the rows kept from before
                    // index.
                    Set<Map.Entry<Long, List<ScheduleListVo>>> set = hasLoadExpireData.entrySet();
                    for (Map.Entry<Long, List<ScheduleListVo>> entry : set) {
                        newData.addAll(entry.getValue());
                    }
                    getView().showListByStart(newData);
                } else {
                    // With nothing earlier already fetched, the type-4 month items go after all
                    // fetched rows, newest month first.
                    data.addAll(datas);
                    getView().showListByStart(data);
                }

            }

            @Override
            public void processError(final Throwable e) {
                // Errors are always shown here, with no showError switch.
                ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
            }
        });
    }
}
