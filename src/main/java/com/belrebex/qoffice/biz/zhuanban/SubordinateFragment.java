/*
 * Loads one list of users for an orgId and uid and shows it under a single title row. start passes
 * both ids and onCreate reads them back. onCreate then binds mData to a SubordinateAdapter and
 * makes one request. The map step builds the rows, tagging the first three users with a fixed
 * label by position, and the success callback refills mData and toggles the empty view.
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
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.zhuanban.adapter.SubordinateAdapter;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZhuanBanViewItem;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;

public class SubordinateFragment extends AppBaseActivity {

    @BindView(com.belrebex.uban.R.id.member_list)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;

    private SubordinateAdapter adapter;
    /**
     * The adapter shares this list, so it is only cleared and refilled, never swapped for a new
     * one.
     */
    private ArrayList<ZhuanBanViewItem> mData = new ArrayList<>();

    private long orgId;
    private long uid;

    public static void start(Context context, long orgId, long uid) {
        Intent intent = new Intent(context, SubordinateFragment.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras give 0 for both ids.
        orgId = getIntent().getLongExtra("orgId", 0L);
        uid = getIntent().getLongExtra("uid", 0L);

        adapter = new SubordinateAdapter(this, mData);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getUserUpDownGradeList();
    }

    private void getUserUpDownGradeList() {
        // The dialog is shown on subscribe and hidden in doFinally, whether the stream succeeds,
        // fails or is disposed.
        mCompositeSubscription.add(ServiceManager.getInstance().getBaasOrgManager().GetUserUpThreeGradeList(orgId, uid)
                .compose(TransformUtils.schedule())
                .doOnSubscribe(disposable -> showProgressDialog())
                .doFinally(() -> hideProgressDialog())
                .map(userVos -> {
                    ArrayList<ZhuanBanViewItem> list = new ArrayList<>();
                    // An empty result yields no rows at all rather than a lone title, so the
                    // success branch shows the empty view.
                    if (CollectionsUtil.isNotEmpty(userVos)) {
                        list.add(new ZhuanBanViewItem("TA的上级"));
                        for (int i = 0; i < userVos.size(); i++) {
                            UserVo userVo = userVos.get(i);
                            // Labels are written into the UserVo objects themselves, by index.
                            // With four users, indices 0 to 2 get the three labels and index 3
                            // keeps whatever subordinateType it already had.
                            if (i == 0) {
                                userVo.subordinateType = "直属上级";
                            } else if (i == 1) {
                                userVo.subordinateType = "上级的上级";
                            } else if (i == 2) {
                                userVo.subordinateType = "上级上级的上级";
                            }
                            list.add(new ZhuanBanViewItem(userVo));
                        }
                    }
                    return list;
                })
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
                    // An error shows the empty view but leaves earlier rows in mData.
                    emptyView.setVisibility(View.VISIBLE);
                }));
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_subordinate;
    }
}
