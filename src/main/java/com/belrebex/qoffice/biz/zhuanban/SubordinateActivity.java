/*
 * Loads and shows the two user lists returned for one orgId and uid. start puts both ids in the
 * intent and onCreate reads them back. onCreate then wires mData into a SubordinateAdapter and
 * makes one request. ZBUtils.buildTitleList flattens the result into title and user rows, and the
 * success callback refills mData in place and toggles the empty view.
 */
package com.belrebex.qoffice.biz.zhuanban;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.zhuanban.adapter.SubordinateAdapter;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZhuanBanViewItem;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;

public class SubordinateActivity extends AppBaseActivity {


    @BindView(com.belrebex.uban.R.id.member_list)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;


    private SubordinateAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced; a new
     * list would leave the adapter drawing the old one.
     */
    private ArrayList<ZhuanBanViewItem> mData = new ArrayList<>();

    private long orgId;
    private long uid;

    public static void start(Context context, long orgId, long uid) {
        Intent intent = new Intent(context, SubordinateActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives 0, and that 0 goes into the request unchanged.
        orgId = getIntent().getLongExtra("orgId", 0L);
        uid = getIntent().getLongExtra("uid", 0L);

        adapter = new SubordinateAdapter(this, mData);
        // recyclerView is used straight after super.onCreate, so the view binding must already be
        // done by then.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getUserUpDownGradeList();
    }

    private void getUserUpDownGradeList() {
        // The progress dialog opens on subscribe and closes in doFinally, which runs on success,
        // on error or on disposal. The subscription is held in mCompositeSubscription.
        mCompositeSubscription.add(ServiceManager.getInstance().getBaasOrgManager().getUserUpDownGradeList(orgId, uid)
                .compose(TransformUtils.schedule())
                .doOnSubscribe(disposable -> showProgressDialog())
                .doFinally(() -> hideProgressDialog())
                .map(ZBUtils::buildTitleList)
                .subscribe(zhuanBanViewItems -> {
                    mData.clear();
                    if (CollectionsUtil.isNotEmpty(zhuanBanViewItems)) {
                        emptyView.setVisibility(View.GONE);
                        mData.addAll(zhuanBanViewItems);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // On failure the empty view is shown, but mData keeps whatever rows it had
                    // before.
                    emptyView.setVisibility(View.VISIBLE);
                }));
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_subordinate;
    }
}
