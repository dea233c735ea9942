/*
 * Lists work lines fetched for the signed-in user's id and another user's id, with
 * pull-to-refresh. startActivity puts the other id in the "otherUid" extra. onCreate reads it and
 * asks WorkLineListPresenter for the list. The first load and every swipe refresh end in
 * showWorkLineList or showWorkLineError. After a load, the activity's lines field and the adapter
 * hold the same list, so a tapped position picks the entry that row shows, and that entry's id
 * opens the second-level org structure screen.
 */
package com.belrebex.qoffice.biz.workline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.WorkBarOrgStructSecondActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workline.adapter.WorkLineAdapter;
import com.belrebex.qoffice.biz.workline.presenter.WorkLineListPresenter;
import com.belrebex.qoffice.biz.workline.presenter.WorkLineListView;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class WorkLineListActivity extends SwipeBackActivity<WorkLineListPresenter> implements WorkLineListView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    private String userId;
    private long otherUid;
    /**
     * Stays null until a result arrives with its Boolean set to true. The adapter counts a null
     * list as zero rows.
     */
    private ArrayList<BaasOrgLineRspDto> lines;
    private WorkLineAdapter adapter;

    public static void startActivity(Context context, long otherUid) {
        Intent intent = new Intent(context, WorkLineListActivity.class);
        intent.putExtra("otherUid", otherUid);
        context.startActivity(intent);
    }

    @Override
    public WorkLineListPresenter createPresenter() {
        return new WorkLineListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = AccountManager.getInstance().getUserId();
        // Falls back to 0 when the extra is missing. The id is sent as a decimal string, so 42
        // becomes "42".
        otherUid = getIntent().getLongExtra("otherUid", 0L);
        mPresenter.getWorkLineList(userId, String.valueOf(otherUid));

        initView();
    }


    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkLineAdapter(lines);
        rv.setAdapter(adapter);
        // Maps the tapped adapter position back to the same index in lines and passes that entry's
        // id on.
        adapter.setOnItemClickListener(positon -> {
            WorkBarOrgStructSecondActivity.startActivity(this, lines.get(positon).getId());
        });

        srl.setOnRefreshListener(() -> {
            srl.setRefreshing(true);
                refresh();
        });
    }

    /**
     * Repeats the onCreate request with the same two ids. Whichever view callback answers clears
     * the spinner.
     */
    private void refresh() {
        mPresenter.getWorkLineList(userId, String.valueOf(otherUid));
    }

    @Override
    public void showWorkLineList(Pair<ArrayList<BaasOrgLineRspDto>, Boolean> pair) {
        // Stops the spinner before the flag check, so it also clears when the current rows are
        // kept.
        srl.setRefreshing(false);
        // Only a true flag replaces the shown list. With false, the earlier rows stay on screen.
        if (pair.second) {
            lines = pair.first;

            adapter.replaceData(lines);
        }
    }

    @Override
    public void showWorkLineError(Throwable error) {
        // The error is not shown to the user. Only the refresh indicator stops, and the current
        // rows remain.
        srl.setRefreshing(false);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_work_line_list;
    }
}
