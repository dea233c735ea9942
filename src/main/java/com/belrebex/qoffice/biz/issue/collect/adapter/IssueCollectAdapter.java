/*
 * Shows a RecyclerView list of topic-collection records in one of two modes fixed at construction:
 * a manager list of TopicCollectMgrBasicInfo or a declarer list of TopicCollectBasicInfo. The mode
 * sets the row count, the view type and therefore the layout inflated, and onBindViewHolder hands
 * each row's record to the matching holder's bind. The two lists are shared with the caller by
 * reference and grow through the append methods, which ignore data meant for the other mode. Each
 * holder fills its TextViews and wires debounced clicks that open activities with the record's
 * topicCollectId.
 */
package com.belrebex.qoffice.biz.issue.collect.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonDept;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectMgrBasicInfo;
import com.belrebex.qoffice.biz.issue.apply.IssueApplyActivity;
import com.belrebex.qoffice.biz.issue.center.declare.IssueDeclareActivity;
import com.belrebex.qoffice.biz.issue.collect.detail.IssueCollectDetailActivity;
import com.belrebex.qoffice.biz.issue.utils.IssueUtils;
import com.belrebex.uban.R;

import java.util.List;

public class IssueCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, read resources and start activities from row clicks.
     */
    private Context mContext;

    /**
     * Fixed by the constructor; selects which of the two lists backs the adapter.
     */
    private boolean isAdmin;//是否是管理员列表

    private List<TopicCollectMgrBasicInfo> mMgrBasicInfo;//知会管理方
    private List<TopicCollectBasicInfo> mBasicInfo;//知会申报方

    public static final int TYPE_ADMIN = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * The lists are stored as given, not copied, so later appends and clears act on the caller's
     * objects. Any flag other than TYPE_ADMIN, for example TYPE_NORMAL or 0, gives the declarer
     * mode.
     */
    public IssueCollectAdapter(Context mContext, List<TopicCollectMgrBasicInfo> mgrBasicInfo, List<TopicCollectBasicInfo> basicInfo, int flag) {
        this.mContext = mContext;
        isAdmin = flag == TYPE_ADMIN;
        this.mMgrBasicInfo = mgrBasicInfo;
        this.mBasicInfo = basicInfo;
    }

    /**
     * Ignored in declarer mode. In manager mode it adds to the stored list, which must then be
     * non-null and modifiable, and redraws every row.
     */
    public void appendAdminData(List<TopicCollectMgrBasicInfo> mgrBasicInfo) {
        if (isAdmin) {
            mMgrBasicInfo.addAll(mgrBasicInfo);
            notifyDataSetChanged();
        }
    }

    /**
     * The declarer-mode counterpart of appendAdminData; it does nothing in manager mode.
     */
    public void appendData(List<TopicCollectBasicInfo> basicInfo) {
        if (!isAdmin) {
            mBasicInfo.addAll(basicInfo);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties both stored lists in place, so the getters and the caller see the change too. Both
     * lists must be non-null here, and unlike the append methods this does not call
     * notifyDataSetChanged.
     */
    public void cleanData() {
        mMgrBasicInfo.clear();
        mBasicInfo.clear();
    }

    public List<TopicCollectMgrBasicInfo> getMgrBasicInfo() {
        return mMgrBasicInfo;
    }

    public List<TopicCollectBasicInfo> getBasicInfo() {
        return mBasicInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so a given adapter only ever inflates one of the
        // two layouts.
        if (viewType == TYPE_ADMIN) {
            return new AdminViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_issue_collect_list_admin, parent, false));
        }
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_issue_collect_list_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type follows isAdmin, so position indexes the same list that getItemCount
        // counted.
        if (holder instanceof AdminViewHolder) {
            ((AdminViewHolder) holder).bind(mMgrBasicInfo.get(position));
        } else if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).bind(mBasicInfo.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (isAdmin) {
            // A null list counts as zero rows; for example, a null manager list in manager mode
            // shows an empty list.
            return mMgrBasicInfo != null ? mMgrBasicInfo.size() : 0;
        }
        return mBasicInfo != null ? mBasicInfo.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows in one adapter share a single type, so one list never mixes the two row kinds.
        if (isAdmin) {
            return TYPE_ADMIN;
        }
        return TYPE_NORMAL;
    }

    /**
     * 知会申报方
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        /**
         * This id must match the one that NormalViewHolder_ViewBinding looks up for tvTitle.
         */
        @BindView(com.belrebex.hwm.R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_convener)
        TextView tvConvener;
        @BindView(R.id.tv_meeting_time)
        TextView tvMeetingTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_collect_time)
        TextView tvCollectTime;
        @BindView(R.id.tv_declare)
        TextView tvDeclare;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(TopicCollectBasicInfo basicInfo) {
            tvTitle.setText(basicInfo.getMeetingTitle());
            // Status 12 selects the green uploaded label; any other value, including 0, shows the
            // orange not-uploaded label.
            if (basicInfo.getCollectStatus() == 12) {
                //已经上报
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_label_green));
                tvStatus.setText(R.string.issue_uploaded);
                tvStatus.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_green));
            } else {
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_label_orange));
                tvStatus.setText(R.string.issue_not_upload);
                tvStatus.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_orange));
            }

            MeetingTopicCommonUser convener = basicInfo.getConvener();
            // getConvener() is dereferenced directly, so any record bound here needs a convener.
            tvConvener.setText(convener.getName());

            tvMeetingTime.setText(IssueUtils.getTime(basicInfo.getMeetingTime()));
            tvCollectTime.setText(IssueUtils.getTime(basicInfo.getCreateTime()));

            // The listeners are replaced on each bind, so a recycled row's clicks use the record
            // last bound to it.
            tvDeclare.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    IssueDeclareActivity.startActivity(mContext, basicInfo.getTopicCollectId());
                }
            });
            tvDetail.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The false flag is what separates this from the manager row, which opens the
                    // same screen with true for the same record id.
                    IssueCollectDetailActivity.startActivity(mContext, basicInfo.getTopicCollectId(), false);
                }
            });
        }
    }

    /**
     * 知会管理方
     */
    class AdminViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_status)
        TextView tvStatus;//收集状态
        @BindView(R.id.tv_count)
        TextView tvCount;//申报汇总
        @BindView(R.id.tv_meeting_name)
        TextView tvMeetingName;//会议名称
        @BindView(R.id.tv_sponsor)
        TextView tvSponsor;//发起人
        @BindView(R.id.tv_object)
        TextView tvObject;//知会对象
        @BindView(R.id.tv_time)
        TextView tvTime;//会议时间
        @BindView(R.id.tv_apply)
        TextView tvApply;//申请汇总
        @BindView(R.id.tv_detail)
        TextView tvDetail;//知会详情

        public AdminViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(TopicCollectMgrBasicInfo basicInfo) {
            // Status 1 shows the in-progress label with yellow count text; every other value shows
            // the done label with green text.
            if (basicInfo.getCollectStatus() == 1) {
                tvStatus.setText(R.string.issue_doing);
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_issue_yellow_tag));
                tvCount.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_yellow));
            } else {
                tvStatus.setText(R.string.issue_done);
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_issue_green_tag));
                tvCount.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_green));
            }
            StringBuilder sbCount = new StringBuilder();
            List<MeetingTopicCommonDept> depts = basicInfo.getCollectDepts();
            // Example: doneDeptNum 3 with five collect depts gives "(3/5)"; a null dept list gives
            // "(3/0)".
            int total = depts == null ? 0 : depts.size();
            sbCount.append("(")
                    .append(basicInfo.getDoneDeptNum())
                    .append("/")
                    .append(total)
                    .append(")");
            tvCount.setText(sbCount.toString());

            tvMeetingName.setText(basicInfo.getMeetingTitle());

            MeetingTopicCommonUser creator = basicInfo.getCreator();
            tvSponsor.setText(creator.getName());//发起人

            StringBuilder sbObj = new StringBuilder();
            // The names are joined with commas and the trailing comma is removed, so A and B give
            // "A,B". An empty or null list leaves the text empty, which also keeps deleteCharAt
            // from running on an empty builder.
            if (!CollectionsUtil.isEmpty(depts)) {
                for (MeetingTopicCommonDept dept : depts) {
                    sbObj.append(dept.getName());
                    sbObj.append(",");
                }
                sbObj.deleteCharAt(sbObj.length() - 1);
            }
            tvObject.setText(sbObj.toString());//知会对象

            tvTime.setText(IssueUtils.getTime(basicInfo.getMeetingTime()));//会议时间

            tvApply.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    IssueApplyActivity.startActivity(mContext, basicInfo.getTopicCollectId());
                }
            });
            // Opens the same detail screen as the declarer rows but passes true, along with this
            // record's id.
            tvDetail.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    IssueCollectDetailActivity.startActivity(mContext, basicInfo.getTopicCollectId(), true);
                }
            });
        }
    }
}
