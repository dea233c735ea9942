/*
 * Shows a swipe-refreshable list of WorkBenchDayVO entries for one time range and one type filter,
 * both read from the fragment arguments in onCreate. onCreateView builds the adapter over the
 * shared mList, registers with EventBus and asks MeetingListPresenter for the first load. The
 * presenter answers through showList or showError, and both stop the refresh spinner.
 * Pull-to-refresh and an EventUpdateSchedule aimed at target 3 repeat the same load, and an
 * EventWorkbenchRead marks one entry read in the adapter.
 */
package com.belrebex.qoffice.biz.workbench.main;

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
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.qoffice.biz.workbench.main.adapter.MeetingListAdapter;
import com.belrebex.qoffice.biz.workbench.main.presenter.MeetingListPresenter;
import com.belrebex.qoffice.biz.workbench.main.presenter.MeetingListView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MeetingListFragment extends BaseFragment<MeetingListPresenter>
        implements MeetingListView, SwipeRefreshLayout.OnRefreshListener {

    public static final int TYPE_ALL = 0; // 全部
    public static final int TYPE_FROM_ME = 1; // 发出
    public static final int TYPE_FROM_OTHER = 2; // 收到

    @BindView(com.belrebex.hwm.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_meeting)
    SwipeRefreshLayout mRefreshLayout;
    private MeetingListAdapter adapter;
    /**
     * Backing list handed to the adapter; showList clears and refills this same instance and then
     * notifies, so the adapter is never given a different list.
     */
    private List<WorkBenchDayVO> mList = new ArrayList<>();
    private int mType = TYPE_ALL;
    private long startTime;
    private long endTime;

    /**
     * No values are put in the bundle, so onCreate reads the Bundle defaults: type 0 (TYPE_ALL)
     * and a start and end time of 0.
     */
    public static MeetingListFragment newInstance() {
        MeetingListFragment fragment = new MeetingListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MeetingListFragment newInstance(long startTime, long endTime, int type) {
        MeetingListFragment fragment = new MeetingListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MeetingListPresenter createPresenter() {
        return new MeetingListPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on getArguments() being non-null, which both factory methods ensure by always
        // setting a bundle.
        mType = getArguments().getInt("type");
        startTime = getArguments().getLong("startTime");
        endTime = getArguments().getLong("endTime");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registration here is paired with unregister in onDestroyView, so the event handlers run
        // only while the view and adapter exist.
        EventBus.getDefault().register(this);
        adapter = new MeetingListAdapter(getActivity(), mList, null, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(com.belrebex.hwm.R.color.c_brand, com.belrebex.hwm.R.color.c_brand1);

        // The first load passes false for the last flag; only onRefresh passes true.
        getPresenter().loadMeetList(startTime, endTime,mType,false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showList(List<WorkBenchDayVO> list) {
        // Stops the spinner first, then replaces the contents of mList in place; list must not be
        // null, since addAll would throw.
        hideRefreshLayout();
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        // When the last entry has type 0 the list jumps to it: with five entries whose last has
        // type 0, scrollToPosition(4) is called. An empty list skips the check.
        if (!CollectionsUtil.isEmpty(mList) && mList.get(mList.size() - 1).getType() == 0) {
            recyclerView.scrollToPosition(mList.size() - 1);
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_meeting_list;
    }



    @Override
    public void onRefresh() {
        getPresenter().loadMeetList(startTime, endTime, mType, true);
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

    public void onEventMainThread(EventUpdateSchedule event) {
        // Reloads with the same range and filter, passing false, only when the event is aimed at
        // target 3; other targets are ignored.
        if (event.isTarget(3)) {
            getPresenter().loadMeetList(startTime, endTime, mType, false);
        }
    }

    public void onEventMainThread(EventWorkbenchRead event) {
        adapter.updateReadStatus(event.getId());
    }

}
