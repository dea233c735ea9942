/*
 * A LinearLayoutManager subclass that can remember the list it serves so its setOverScrollMode
 * forwards the mode to that list; only the RecyclerView constructor sets that list.
 */
package com.belrebex.component.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * The app's linear layout manager for lists.
 */
public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private RecyclerView mRecyclerView;

    /**
     * For the given list, whose over-scroll mode setOverScrollMode then sets.
     */
    public LinearLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        mRecyclerView = recyclerView;
    }

    public void setOverScrollMode(int mode) {
        // When built from a Context there is no list, and the call does nothing.
        if (mRecyclerView != null) {
            mRecyclerView.setOverScrollMode(mode);
        }
    }
}
