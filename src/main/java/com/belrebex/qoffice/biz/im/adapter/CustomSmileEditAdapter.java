/*
 * Shows custom stickers in a grid. In normal mode a final extra cell of type TYPE_TOP follows the
 * pictures; in edit mode only pictures are shown, and selected ones show a flag. Every cell shares
 * one click listener and carries its position as a tag, so the listener tells the extra cell apart
 * because its position equals pics.size(). setMode switches modes and redraws.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.uban.R;

import java.io.File;
import java.util.List;

public class CustomSmileEditAdapter extends RecyclerView.Adapter {
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_TOP = 0;
    private List<CustomSmileEntity> pics;
    private List<CustomSmileEntity> selectpics;
    private View.OnClickListener onClickListener;
    private int itemWidth = 0;
    public static final int MODE_EDIT = 1;
    /**
     * Starts at 0, which is not MODE_EDIT, so the adapter opens in normal mode with the extra
     * cell.
     */
    private int mode;

    public CustomSmileEditAdapter(Activity activity, List<CustomSmileEntity> pics, List<CustomSmileEntity> selectpics,
                                  View.OnClickListener onClickListener) {
        this.pics = pics;
        this.selectpics = selectpics;
        this.onClickListener = onClickListener;
        // Splits the screen width, less 4dp, into four columns. Example: 1080px wide at density 3
        // gives (1080 - 12) / 4 = 267px, which onCreateViewHolder uses as each cell's height.
        this.itemWidth = (activity.getResources().getDisplayMetrics().widthPixels - CommonUtils.dp2px(activity, 4)) / 4;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return mode == MODE_EDIT;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mShow;
        ImageView mFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            mShow = itemView.findViewById(com.belrebex.hwm.R.id.image_item);
            mFlag = itemView.findViewById(R.id.image_flag);
        }
    }

    private class TopHolder extends RecyclerView.ViewHolder {

        public TopHolder(View itemView) {
            super(itemView);
        }

    }


    @Override
    public int getItemViewType(int position) {
        // In normal mode the last position is the extra cell, and it comes after all pictures, so
        // positions 0..size-1 map straight to pics.
        if (mode != MODE_EDIT) {
            if (position == (getItemCount() - 1)) {
                return TYPE_TOP;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // Edit mode counts the pictures only. Normal mode adds one cell, so a null or empty list
        // still shows the single extra cell.
        if (mode == MODE_EDIT) {
            return pics.size();
        } else {
            if (pics == null || pics.size() == 0) {
                return 1;
            } else {
                return pics.size() + 1;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The picture layout is always inflated first. For TYPE_TOP it is replaced, and the same
        // fixed-height layout params go on whichever view is returned.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customsmile_edit_item, null);
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(
                GridLayoutManager.LayoutParams.MATCH_PARENT, itemWidth);
        view.setLayoutParams(layoutParams);
        if (viewType == TYPE_TOP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customsmile_show_top_item, null);
            view.setLayoutParams(layoutParams);
            return new TopHolder(view);
        } else {
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            CustomSmileEntity smileEntity = pics.get(position);
            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(onClickListener);
            String imgUrl = smileEntity.getUrl();
            if (!TextUtils.isEmpty(smileEntity.getPath()) && new File(smileEntity.getPath()).exists()) {
                imgUrl = "file://" + smileEntity.getPath();
            }
            AppCommonUtils.setPicture(imgUrl, smileEntity.getIsGif(), viewHolder.mShow, false);

            // The flag is shown only in edit mode, and selection is tested with
            // selectpics.contains, which relies on CustomSmileEntity's equals.
            if (mode == MODE_EDIT && selectpics.contains(pics.get(position))) {
                viewHolder.mFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mFlag.setVisibility(View.GONE);
            }
        }

        // The extra cell has no content to bind; it only gets its position tag and the shared
        // listener.
        if (holder instanceof TopHolder) {
            TopHolder topHolder = (TopHolder) holder;
            topHolder.itemView.setTag(position);
            topHolder.itemView.setOnClickListener(onClickListener);
        }
    }
}
