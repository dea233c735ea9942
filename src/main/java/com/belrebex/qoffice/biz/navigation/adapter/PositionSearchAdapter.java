/*
 * Backs a RecyclerView of PoiItem search results using the same row layout as the list adapter,
 * with title and snippet shown and the selection icon hidden. One click listener, given at
 * construction, goes on each row's clickable item view, and that view carries the row's PoiItem as
 * a tag.
 */
package com.belrebex.qoffice.biz.navigation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

import java.util.List;

public class PositionSearchAdapter extends RecyclerView.Adapter {


    /**
     * May be null; getItemCount then reports zero rows, so binding never reads from it.
     */
    private List<PoiItem> tipList;
    private View.OnClickListener onClickListener;

    public PositionSearchAdapter(List<PoiItem> tipList, View.OnClickListener onClickListener) {
        this.tipList = tipList;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sendposition_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only this adapter's own holder type is filled in.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            PoiItem tip = tipList.get(i);
            holder.mTitleTv.setText(tip.getTitle());
            holder.mAddressTv.setText(tip.getSnippet());

            // The listener reads the clicked point from this tag.
            holder.item.setTag(tip);
            holder.item.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return tipList == null ? 0 : tipList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        FontIcon mIconFi;
        TextView mTitleTv;
        TextView mAddressTv;
        View item;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.location_title);
            mAddressTv = itemView.findViewById(R.id.location_address);
            mIconFi = itemView.findViewById(R.id.location_icon);
            // INVISIBLE hides the icon but keeps its space in the row layout.
            mIconFi.setVisibility(View.INVISIBLE);
            item= itemView.findViewById(R.id.send_item);
        }
    }
}
