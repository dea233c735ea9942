/*
 * Shows up to four feedback attachments as square rounded thumbnails, followed by an add tile
 * while fewer than four are attached. Clicks on the add tile and on each delete badge all go to
 * the one listener the caller supplies, which can tell them apart by view id. Each delete badge's
 * tag holds its image path.
 */
package com.belrebex.qoffice.biz.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.widget.magicimage.MagicImageView;
import com.belrebex.qoffice.biz.homepage.widget.RoundViewOutlineProvider;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * 问题反馈
 */

public class FeedbackRecycleAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent in onCreateViewHolder and used in binding to load the placeholder
     * drawable; it stays null until the first holder is created.
     */
    private Context                 context      = null;
    public static final int         TYPE_ADD_ICON=1;
    public static final int         TYPE_PIC_ICON=2;
    private View.OnClickListener    onClickListener;
    /**
     * Used as both width and height, so every tile is square.
     */
    private int picWidth = 0;
    private ArrayList<MultiItem> itemList;

    public FeedbackRecycleAdapter(ArrayList<MultiItem> itemList, int picWidth, View.OnClickListener listener) {
        this.itemList = itemList;
        this.picWidth = picWidth;
        this.onClickListener = listener;
    }
    /**
     * Only swaps the list reference and does not notify, so the caller must refresh the adapter
     * afterwards.
     */
    public void update(ArrayList<MultiItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated without a parent, so the layout params are set explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_pic_item, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(picWidth, picWidth);
        lp.rightMargin = CommonUtils.dp2px(10);
        view.setLayoutParams(lp);
        // Outline clipping needs API 21 or later; on older versions the tiles keep square corners.
        if (CommonUtils.hasLOLLIPOP()) {
            //为图片设置圆角
            view.setClipToOutline(true);
            view.setOutlineProvider(new RoundViewOutlineProvider(CommonUtils.dp2px(4)));
        }
        return new FeedbackHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedbackHolder) {
            FeedbackHolder feedbackHolder = (FeedbackHolder) holder;
            if (getItemViewType(position) == TYPE_ADD_ICON) {
                feedbackHolder.picdeleteView.setVisibility(View.GONE);
                feedbackHolder.picView.setVisibility(View.GONE);
                feedbackHolder.picAddView.setVisibility(View.VISIBLE);
                feedbackHolder.picAddView.setOnClickListener(onClickListener);
            } else if (getItemViewType(position) == TYPE_PIC_ICON) {
                MultiItem item = itemList.get(position);
                if (item.isVedio) {
                    feedbackHolder.picView.loadVideoImage(item.getImagePath(), 300, context.getResources().getDrawable(com.belrebex.hwm.R.drawable.xx_ic_slt), null);
                } else {
                    feedbackHolder.picView.loadLocalImage(item.getImagePath(), 300, context.getResources().getDrawable(com.belrebex.hwm.R.drawable.xx_ic_slt), null);
                }
                // The path in the tag tells the shared listener which attachment to remove.
                feedbackHolder.picdeleteView.setTag(item.getImagePath());
                feedbackHolder.picdeleteView.setVisibility(View.VISIBLE);
                feedbackHolder.picView.setVisibility(View.VISIBLE);
                feedbackHolder.picAddView.setVisibility(View.GONE);
                feedbackHolder.picdeleteView.setOnClickListener(onClickListener);

            }
        }
    }

    @Override
    public int getItemCount() {
        // With 0 items the count is 1 (just the add tile), with 2 items it is 3, and with 4 or
        // more it stays at 4. Items past the fourth are never shown.
        if (itemList != null) {
            if (itemList.size() < 4) {
                return itemList.size() + 1;
            } else {
                return 4;
            }
        } else {
            return 1;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 items the count is 3, so positions 0 and 1 are pictures and position 2
        // is the add tile. With 4 items the size is not less than the count, so every position is
        // a picture.
        if (itemList == null || itemList.size() == 0) {
            return TYPE_ADD_ICON;
        } else {
            if (itemList.size() < getItemCount()) {
                if (position < getItemCount() - 1) {
                    return TYPE_PIC_ICON;
                } else {
                    return TYPE_ADD_ICON;
                }
            } else {
                return TYPE_PIC_ICON;
            }
        }
    }

    class FeedbackHolder extends RecyclerView.ViewHolder {
        View rootView;
        MagicImageView picView;
        ImageView picdeleteView;
        ImageView picAddView;

        public FeedbackHolder(View itemView) {
            super(itemView);
            picView = (MagicImageView) itemView.findViewById(R.id.pic_view);
            picdeleteView = (ImageView) itemView.findViewById(R.id.pic_delete);
            picAddView = (ImageView) itemView.findViewById(R.id.pic_add_view);
            rootView = itemView.findViewById(com.belrebex.hwm.R.id.root_layout);
        }
    }

}
