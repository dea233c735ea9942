/*
 * Tells ItemTouchHelper how items may move and passes each drag step to the adapter held by the
 * superclass. Grid layouts allow dragging in four directions with no swipe; other layouts allow
 * vertical drags plus start or end swipes. An optional MoveStateListener hears when a drag begins
 * and when the touch ends.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.component.widget.recyclerview.draghelper.SimpleItemTouchHelperCallback;
import com.belrebex.qoffice.biz.work.adapter.MoveStateListener;

/**
 *
 * Callback class for handling touch events while dragging
 *
 */

public class TouchHelperCallback extends SimpleItemTouchHelperCallback {

    /**
     * Stays null with the one-argument constructor, in which case no start or end calls are made.
     */
    private MoveStateListener mMoveStateListener;

    public TouchHelperCallback(ItemTouchHelperAdapter adapter) {
        super(adapter);
    }

    public TouchHelperCallback(ItemTouchHelperAdapter adapter, MoveStateListener listener) {
        super(adapter);
        mMoveStateListener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Positions are read from the holders at this moment; returning true tells ItemTouchHelper
        // the move was applied, so tracking continues from the new spot.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Defines the drag and drop functionality of each cell
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Set movement flags based on the layout manager
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // A swipe value of zero means grid items can only be dragged, never swiped away.
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The superclass handles the state change first, before the listener hears of it.
        super.onSelectedChanged(viewHolder, actionState);

        if(actionState == ItemTouchHelper.ACTION_STATE_DRAG){
            if(mMoveStateListener != null){
                mMoveStateListener.moveStarted();
            }
        }else if(actionState == ItemTouchHelper.ACTION_STATE_IDLE){
            // An idle state also follows the end of a swipe, so moveFinished can fire without an
            // earlier moveStarted.
            if(mMoveStateListener != null){
                mMoveStateListener.moveFinished();
            }
        }
    }
}
