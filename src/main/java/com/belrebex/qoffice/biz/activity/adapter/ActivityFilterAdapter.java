/*
 * Shows a list of filter sections and writes the user's choices straight back into the
 * ActivityFilterData objects. A section of type 0 is a group of selectable tags, and type 1 is a
 * begin/end date range. The adapter copies the list itself but shares its elements with the
 * caller, so the objects returned by getDataList carry every edit. resetFilter puts all sections
 * back to their defaults and redraws. In a tag group, item 0 is exclusive with the other items and
 * is selected again whenever nothing else remains selected.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.core.widget.timepicker.TimePickerDialogWithDelete;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.activity.data.ActivityFilterData;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityFilterAdapter extends RecyclerView.Adapter<ActivityFilterAdapter.ViewHolder>{
    private List<ActivityFilterData> mDataList;
    private LayoutInflater mInflater;
    Context mContext;

    /**
     * Shared by every type-1 row. Each bind overwrites them with that row's dates, and the picker
     * callbacks both check against and update them. 0 means no date is set.
     */
    long begTime, endTime;
    public ActivityFilterAdapter(List<ActivityFilterData> dataList, Context context) {
        // Copying the list means that adding or removing entries in the caller's list later does
        // not change the rows. The ActivityFilterData elements themselves are the same objects.
        mDataList = new ArrayList<>(dataList);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public List<ActivityFilterData> getDataList() {
        return mDataList;
    }

    /**
     * Type-0 sections have their selection cleared and addItemSelected(0) called. Type-1 sections
     * get both dates set to 0, which shows as empty text. Sections of any other type are left
     * untouched.
     */
    public void resetFilter(){
        for(ActivityFilterData data : mDataList){
            if(data.getType() == 0){
                data.clearItemSelected();
                data.addItemSelected(0);
            }
            if(data.getType() == 1){
                data.setBegDate(0L);
                data.setEndDate(0L);
            }
        }
        // A full refresh rebinds every row, so the tag views and date texts show the reset data.
        notifyDataSetChanged();
    }
    @Override
    public ActivityFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_activity_filter,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityFilterAdapter.ViewHolder holder, int position) {
        ActivityFilterData data = mDataList.get(position);
        holder.filterTitle.setText(data.getTitle());
        if(data.getType() == 0){
            holder.linearFilterDatas.setVisibility(View.VISIBLE);
            holder.linearDateInput.setVisibility(View.GONE);
            // The tag view takes its selection from data, and setExclusiveIndex(0) marks index 0
            // as exclusive within the view.
            holder.linearFilterDatas.setDataAndSelect(data.getItems(), data.getSelectedItems());
            holder.linearFilterDatas.setExclusiveIndex(0);
            List<ActivityFilterData.FilterCell> items = data.getItems();
            // The listener mirrors the tag view's selection into data. Example: with {item 0}
            // selected, adding index 2 removes item 0 and adds item 2, giving {item 2}. Adding
            // index 0 later clears everything and leaves {item 0}. Removing item 2 from {item 2}
            // leaves nothing selected, so item 0 is added back.
            holder.linearFilterDatas.setOnItemClickListener(new FlowLayoutTagView.OnItemClickListener() {
                @Override
                public void onItemAdd(int index) {
                    if(index == 0){
                        data.clearItemSelected();
                    }else{
                        data.removeItemSelected(items.get(0));
                    }
                    data.addItemSelected(items.get(index));
                }

                @Override
                public void onItemRemove(int index) {
                    data.removeItemSelected(items.get(index));
                    if(data.noItemSelected()){
                        data.addItemSelected(items.get(0));
                    }
                }
            });
        }else if(data.getType() == 1){
            holder.linearFilterDatas.setVisibility(View.GONE);
            holder.linearDateInput.setVisibility(View.VISIBLE);
            // Loads this row's stored dates into the shared fields, which the pickers below
            // validate against. A value of 0 shows as empty text.
            begTime = data.getBegDate();
            endTime = data.getEndDate();
            holder.tvBeginDate.setText(begTime > 0 ? TimeUtils.formatToDay(begTime) : "");
            holder.tvEndDate.setText(endTime > 0 ? TimeUtils.formatToDay(endTime) : "");
            holder.tvBeginDate.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // A picked day string is turned into a time with TimeUtils.timeToDay1. A begin
                    // date later than a set end date shows a toast and changes nothing. Otherwise
                    // the shared field, the data and the label are all updated. The second
                    // callback, for delete, resets the begin date to 0 everywhere.
                    TimePickerDialog dialog = new TimePickerDialogWithDelete(mContext, "yyyy-MM-dd", (String time) -> {
                        long begDate = TimeUtils.timeToDay1(time);
                        // The check is strict, so a begin date equal to the end date is accepted.
                        // It is skipped entirely while endTime is 0.
                        if(endTime > 0 && begDate > endTime){
                            ToastUtil.show(mContext, R.string.begin_time_bigger);
                            return;
                        }
                        begTime = begDate;
                        data.setBegDate(begDate);
                        holder.tvBeginDate.setText(TimeUtils.formatToDay(begDate));
                    }, () -> {
                        begTime = 0;
                        data.setBegDate(0L);
                        holder.tvBeginDate.setText("");
                    });
                    dialog.show();
                    // The picker opens at the current begin date, or at the current time when no
                    // begin date is set.
                    dialog.setSelectedTime(begTime > 0 ? begTime : System.currentTimeMillis());
                }
            });
            holder.tvEndDate.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    TimePickerDialog dialog = new TimePickerDialogWithDelete(mContext, "yyyy-MM-dd", (String time) -> {
                        long endDate = TimeUtils.timeToDay1(time);
                        // Mirrors the begin check. For example, with begin set to day 10, picking
                        // day 9 as the end is rejected, while day 10 itself passes because the
                        // comparison is strict.
                        if(begTime > 0 && endDate < begTime){
                            ToastUtil.show(mContext, R.string.end_time_smaller);
                            return;
                        }
                        endTime = endDate;
                        data.setEndDate(endDate);
                        holder.tvEndDate.setText(TimeUtils.formatToDay(endDate));
                    }, () -> {
                        endTime = 0;
                        data.setEndDate(0L);
                        holder.tvEndDate.setText("");
                    });
                    dialog.show();
                    dialog.setSelectedTime(endTime > 0 ? endTime : System.currentTimeMillis());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and so does a null one.
        if (mDataList != null && mDataList.size() > 0) {
            return mDataList.size();
        }
        return 0;
    }
    /**
     * Its fields are filled by ButterKnife.bind through
     * ActivityFilterAdapter$ViewHolder_ViewBinding. The same layout serves both section types, and
     * onBindViewHolder switches visibility on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_title)
        TextView filterTitle;
        @BindView(R.id.linear_filter_datas)
        FlowLayoutTagView<ActivityFilterData.FilterCell> linearFilterDatas;
        @BindView(R.id.tv_begin_date)
        TextView tvBeginDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.linear_date_input)
        LinearLayout linearDateInput;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
