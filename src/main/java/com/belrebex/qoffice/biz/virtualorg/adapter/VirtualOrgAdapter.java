/*
 * Renders the flat VirtualOrgBean list as two row kinds, organization headers and child
 * organizations, keyed by each bean's view type. getItemViewType feeds that type to
 * onCreateViewHolder, which picks a holder class, and onBindViewHolder casts back to the same
 * class and fills in the name. Clicks are forwarded as positions to one OnItemClickListener, which
 * the caller resolves against its own list.
 */
package com.belrebex.qoffice.biz.virtualorg.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.uban.R;

import java.util.List;

public class VirtualOrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VirtualOrgBean> list;
    private OnItemClickListener onItemClickListener;


    public VirtualOrgAdapter(List<VirtualOrgBean> list) {
        this.list = list;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns ViewType value 1 or 2, which RecyclerView passes back as the second argument of
        // onCreateViewHolder.
        return list.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int orgIndex) {

        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.item_virtual_org_list, viewGroup, false);
        View structItemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.item_virtual_org_child_list, viewGroup, false);
        // The parameter here is the view type, not a position.
        if (orgIndex == VirtualOrgBean.ViewType.ORG.getValue()) {
            return new MyViewHolder(itemView);
        } else if ((orgIndex == VirtualOrgBean.ViewType.CHILD.getValue())) {
            return new MyChildViewHolder(structItemView);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int orgIndex) {

        // Any type other than ORG is treated as a child row, so the cast below relies on only the
        // two ViewType values occurring.
        int viewType = getItemViewType(orgIndex);
        if (viewType == VirtualOrgBean.ViewType.ORG.getValue()) {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            // Only the row at position 0 hides its divider, so later headers are separated from
            // the rows above them.
            myViewHolder.divider.setVisibility(orgIndex == 0 ? View.GONE : View.VISIBLE);
            myViewHolder.tvOrgName.setText(list.get(orgIndex).getName());

        } else {
            MyChildViewHolder childViewHolder = (MyChildViewHolder) viewHolder;
            childViewHolder.tvOrgChildName.setText(list.get(orgIndex).getName());
        }


        // Rows bound before a listener is set get no click handler until they are bound again.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(orgIndex);
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter works before data exists.
        return list == null ? 0 : list.size();
    }


    /**
     * Keeps the given list reference and redraws every row.
     */
    public void replaceData(List<VirtualOrgBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View divider;
        TextView tvOrgName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(com.belrebex.hwm.R.id.divider);
            tvOrgName = itemView.findViewById(R.id.tv_org_name);
        }
    }

    public static class MyChildViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrgChildName;

        public MyChildViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrgChildName = itemView.findViewById(R.id.tv_org_child_name);
        }
    }
}
