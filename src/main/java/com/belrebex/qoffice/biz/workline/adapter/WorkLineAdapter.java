/*
 * RecyclerView adapter that shows each BaasOrgLineRspDto as a row with its line name and a divider
 * above it. It keeps the caller's list by reference, both from the constructor and from
 * replaceData. Taps come back as plain adapter positions through OnItemClickListener, so the owner
 * looks the item up in its own copy of the same list.
 */
package com.belrebex.qoffice.biz.workline.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class WorkLineAdapter extends RecyclerView.Adapter<WorkLineAdapter.MyViewHolder> {

    private ArrayList<BaasOrgLineRspDto> list;
    private OnItemClickListener onItemClickListener;

    public WorkLineAdapter(ArrayList<BaasOrgLineRspDto> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_work_line_list, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Hides the divider on row 0 only. With three rows, dividers show on rows 1 and 2, so they
        // fall between entries.
        holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        BaasOrgLineRspDto line = list.get(position);
        holder.tvLineName.setText(line.getLineName());

        // The listener is attached at bind time, so a listener set later reaches only rows bound
        // after that. The reported position is the one captured during this bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list, such as the activity's before any data arrives, counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View divider;
        TextView tvLineName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The divider id is taken from the com.belrebex.hwm R class, not from this module's R.
            divider = itemView.findViewById(com.belrebex.hwm.R.id.divider);
            tvLineName = itemView.findViewById(R.id.tv_line_name);
        }
    }

    public void replaceData(ArrayList<BaasOrgLineRspDto> list) {
        // Keeps the given list itself, not a copy, then rebinds every row.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
