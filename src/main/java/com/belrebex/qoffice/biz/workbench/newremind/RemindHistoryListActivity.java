/*
 * Shows the reminder history as rows, loading one time range at start and an earlier range each
 * time the adapter's listener fires. The presenter delivers rows through onGetData, which appends
 * them to mList, the list given to the adapter. setPreMonthStartTime records how far back loading
 * has gone, so a later reload can fetch the whole span in one request. EventBus registration in
 * onCreate is undone in onDestroy.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.main.adapter.RemindListAdapter;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RemindHistoryListActivity extends SwipeBackActivity<RemindHistoryPresenter> implements RemindHistoryView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RemindListAdapter adapter;
    private List<WorkBenchDayVO> mList = new ArrayList<>();
    /**
     * -1 means no earlier range was requested; otherwise it holds the start of the earliest one.
     */
    private long preStartTime = -1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RemindHistoryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_remind_history;
    }

    @Override
    public RemindHistoryPresenter createPresenter() {
        return new RemindHistoryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The listener asks the presenter for the range before the last one getData loaded.
        adapter = new RemindListAdapter(this, mList, v -> getPresenter().getPreviousMonth(), 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        initBack();
        // The first page is the range WbUtils derives from the account's current time, with
        // element 0 as start and element 1 as end.
        long[] meetHistoryTime = WbUtils.getMeetHistoryTime(AccountManager.getInstance().getNowTime());
        getPresenter().getData(meetHistoryTime[0], meetHistoryTime[1]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetData(List<WorkBenchDayVO> meetVOList) {
        // Each list the presenter delivers ends with a type-4 row, so the old trailing one is
        // dropped first: [A, B, type-4] plus [C, type-4] gives [A, B, C, type-4], not a type-4 row
        // mid-list.
        if (CollectionsUtil.isNotEmpty(mList)) {
            WorkBenchDayVO workBenchDayVO = mList.get(mList.size() - 1);
            if (workBenchDayVO.getType() == 4) {
                mList.remove(workBenchDayVO);
            }
        }
        if (CollectionsUtil.isNotEmpty(meetVOList)) {
            mList.addAll(meetVOList);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setPreMonthStartTime(long preStartTime) {
        this.preStartTime = preStartTime;
    }


    /**
     * EventBus calls this on the main thread for each EventWorkbenchRead and passes its id to the
     * adapter.
     */
    public void onEventMainThread(EventWorkbenchRead e) {
        adapter.updateReadStatus(e.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list is cleared before reloading so onGetData doesn't append to stale rows.
        if (resultCode == RESULT_OK && requestCode == 10021) {
            mList.clear();
            adapter.notifyDataSetChanged();
            long[] meetHistoryTime = WbUtils.getMeetHistoryTime(AccountManager.getInstance().getNowTime());
            // After earlier ranges were loaded, one getHisData call spans from the earliest start
            // to the current range's end; otherwise only the first range is fetched again.
            if (preStartTime != -1) {
                getPresenter().getHisData(preStartTime, meetHistoryTime[1]);
            } else {
                getPresenter().getData(meetHistoryTime[0], meetHistoryTime[1]);
            }
        }
    }
}
