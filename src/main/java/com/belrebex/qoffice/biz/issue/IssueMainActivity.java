/*
 * Shows a three-column grid of entry tiles for meeting and topic features, chosen by the user's
 * meeting-topic roles. onCreate asks for the role list of the current organization. When it
 * arrives, getApps turns it into AppModel entries, and AppsAdapter draws each entry as an icon and
 * a name whose click runs the entry's action. The admin type read in getApps sets the mode passed
 * to the topic center.
 */
package com.belrebex.qoffice.biz.issue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.qoffice.biz.issue.apply.IssueApplyListActivity;
import com.belrebex.qoffice.biz.issue.center.IssueCenterActivity;
import com.belrebex.qoffice.biz.issue.collect.IssueCollectActivity;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.model.AppModel;
import com.belrebex.qoffice.biz.issue.setting.IssueSettingActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meeting.MyMeetingActivity;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomIndexActivity;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class IssueMainActivity extends AppBaseActivity {

    @BindView(R.id.rv_apps)
    RecyclerView mRvApps;

    /**
     * Starts the screen with no extras, because everything it needs is loaded in onCreate.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IssueMainActivity.class));
    }


    @Override
    public int provideLayout() {
        return R.layout.activity_issue_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The grid has no adapter until this request answers. Only data.first, the role codes, is
        // used here.
        addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicUserTypes(AccountManager.getInstance().getCurrentOrgId()), new BaseRxPresenter.Callback<Pair<ArrayList<Integer>, MutableString>>() {
            @Override
            public void processData(Pair<ArrayList<Integer>, MutableString> data) {
                List<AppModel> appModelList = getApps(data.first);
                AppsAdapter appsAdapter = new AppsAdapter(appModelList);
                // Each time the callback runs, it builds a new adapter and layout manager rather
                // than updating the old ones.
                mRvApps.setLayoutManager(new GridLayoutManager(IssueMainActivity.this, 3));
                mRvApps.setAdapter(appsAdapter);
            }
        });

    }


    // Builds the app entries shown for the user's meeting-topic roles
    private List<AppModel> getApps(ArrayList<Integer> userRole) {
        // blockingFirst blocks the current thread until the first admin type is emitted. The value
        // is read once and kept for the topic-center tile's action.
        int workResult = WorkManagerImp.getInstance().getAdminType().blockingFirst();
        List<AppModel> list = new ArrayList<>();
        // Roles are checked in a fixed order, and only the first match builds the list: 11, then
        // 12, then 1, then 13, otherwise two default tiles. For example, roles [1, 12] take the 12
        // branch and also get the approval tile, while [13, 11] take the 11 branch.
        if (userRole.contains(11)) {
            list.add(new AppModel("会议室预定", () -> RoomIndexActivity.start(this, AccountManager.getInstance().getCurrentOrgId())));
            list.add(new AppModel("会议通知", () -> CreateMeetActivity.startActivity(this, 1001)));
            list.add(new AppModel("我的会议", () -> MyMeetingActivity.startActivity(this)));

            list.add(new AppModel("议题核准", () -> IssueApplyListActivity.startActivity(this, userRole)));
            // The topic center gets mode 1 only when the admin type is 1. Any other admin type
            // passes 11; for example, admin type 0 gives 11.
            list.add(new AppModel("议题中心", () -> IssueCenterActivity.startActivity(this, workResult != 1 ? 11 : workResult)));
            list.add(new AppModel("议题收集", () -> IssueCollectActivity.startActivity(IssueMainActivity.this, true)));
            list.add(new AppModel("议题设置", () -> IssueSettingActivity.startActivity(this)));
        } else if (userRole.contains(12)) {
            list.add(new AppModel("会议通知", () -> CreateMeetActivity.startActivity(this, 1001)));
            list.add(new AppModel("我的会议", () -> MyMeetingActivity.startActivity(this)));

            list.add(new AppModel("议题申报", () -> IssueCollectActivity.startActivity(IssueMainActivity.this, true, 1)));
            list.add(new AppModel("议题中心", () -> IssueCenterActivity.startActivity(this, 12)));
            // Role 1 together with 12 adds the approval tile here, while role 1 without 12 or 11
            // is handled by the next branch.
            if (userRole.contains(1)) {
                list.add(new AppModel("议题核准", () -> IssueApplyListActivity.startActivity(this, userRole)));
            }
        } else if (userRole.contains(1)) {
            list.add(new AppModel("我的会议", () -> MyMeetingActivity.startActivity(this)));
            list.add(new AppModel("议题核准", () -> IssueApplyListActivity.startActivity(this, userRole)));
        }else if (userRole.contains(13)){
            list.add(new AppModel("会议室预定", () -> RoomIndexActivity.start(this, AccountManager.getInstance().getCurrentOrgId())));
            list.add(new AppModel("会议通知", () -> CreateMeetActivity.startActivity(this, 1001)));
            list.add(new AppModel("我的会议", () -> MyMeetingActivity.startActivity(this)));
        } else {
            list.add(new AppModel("会议通知", () -> CreateMeetActivity.startActivity(this, 1001)));
            list.add(new AppModel("我的会议", () -> MyMeetingActivity.startActivity(this)));
        }


        return list;
    }


    /**
     * Holds the entry list by reference and binds one tile per entry in list order.
     */
    class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {

        private List<AppModel> mAppModels;

        public AppsAdapter(List<AppModel> appModels) {
            mAppModels = appModels;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(IssueMainActivity.this).inflate(R.layout.item_app_icon, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            viewHolder.bind(mAppModels.get(i));

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero tiles rather than failing.
            return mAppModels == null ? 0 : mAppModels.size();
        }

        /**
         * Replaces the list and redraws every tile, since no per-item change is known.
         */
        public void setData(List<AppModel> appModels) {
            mAppModels = appModels;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_icon)
            ImageView mIvIcon;
            @BindView(com.belrebex.hwm.R.id.tv_name)
            TextView mTvName;
            @BindView(com.belrebex.hwm.R.id.ll_root)
            LinearLayout mLlRoot;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(AppModel data) {

                mIvIcon.setImageResource(data.getIcon());

                mTvName.setText(data.getName());

                // The listener is replaced on every bind, so a recycled holder runs only the
                // action of the entry it currently shows.
                mLlRoot.setOnClickListener(view -> data.getAction().run());
            }
        }
    }
}
