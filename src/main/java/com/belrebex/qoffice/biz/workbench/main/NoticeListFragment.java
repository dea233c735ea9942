/*
 * Shows a swipe-refreshable list of ScheduleListVo notices that can grow month by month.
 * onCreateView sets up NoticeListAdapter, registers this fragment as its ScheduleLoadMore listener
 * and asks NoticeListPresenter for the first list. onLoad requests one more range, which comes
 * back through showMonth and is appended. startTime is state shared between these paths: showMonth
 * records the latest loaded month and showList clears it, so an EventUpdateSchedule aimed at
 * target 2 reloads either from that month or the plain list.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.qoffice.biz.workbench.main.adapter.NoticeListAdapter;
import com.belrebex.qoffice.biz.workbench.main.presenter.NoticeListPresenter;
import com.belrebex.qoffice.biz.workbench.main.presenter.NoticeListView;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NoticeListFragment extends BaseFragment<NoticeListPresenter>
        implements NoticeListView, ScheduleLoadMore, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_notice_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout mRefreshLayout;
    private NoticeListAdapter mListAdapter;
    /**
     * -1 means no extra month has been appended since the last full list; otherwise it holds the
     * time passed to the latest showMonth.
     */
    private long startTime = -1;

    public static NoticeListFragment newInstance() {
        return new NoticeListFragment();
    }

    @Override
    public NoticeListPresenter createPresenter() {
        return new NoticeListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events only reach this fragment
        // while its view exists.
        EventBus.getDefault().register(this);
        mListAdapter = new NoticeListAdapter(getActivity(), new ArrayList<ScheduleListVo>());
        mListAdapter.setLoadListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mListAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(com.belrebex.hwm.R.color.c_brand, com.belrebex.hwm.R.color.c_brand1);
        // The initial load passes false; pull-to-refresh and a successful result for request 10006
        // pass true.
        getPresenter().loadNoticeList(false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_notice_list;
    }

    @Override
    public void showList(List<ScheduleListVo> list) {
        // A full list replaces any appended months, so the month marker is reset to -1.
        startTime = -1;
        hideRefreshLayout();
        mListAdapter.update(list);
    }

    @Override
    public void showListByStart(List<ScheduleListVo> list) {
        hideRefreshLayout();
        mListAdapter.update(list);
    }

    @Override
    public void showMonth(List<ScheduleListVo> list, long time) {
        // Recorded before appending, even when the month brings no entries.
        startTime = time;
        if (CollectionsUtil.isEmpty(list)) {
            // placeholder item for a month without entries
            ScheduleListVo schedulerMonthVo = new ScheduleListVo();
            schedulerMonthVo.setType(4);
            schedulerMonthVo.setData(time);
            mListAdapter.append(schedulerMonthVo);
        } else {
            // Non-empty results are appended as received, with no placeholder.
            mListAdapter.append(list);
        }
    }

    @Override
    public void onLoad(long startTime, long endTime) {
        // Forwards the requested range to the presenter and records a click event through
        // DataClick.
        getPresenter().loadNoticeByMonth(startTime, endTime);
        DataClick.onEvent(EventConstant.schedule_inform_last_month_data_click);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request code 10006 triggers a reload; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10006) {
            getPresenter().loadNoticeList(true);
        }
    }

    public void onEventMainThread(EventUpdateSchedule event) {
        if (event.isTarget(2)) {
            // Example: after showMonth(list, t) startTime is t, so the event calls
            // loadNoticeByStartTime(t); after showList it is -1 and the plain list is reloaded
            // with false.
            if (startTime != -1) {
                getPresenter().loadNoticeByStartTime(startTime);
            } else {
                getPresenter().loadNoticeList(false);
            }
        }

    }

    @Override
    public void onRefresh() {
        getPresenter().loadNoticeList(true);
    }

    private void hideRefreshLayout() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        hideRefreshLayout();
    }

    public void onEventMainThread(EventWorkbenchRead event) {
        mListAdapter.updateReadStatus(event.getId());
    }

}
