/*
 * Shows the hardware entries from the visitor configuration in a list and opens
 * HardwareAccessActivity to add one. The data is fetched again on every onResume, so the list is
 * rebuilt after returning from the add screen. Each successful load builds a new EquInfoAdapter
 * from visitConf.getEquinfoList(). A failed load closes the progress dialog and shows the message
 * that ErrorCodeUtil.handleVisitor returns as a toast.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.qoffice.biz.visitor.ui.adapter.EquInfoAdapter;
import com.belrebex.uban.R;

public class HardwareListActivity extends SwipeBackActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HardwareListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private EquInfoAdapter mInfoAdapter;

    private VisitorManager mManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBack comes from the base activity. The layout itself is supplied through
        // provideLayout below.
        initBack();

        mManager = new VisitorManager();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate means that every return to this screen, including
        // from the add flow, fetches the configuration again.
        loadData();
    }

    private void loadData() {
        showProgressDialog();

        // The subscription is added to the base class's mCompositeSubscription instead of being
        // kept in a field here.
        mCompositeSubscription.add(mManager.getVisitConf().compose(TransformUtils.schedule())
                .subscribe(visitConf -> {
                    hideProgressDialog();

                    // Each load makes a new adapter and a new layout manager instead of updating
                    // the old ones, so the list is rebuilt in full from the latest configuration.
                    mInfoAdapter = new EquInfoAdapter(this, visitConf.getEquinfoList());
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    mRecyclerView.setAdapter(mInfoAdapter);
                }, e -> {
                    hideProgressDialog();

                    ErrorCodeUtil.handleVisitor(e, (code, msg) -> ToastUtil.show(this, msg));
                }));
    }

    @OnClick(R.id.tv_add)
    void add(View view) {
        // Only opens the add screen. The new entry appears when onResume reloads after the user
        // comes back.
        HardwareAccessActivity.startActivity(this, 2);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_hardware_list;
    }
}
