/*
 * Bridges ItemTouchHelper gestures to an ItemTouchHelperAdapter. getMovementFlags decides, per row
 * and per layout, which drags and swipes are allowed. onMove and onSwiped forward the adapter
 * positions of the rows involved. onSelectedChanged and clearView bracket each gesture by telling
 * rows that implement ItemTouchHelperViewHolder when they are picked up and when they are let go.
 */
package com.belrebex.component.widget.recyclerview.draghelper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag to reorder and swipe to remove, handed to an ItemTouchHelperAdapter. Rows marked
 * DisableItemDrag stay where they are.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every move and dismissal; the callback keeps no list of its own.
     */
    protected final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * A long press starts a drag on any row whose movement flags allow it.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A row marked DisableItemDrag gets no flags at all, so it can be neither dragged nor
        // swiped.
        if (viewHolder instanceof DisableItemDrag) {
            return makeMovementFlags(0, 0);
        }
        // In a grid, rows move in all four directions and swiping is off; in other layouts they
        // move only up and down and swipe sideways, with START and END following the layout
        // direction.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing a DisableItemDrag target keeps fixed rows in place while others are dragged
        // over them; the adapter's answer tells ItemTouchHelper whether the move took place.
        if (target instanceof DisableItemDrag) {
            return false;
        }
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On release the state is idle, so onItemSelected is only called when a drag or swipe
        // begins.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base class resets the row's view first, then the row is told it was let go.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
