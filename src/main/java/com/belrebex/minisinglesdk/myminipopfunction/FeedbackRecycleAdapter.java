/*
 * Backs a picture grid of at most four cells: one per path, plus a trailing add cell while there
 * are fewer than four paths. The add cell hides the delete overlay and sends taps on the image to
 * onAddclick. A picture cell loads its path with Glide, with a fallback drawable, and sends taps
 * on the delete area to onDeleteClick. update only swaps the array, so the caller must notify the
 * adapter.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.widget.MagicImageView;

public class FeedbackRecycleAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ADD_ICON = 1;
    public static final int TYPE_PIC_ICON = 2;
    /**
     * Local image paths shown in order; null is treated as empty.
     */
    private String[] paths;
    private OnMyItemClickListener onClickListener;
    /**
     * Captured in onCreateViewHolder and used by Glide in onBindViewHolder, so binding relies on a
     * holder having been created first.
     */
    private Context context = null;
    /**
     * Side length in pixels of each square cell.
     */
    private int picWidth = 0;

    public FeedbackRecycleAdapter(String[] paths, int width, OnMyItemClickListener onClickListener) {
        this.paths = paths;
        this.picWidth = width;
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the array without notifying; the caller must call a notify method to refresh.
     */
    public void update(String[] paths){
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with no parent, so the square layout params below are applied explicitly.
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_feedback_pic_check, null);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(picWidth, picWidth);
        context = viewGroup.getContext();

        view.setLayoutParams(layoutParams);

        return new FeedbackHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        if (viewHolder instanceof FeedbackHolder) {
            final FeedbackHolder holder = ((FeedbackHolder) viewHolder);
            if (getItemViewType(i) == TYPE_ADD_ICON) {
                holder.picdeleteView.setVisibility(View.GONE);
                holder.simplePicView.setVisibility(View.VISIBLE);

                holder.picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            // Passes the position captured when the cell was bound.
                            onClickListener.onAddclick(i);
                        }
                    }
                });
            } else if (getItemViewType(i) == TYPE_PIC_ICON) {
                holder.picdeleteView.setVisibility(View.VISIBLE);
                holder.simplePicView.setVisibility(View.GONE);

                RequestOptions options = new RequestOptions();
                // The fallback drawable is shown when the image at the path fails to load.
                options.error(context.getResources().getDrawable(R.drawable.xx_ic_slt));
                Glide.with(context)
                        .load(paths[i])
                        .apply(options)
                        .into(holder.picView);

                // Tags the delete view with its path so the listener can tell which picture to
                // remove.
                holder.picdeleteView.setTag(paths[i]);
                holder.picdeleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onDeleteClick(i, holder.picdeleteView);
                        }
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // Examples: null gives 1 (add cell only), 2 paths give 3, and 4 or more paths give 4;
        // paths beyond the fourth are not shown.
        if (paths != null) {
            if (paths.length < 4) {
                return paths.length + 1;
            } else {
                return 4;
            }
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (paths == null || paths.length == 0) {
            return TYPE_ADD_ICON;
        } else {
            if (paths.length < getItemCount()) {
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

    /**
     * Holds the image, the add placeholder and the delete overlay that are toggled by item type.
     */
    class FeedbackHolder extends RecyclerView.ViewHolder {
        ImageView picView;
        MagicImageView simplePicView;
        RelativeLayout picdeleteView;

        public FeedbackHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.addEmptyImg);
            simplePicView = (MagicImageView) itemView.findViewById(R.id.addSimpleImg);
            picdeleteView = (RelativeLayout) itemView.findViewById(R.id.rl_delete);
        }
    }

    /**
     * Callbacks for taps on the add cell and on a picture's delete area.
     */
    public interface OnMyItemClickListener {

        public void onAddclick(int pos);

        public void onDeleteClick(int pos, View view);
    }
}
