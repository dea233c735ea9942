/*
 * Adapter for reordering smile packages. Each row shows a package's icon and name, and pressing
 * its drag handle asks the OnStartDragListener to begin a drag. When the drag helper reports moves
 * or swipes through the ItemTouchHelperAdapter methods, the adapter changes the list it was given
 * and notifies the RecyclerView.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.component.widget.recyclerview.draghelper.OnStartDragListener;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.model.SmileManagerVo;
import com.belrebex.uban.R;

import java.util.Collections;
import java.util.List;

/**
 * The added smile packages in their order; touching an item's handle starts a drag that moves it.
 */
public class SmileSortAdapter extends RecyclerView.Adapter<SmileSortAdapter.SortViewHolder> implements ItemTouchHelperAdapter {

    private Context mContext;
    private List<SmileManagerVo> mList;
    private OnStartDragListener mDragListener;

    public SmileSortAdapter(Context context, List<SmileManagerVo> list, OnStartDragListener dragListener) {
        this.mContext = context;
        // The caller's list is kept by reference, so moves and removals made here change the
        // caller's list too, and the caller can read the new order from it.
        this.mList = list;
        this.mDragListener = dragListener;
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.smile_sort_item, parent, false);
        return new SortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SortViewHolder holder, int position) {
        SmileManagerVo vo = mList.get(position);
        holder.image.setImageResource(SmileUtils.getSmileResById(vo.id, true));
        holder.title.setText(vo.name);
        holder.handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag starts as soon as the handle is pressed, without waiting for a long
                // press. Returning false leaves the touch to other handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN && mDragListener != null) {
                    mDragListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in place and moves the row on screen. Returning true tells the
        // drag helper the move was accepted.
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry is removed from the shared list as well, so it is gone for the caller too.
        mList.remove(position);
        notifyItemRemoved(position);
    }

    static class SortViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        View handle;

        SortViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            handle = itemView.findViewById(R.id.drag_handle);
        }
    }
}
