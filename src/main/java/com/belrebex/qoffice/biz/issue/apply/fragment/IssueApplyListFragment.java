/*
 * Shows a paged list of topic applications for the current organization, either those the user
 * sponsored or those awaiting the user's approval, as chosen by the "type" argument. onCreateView
 * builds the filter and adapter and loads page 1. The list view then calls onLoadMore for later
 * pages, and loadData appends each page to mBasicInfoList, which the inner Adapter reads. Each row
 * shows its approval status plus withdraw, approve or detail actions that depend on the mode.
 * Screens opened with a row's position report back through EventUpdateApply, which
 * onEventMainThread applies to that row.
 */
package com.belrebex.qoffice.biz.issue.apply.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.MyCallback;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventUpdateApply;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicForApplyBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyFilter;
import com.belrebex.qoffice.biz.issue.apply.detail.IssueAppliedDetailActivity;
import com.belrebex.qoffice.biz.issue.apply.detail.IssueApplyDetailActivity;
import com.belrebex.qoffice.biz.issue.apply.review.IssueReviewActivity;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.utils.IssueUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IssueApplyListFragment extends BaseFragment<Presenter> implements AutoLoadRecyclerView.LoadMoreListener {

    /**
     * List modes. The same values are passed to TopicApplyFilter.setListType and compared with
     * type when rows are bound.
     */
    public static final int TYPE_SPONSOR = 1;
    public static final int TYPE_APPROVAL = 2;

    @BindView(R.id.rv_list)
    AutoLoadRecyclerView rvList;
    @BindView(R.id.sev_empty)
    StandardEmptyView sevEmpty;

    /**
     * Next page to request. It starts at 1 and is advanced only after a page arrives while more
     * items remain.
     */
    private long pageNum = 1;
    private long orgId;

    private int type;
    private Adapter mAdapter;
    //按扭的种类(1--我发起的 2--待审批的)
    private int mType = TYPE_SPONSOR;
    /**
     * Rows gathered from all loaded pages and read by the adapter. Each load appends to this list
     * rather than replacing it.
     */
    private List<TopicApplyBasicInfo> mBasicInfoList = new ArrayList<>();
    private TopicApplyFilter mFilter;

    public static IssueApplyListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        IssueApplyListFragment fragment = new IssueApplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_issue_apply_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
        orgId = AccountManager.getInstance().getCurrentOrgId();
        mFilter = new TopicApplyFilter();
        // A missing argument defaults to sponsor mode. Any value other than TYPE_SPONSOR sets the
        // approval list type on the filter.
        type = getArguments().getInt("type", TYPE_SPONSOR);
        if (type == TYPE_SPONSOR) {
            mFilter.setListType(TYPE_SPONSOR);
        } else {
            mFilter.setListType(TYPE_APPROVAL);
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setLoadMoreListener(this);
        mAdapter = new Adapter();
        rvList.setAdapter(mAdapter);
        // Reset so a recreated view starts again at page 1 with no rows left from the previous
        // view.
        mBasicInfoList.clear();
        pageNum = 1;
        loadData();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // Asks for 20 items of page pageNum. The callback reads the total count from the
        // container's first value and the page items from its second.
        addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicApplyList(orgId, mFilter, pageNum, 20), container -> {
            long total = container.getFirst().get();
            // A total of 0 hides the list, shows the empty view and returns before any rows are
            // added.
            if (0 == total) {
                rvList.setVisibility(View.GONE);
                sevEmpty.setVisibility(View.VISIBLE);
                return;
            } else {
                rvList.setVisibility(View.VISIBLE);
                sevEmpty.setVisibility(View.GONE);
            }
            mBasicInfoList.addAll(container.getSecond());

            mAdapter.notifyDataSetChanged();

            // Example with a total of 45. After page 1 the list holds 20, so pageNum becomes 2.
            // After page 2 it holds 40, so pageNum becomes 3. After page 3 it holds 45, which
            // reaches the total, so loading more is switched off and pageNum stays at 3.
            if (mBasicInfoList.size() >= total) {
                rvList.setHasMore(false);
            } else {
                pageNum++;
            }
            // Ends the loading state so that scrolling can trigger onLoadMore again.
            rvList.setLoading(false);


        });
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * EventBus calls this on the main thread for each EventUpdateApply. Type 1 marks the row at
     * the event's position as approved (status 2), and for every type that row is then rebound.
     * The position is the one handed to the review or detail screen, so it must still index
     * mBasicInfoList.
     */
    public void onEventMainThread(EventUpdateApply event) {
        if (event.getType() == 1) {
            mBasicInfoList.get(event.getPosition()).setApproveStatus(2);
        }
        mAdapter.notifyItemChanged(event.getPosition());
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_issue_apply_approval, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            viewHolder.bind(mBasicInfoList.get(i));
        }

        @Override
        public int getItemCount() {
            return mBasicInfoList == null ? 0 : mBasicInfoList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_status)
            TextView tvStatus;
            @BindView(R.id.tv_meeting_time)
            TextView tvMeetingTime;
            @BindView(R.id.ll_issue_container)
            LinearLayout llIssueContainer;
            @BindView(R.id.tv_undo)
            TextView tvUndo;
            @BindView(R.id.tv_detail)
            TextView tvDetail;
            @BindView(R.id.tv_approve)
            TextView tvApprove;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Status codes used here are 2 for approved, 1 for pending and 3 for withdrawn, and
             * any other value is also shown as withdrawn. tvUndo is made visible first, and the
             * topic container is emptied below, because a recycled holder keeps the state of its
             * previous row.
             */
            public void bind(TopicApplyBasicInfo basicInfo) {
                tvUndo.setVisibility(View.VISIBLE);
                tvTitle.setText(basicInfo.getMeetingTitle());
                if (basicInfo.getApproveStatus() == 2) {
                    if (type == TYPE_SPONSOR) {
                        tvStatus.setText("已核准");
                    } else {
                        tvStatus.setText("我已核准");
                    }
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.c_a_green));
                    tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.bg_label_green));
                    tvUndo.setVisibility(View.GONE);
                } else if (basicInfo.getApproveStatus() == 1) {
                    if (type == TYPE_SPONSOR) {
                        tvStatus.setText("未核准");
                    } else {
                        tvStatus.setText("待我核准");
                    }
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.c_a_orange));
                    tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.bg_label_orange));
                } else {
                    tvStatus.setText("已撤回");
                    tvStatus.setTextColor(getContext().getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.bg_label_gray));
                    tvUndo.setVisibility(View.GONE);
                }
                tvMeetingTime.setText(IssueUtils.getTime(basicInfo.getMeetingTime()));
                llIssueContainer.removeAllViews();
                // Topic lines are numbered from 1. For example, two topics give "1. " plus the
                // first title and "2. " plus the second.
                int index = 1;
                List<MeetingTopicForApplyBasicInfo> lists = basicInfo.getTopicInfos();
                if (CollectionsUtil.isNotEmpty(lists)) {
                    for (MeetingTopicForApplyBasicInfo infoBasicInfo : lists) {
                        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_issue_apply_title, llIssueContainer, false);
                        textView.setText(index + ". " + infoBasicInfo.getTopicTitle());
                        index++;
                        llIssueContainer.addView(textView);
                    }
                }
                // Approval mode never offers withdrawal. The approve button shows until the row is
                // approved, and then the detail button takes its place.
                if (type == TYPE_APPROVAL) {
                    tvUndo.setVisibility(View.GONE);
                    if (basicInfo.getApproveStatus() == 2) {
                        tvApprove.setVisibility(View.GONE);
                        tvDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvApprove.setVisibility(View.VISIBLE);
                        tvDetail.setVisibility(View.GONE);
                    }
                    tvApprove.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // getAdapterPosition is read at click time, so the review screen gets
                            // the row's current position, which later comes back in
                            // EventUpdateApply.
                            IssueReviewActivity.startActivity(getContext(), basicInfo.getTopicApplyId(), getAdapterPosition());
                        }
                    });
                } else {
                    // In sponsor mode, withdrawal asks for confirmation and then calls
                    // repealWorkFlow with the application id and an empty second argument.
                    tvUndo.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            DialogUtils.showSimpleDialog(getContext(), "是否撤回议题上会核准", () ->
                                    addApi(MeetingTopicApiWrapper.getInstance().repealWorkFlow(basicInfo.getTopicApplyId(), ""), new MyCallback() {
                                        @Override
                                        public void processData(Object object) {
                                            ToastUtil.show(getContext(), "撤回成功");
                                            // On success the item is marked withdrawn (3) and this
                                            // holder's views are updated directly, without
                                            // notifying the adapter.
                                            basicInfo.setApproveStatus(3);
                                            tvStatus.setText("已撤回");
                                            tvStatus.setTextColor(getContext().getResources().getColor(com.belrebex.push.R.color.c_gray4));
                                            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.bg_label_gray));
                                            tvUndo.setVisibility(View.GONE);
                                        }
                                    }));
                        }
                    });
                }

                // The listeners set during a bind capture this row's basicInfo and replace the
                // ones left from the row the holder showed before.
                tvDetail.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Status is read at click time, so a row approved or withdrawn after
                        // binding still opens the matching screen. Pending or withdrawn rows open
                        // IssueApplyDetailActivity with the item and its position, and all other
                        // statuses open IssueAppliedDetailActivity by id.
                        if (basicInfo.getApproveStatus() == 3 || basicInfo.getApproveStatus() == 1) {
                            //未核准和已撤回走这里
                            IssueApplyDetailActivity.startActivity(getContext(), basicInfo, getAdapterPosition());
                        } else {
                            //已核准状态
                            IssueAppliedDetailActivity.startActivity(getContext(), basicInfo.getTopicApplyId());
                        }
                    }
                });
            }


        }
    }
}
