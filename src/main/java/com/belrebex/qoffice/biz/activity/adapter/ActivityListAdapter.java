/*
 * Shows one row per ActivityVO with its theme, its registration count against the limit, the
 * sponsor name, the registration deadline and a colored status label. Row taps go to an optional
 * listener. setData replaces the list reference, which is never copied, and redraws every row.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.uban.R;

import java.util.List;

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder>{
    private List<ActivityVO> mActivityList;
    private LayoutInflater mInflater;
    /**
     * When this is null at bind time, no click listener is attached to that row.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;

    public ActivityListAdapter(Context context, List<ActivityVO> activityList) {
        mActivityList = activityList;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null list is accepted; getItemCount then reports 0 rows.
     */
    public void  setData(List<ActivityVO> list){
        mActivityList = list;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        if(mActivityList != null && mActivityList.size() > 0){
            return mActivityList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActivityVO vo = mActivityList.get(position);
        holder.activityName.setText(vo.getTheme());
        // A limit of 0 or less is shown as no limit. Example: 12 registered with a limit of 50
        // shows "12/50", while a limit of 0 shows "12/" followed by the no-limit string. The text
        // goes into the activityTime view.
        if(vo.getUplimitCount() > 0) {
            holder.activityTime.setText(vo.getRegisterCount() + "/" + vo.getUplimitCount());
        }else {
            holder.activityTime.setText(vo.getRegisterCount() + "/" + mContext.getString(R.string.activity_no_limit));
        }
        // getSponsor() must be non-null here, because getName is called on it directly. The name
        // fills the activity_sponsor format string.
        holder.activitySponsor.setText(String.format(mContext.getString(R.string.activity_sponsor),vo.getSponsor().getName()));
        holder.activityDeadline.setText(String.format(mContext.getString(R.string.activity_deadline),
                TimeUtil2.getDetailDateString(vo.getRegDeadline())));
        // Only statuses 0 to 3 set a text and color. Any other value sets neither, so a recycled
        // holder keeps what it last showed.
        switch (vo.getStatus()){
            case 0:
                holder.activityStatus.setText(R.string.activity_status_active);
                holder.activityStatus.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_green));
                break;
            case 1:
                holder.activityStatus.setText(R.string.activity_status_deadline);
                holder.activityStatus.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
                break;
            case 2:
                holder.activityStatus.setText(R.string.activity_status_cancel);
                holder.activityStatus.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                break;
            case 3:
                holder.activityStatus.setText(R.string.activity_status_invalid);
                holder.activityStatus.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                break;
        }

        if(mOnItemClickLitener != null){
            // The lambda captures this bind's vo, so the tap reports the activity shown at bind
            // time. A listener set after rows are bound takes effect only when they are bound
            // again.
            holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(vo));

        }
    }

    @Override
    public ActivityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_activity_list,
                parent, false);
        return new ActivityListAdapter.ViewHolder(view);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
    public interface OnItemClickLitener {
        void onItemClick(ActivityVO vo);
    }

    /**
     * Its fields are filled through ActivityListAdapter$ViewHolder_ViewBinding when the holder is
     * constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_time)
        TextView activityTime;
        @BindView(R.id.activity_name)
        TextView activityName;
        @BindView(R.id.activity_status)
        TextView activityStatus;
        @BindView(R.id.activity_sponsor)
        TextView activitySponsor;
        @BindView(R.id.activity_deadline)
        TextView activityDeadline;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
