/*
 * Shows a swipe-refreshable list of WorkBenchDayVO reminders, with no range or type filter.
 * onCreateView builds RemindListAdapter over the shared mList, registers with EventBus and asks
 * RemindListPresenter for the first load. Results arrive through showList and failures through
 * showError, and both stop the refresh spinner. Pull-to-refresh and an EventUpdateSchedule aimed
 * at target 5 reload the list, and an EventWorkbenchRead marks one entry read.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.os.Bundle;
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
import com.belrebex.qoffice.biz.workbench.main.adapter.RemindListAdapter;
import com.belrebex.qoffice.biz.workbench.main.presenter.RemindListPresenter;
import com.belrebex.qoffice.biz.workbench.main.presenter.RemindListView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RemindListFragment extends BaseFragment<RemindListPresenter>
        implements RemindListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(com.belrebex.hwm.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_remind)
    SwipeRefreshLayout mRefreshLayout;
    private RemindListAdapter adapter;
    /**
     * Passed to the adapter at creation; showList clears and refills this same instance rather
     * than replacing it.
     */
    private List<WorkBenchDayVO> mList = new ArrayList<>();

    public static RemindListFragment newInstance() {
        return new RemindListFragment();
    }

    @Override
    public RemindListPresenter createPresenter() {
        return new RemindListPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with unregister in onDestroyView, so the handlers run only while the view and
        // adapter exist.
        EventBus.getDefault().register(this);
        adapter = new RemindListAdapter(getActivity(), mList, null, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(com.belrebex.hwm.R.color.c_brand, com.belrebex.hwm.R.color.c_brand1);

        // The first load passes false; only onRefresh passes true.
        getPresenter().loadRemindList(false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showList(List<WorkBenchDayVO> list) {
        hideRefreshLayout();
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        // Jumps to the last entry only when its type is 0: with three entries, the last of type 0,
        // scrollToPosition(2) is called. An empty list is skipped.
        if (!CollectionsUtil.isEmpty(mList) && mList.get(mList.size() - 1).getType() == 0) {
            recyclerView.scrollToPosition(mList.size() - 1);
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_remind_list;
    }

    @Override
    public void onRefresh() {
        getPresenter().loadRemindList(true);
    }

    private void hideRefreshLayout() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public void onEventMainThread(EventUpdateSchedule event) {
        // Events for other targets are ignored; a match reloads with false, as the first load
        // does.
        if (event.isTarget(5)) {
            getPresenter().loadRemindList(false);
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        hideRefreshLayout();
    }
    public void onEventMainThread(EventWorkbenchRead event) {
        adapter.updateReadStatus(event.getId());
    }

}
