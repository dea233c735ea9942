/*
 * Lists virtual background choices in a RecyclerView and reports taps to a VirtualListener: the
 * add-item entry asks for a picture, and any other entry asks to apply the background at its
 * position. clickIndex marks the selected entry. Binding that entry highlights it, tells the
 * listener whether a delete button applies and remembers it as chooseDeleteItem. Bitmaps for
 * non-built-in entries are loaded through the presenter when missing and then kept on the item.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundType;
import com.huawei.hwmconf.presentation.presenter.VirtualBackgroundPresenter;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

public class VirtualBackgroundAdapter extends RecyclerView.Adapter<VirtualBackgroundAdapter.VirtualHolder> {
    private VirtualBackgroundPresenter presenter;
    private List<VirtualBackgroundItem> items;
    private VirtualListener listener;
    /**
     * Selected position, compared only during binding, so a change shows after the affected rows
     * are rebound.
     */
    private int clickIndex = 0;

    /**
     * Item at clickIndex as of its last bind, read by callers that delete the selected background.
     */
    private VirtualBackgroundItem chooseDeleteItem;

    public VirtualBackgroundItem getChooseDeleteItem() {
        return chooseDeleteItem;
    }

    public void setClickIndex(int clickIndex) {
        this.clickIndex = clickIndex;
    }

    public interface VirtualListener {
        void isShowDeleteButton(boolean isShow);

        void setVirtualBackground(int pos);

        void onShowPicture();
    }

    public VirtualBackgroundAdapter(VirtualBackgroundPresenter presenter,
                                    VirtualBackgroundAdapter.VirtualListener listener) {
        this.presenter = presenter;
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * A null or empty list is ignored and the current items stay shown.
     */
    public void updateVirtualBackgroundItems(List<VirtualBackgroundItem> virtualBackgroundItems) {
        if (virtualBackgroundItems == null || virtualBackgroundItems.isEmpty()) {
            return;
        }
        items.clear();
        items.addAll(virtualBackgroundItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VirtualHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View root = LayoutInflater.from(context)
            .inflate(R.layout.hwmconf_virtual_item, parent, false);
        VirtualHolder holder = new VirtualHolder(root);
        // The position is read at click time because the holder may have been rebound; clickIndex
        // takes it even when it is NO_POSITION (-1), before the bounds check returns.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            clickIndex = pos;
            if (pos < 0 || pos >= items.size()) {
                return;
            }
            if (items.get(clickIndex).getType() == VirtualBackgroundType.BACKGROUND_ADD_ITEM.getType()) {
                listener.onShowPicture();
                return;
            }
            listener.setVirtualBackground(clickIndex);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VirtualHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Nothing is drawn without items, or without a presenter to load bitmaps.
        if (items == null || presenter == null) {
            return;
        }
        setVirtualBackgroundItemParam(holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    /**
     * For the selected row, the delete button is offered only for customized backgrounds. Built-in
     * types use fixed drawables; other types use the item's bitmap, reloaded through the presenter
     * if it is missing or recycled and stored back so later binds skip the load.
     */
    private void setVirtualBackgroundItemParam(VirtualHolder holder, int position) {
        VirtualBackgroundItem item = items.get(position);
        if (item == null) {
            return;
        }
        if (position == clickIndex) {
            listener.isShowDeleteButton(item.getType() == VirtualBackgroundType.BACKGROUND_CUSTOMIZE.getType());
            holder.virtualClick.setVisibility(View.VISIBLE);
            holder.virtualClick.setBackground(Utils.getApp().getDrawable(R.drawable.hwmconf_virtual_item_click_shape));
            chooseDeleteItem = item;
        } else {
            holder.virtualClick.setVisibility(View.GONE);
        }
        if (item.getType() == VirtualBackgroundType.BACKGROUND_NULL.getType()) {
            holder.virtualImg.setImageResource(R.drawable.no_virtual);
        } else if (item.getType() == VirtualBackgroundType.BACKGROUND_VIRTUAL.getType()) {
            holder.virtualImg.setImageResource(R.drawable.virtual);
        } else if (item.getType() == VirtualBackgroundType.BACKGROUND_ADD_ITEM.getType()) {
            holder.virtualImg.setImageResource(R.drawable.custom);
        } else {
            Bitmap bitmap = item.getBackgroundBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = presenter.getBitmapFromItem(item);
            }
            if (bitmap != null) {
                item.setBackgroundBitmap(bitmap);
                holder.virtualImg.setImageBitmap(bitmap);
            }
        }
        holder.virtualTypeName.setText(item.getName());
    }

    /**
     * Holds the highlight frame, preview image and label, looked up once per inflated row.
     */
    class VirtualHolder extends RecyclerView.ViewHolder {
        FrameLayout virtualClick;
        ImageView virtualImg;
        TextView virtualTypeName;

        public VirtualHolder(@NonNull View itemView) {
            super(itemView);
            virtualClick = itemView.findViewById(R.id.virtual_item_click_bg);
            virtualImg = itemView.findViewById(R.id.virtual_item_image_one);
            virtualTypeName = itemView.findViewById(R.id.virtual_item_text);
        }
    }
}
