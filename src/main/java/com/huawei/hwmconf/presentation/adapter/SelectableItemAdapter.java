/*
 * Lists rows that each show an icon image, icon text and a label, with a check mark on at most one
 * row. A click only reports its position to the listener; the check moves only when the owner
 * calls setSelectedPosition, which rebinds just the old and the new row. updateDataList replaces
 * the contents and redraws every row.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

public class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.SelectableItemViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * onBindViewHolder passes drawableRes to setImageResource, so it must be a drawable resource
     * id.
     */
    public static class SelectableItemData {
        public int drawableRes;
        public String str;
        public String iconText;

        public SelectableItemData(@DrawableRes int drawableRes, String str, String iconText) {
            this.drawableRes = drawableRes;
            this.str = str;
            this.iconText = iconText;
        }
    }

    static class SelectableItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView iconText;
        TextView text;
        ImageView checkView;

        public SelectableItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.selectable_item_icon_image);
            iconText = itemView.findViewById(R.id.selectable_item_icon_text);
            text = itemView.findViewById(R.id.selectable_item_text);
            checkView = itemView.findViewById(R.id.selectable_item_check);
        }
    }

    private List<SelectableItemData> dataList = new ArrayList<>();
    private Context context;
    /**
     * -1 means nothing is checked, and any value outside the list range likewise shows no check.
     */
    private int selectedPosition = -1;
    /**
     * May be null, in which case clicks are ignored.
     */
    OnItemSelectedListener listener;

    public SelectableItemAdapter(Context context, OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectableItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_adapter_selectable_item, parent, false);
        SelectableItemViewHolder holder = new SelectableItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time because the holder is reused for
                    // different rows; it can be RecyclerView.NO_POSITION while the adapter is
                    // updating.
                    listener.onItemSelected(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableItemViewHolder holder, int position) {
        SelectableItemData data = dataList.get(position);
        if (data != null) {
            holder.text.setText(data.str);
            holder.iconText.setText(data.iconText);
            holder.iconImage.setImageResource(data.drawableRes);
            // INVISIBLE keeps the check's space, so labels stay aligned whether or not a row is
            // checked.
            holder.checkView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Copies the elements into the adapter's own list and keeps selectedPosition unchanged, even
     * if it now lies past the end.
     */
    public void updateDataList(List<? extends SelectableItemData> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Moving the selection from 2 to 5 rebinds row 2 to hide its check and row 5 to show it;
     * passing -1 only clears the old row.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition >= 0 && this.selectedPosition < dataList.size()) {
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = selectedPosition;
        if (selectedPosition >= 0 && selectedPosition < dataList.size()) {
            notifyItemChanged(selectedPosition);
        }
    }
}
