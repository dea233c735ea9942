/*
 * Animates each added row in from the left to its place, overshooting slightly.
 */
package com.belrebex.component.widget.animator;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.animation.OvershootInterpolator;

/**
 * Item animator that lets added rows come in from the left, overshooting a little.
 */
public class OvershootInLeftAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final android.view.View view = holder.itemView;
        // Shifts the row a full root-view width left of its place.
        view.setTranslationX(-view.getRootView().getWidth());
        view.animate().translationX(0).setInterpolator(new OvershootInterpolator(1f))
                .setDuration(getAddDuration())
                .withEndAction(() -> dispatchAddFinished(holder))
                .start();
        // False means no pending run is needed; the end action reports the add finished.
        return false;
    }
}
