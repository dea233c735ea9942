/*
 * Shows the detail of one topic application. It resolves the application id from one of two launch
 * forms, fetches the detail through the API wrapper, fills the header views and lists the topics
 * in a RecyclerView whose rows open each topic's own detail screen. The withdraw button asks for
 * confirmation and calls the repeal workflow with the stored id. It then hides itself and posts an
 * EventUpdateApply carrying the list position. The adapter reads the topic list from the activity
 * field rather than keeping its own copy.
 */
package com.belrebex.qoffice.biz.issue.apply.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventUpdateApply;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyDetail;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.issue.center.detail.IssueDetailActivity;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.utils.IssueUtils;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class IssueApplyDetailActivity extends AppBaseActivity {
    /**
     * Request code checked in onActivityResult; a RESULT_OK for it closes this screen.
     */
    public static final int REQUEST_CODE_CREATE_MEET = 1001;

    @BindView(R.id.tv_undo)
    TextView tvUndo;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_convener)
    TextView tvConvener;
    @BindView(R.id.tv_secretary)
    TextView tvSecretary;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Topic rows shown by the adapter; null until the detail request returns, and the adapter
     * counts null as zero rows.
     */
    private List<MeetingTopicDetail> mMeetingTopicDetails;
    private TopicApplyBasicInfo mBasicInfo;
    /**
     * Index of the application in the list it was opened from, sent back in EventUpdateApply; 0
     * when the extra is absent.
     */
    private int mPosition;
    private long mTopicApplyId;

    @Override
    public int provideLayout() {
        return R.layout.activity_issue_apply_detail;
    }

    /**
     * Entry from a list: passes the whole basic info through IntentWrapper plus the row position,
     * but no topicApplyId extra, so onCreate falls back to the id inside the info.
     */
    public static void startActivity(Context context, TopicApplyBasicInfo info, int position) {
        Intent intent = new Intent(context, IssueApplyDetailActivity.class);
        IntentWrapper.putExtra(intent, "basicInfo", info);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Entry by id alone: no basicInfo or position extras are set, so the withdrawn-status check in
     * onCreate is skipped and mPosition becomes 0.
     */
    public static void startActivity(Context context, long topicApplyId) {
        Intent intent = new Intent(context, IssueApplyDetailActivity.class);
        intent.putExtra("topicApplyId", topicApplyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();

        // A topicApplyId of 0 means no id was given, which selects the basicInfo path below.
        long topicApplyId = getIntent().getLongExtra("topicApplyId", 0);
        mBasicInfo = (TopicApplyBasicInfo) IntentWrapper.getExtra(getIntent(), "basicInfo");

        if (topicApplyId == 0) {
            // status 3: the application has already been withdrawn
            if (mBasicInfo.getApproveStatus() == 3) {
                tvUndo.setVisibility(View.GONE);
            }
            topicApplyId = mBasicInfo.getTopicApplyId();
        }
        mTopicApplyId = topicApplyId;
        mPosition = getIntent().getIntExtra("position", 0);

        // The adapter is built only inside the callback, so the list has no adapter until data
        // arrives; pair.second is not read here.
        addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicApplyDetail(topicApplyId), new BaseRxPresenter.Callback<Pair<TopicApplyDetail, MutableString>>() {
            @Override
            public void processData(Pair<TopicApplyDetail, MutableString> pair) {
                TopicApplyDetail detail = pair.first;
                tvName.setText(detail.getMeetingTitle());
                tvTime.setText(IssueUtils.getTime(detail.getMeetingTime()));
                tvConvener.setText(IssueUtils.getUserName(detail.getConvener()));
                tvSecretary.setText(IssueUtils.getUserName(detail.getCreator()));
                // TextUtils.isEmpty covers both null and "", so either shows the placeholder text
                // instead of a blank field.
                tvRemark.setText(TextUtils.isEmpty(detail.getRemark()) ? "无" : detail.getRemark());

                // Assigned before the adapter is attached, so the adapter's first getItemCount
                // already sees the new list.
                mMeetingTopicDetails = detail.getTopicInfos();
                mRvList.setLayoutManager(new LinearLayoutManager(IssueApplyDetailActivity.this));
                final Adapter adapter = new Adapter();
                mRvList.setAdapter(adapter);
            }
        });
    }

    @OnClick(R.id.tv_undo)
    public void onViewClicked() {
        // Uses the id resolved in onCreate, so this path works with either entry.
        DialogUtils.showSimpleDialog(IssueApplyDetailActivity.this, "是否撤回议题上会核准", () -> addApi(MeetingTopicApiWrapper.getInstance().
                repealWorkFlow(mTopicApplyId, ""), returnCode -> {

            ToastUtil.show(IssueApplyDetailActivity.this, "撤回成功");
            // When basic info was supplied at launch, marks it withdrawn with 3, the value
            // onCreate checks to hide the button.
            if (mBasicInfo != null) {
                mBasicInfo.setApproveStatus((byte) 3);
            }
            tvUndo.setVisibility(View.GONE);
            // The event carries mPosition, which is 0 after an id-based launch.
            EventBus.getDefault().post(new EventUpdateApply(mPosition));
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the create-meeting request closes this screen; other
        // request codes and results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CREATE_MEET) {
                finish();
            }
        }
    }

    /**
     * Inner (non-static) class so it can read mMeetingTopicDetails and use the activity as context
     * for inflation and navigation.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(IssueApplyDetailActivity.this).inflate(R.layout.item_issue_collect_done, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Only positions below getItemCount reach here, and that count is 0 while the list is
            // null.
            holder.bind(mMeetingTopicDetails.get(position));
        }

        @Override
        public int getItemCount() {
            return mMeetingTopicDetails == null ? 0 : mMeetingTopicDetails.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(com.belrebex.hwm.R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_reporter_title)
            TextView tvReporterTitle;
            @BindView(R.id.tv_reporter)
            TextView tvReporter;
            @BindView(R.id.tv_dept)
            TextView tvDept;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the four annotated fields through the matching ViewBinding class; bind
                // must not run before this.
                ButterKnife.bind(this, itemView);
            }

            public void bind(MeetingTopicDetail topicDetail) {
                tvTitle.setText(topicDetail.getTopicTitle());
                tvReporterTitle.setText("申报人");
                // A missing creator or department shows an empty string instead of throwing.
                tvReporter.setText(topicDetail.getCreator() == null ? "" : topicDetail.getCreator().getName());
                tvDept.setText(topicDetail.getCreatorDept() == null ? "" : topicDetail.getCreatorDept().getName());
                // A new listener is set on every bind so a recycled row opens the topic it now
                // shows, not the one it showed before.
                itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        IssueDetailActivity.startActivity(IssueApplyDetailActivity.this, topicDetail.getMeetingTopicId());
                    }
                });
            }
        }
    }
}
