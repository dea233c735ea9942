/*
 * Shows a list of ready-made views as pager pages. Because getItemPosition always answers
 * POSITION_NONE, each notifyDataSetChanged makes the pager drop and re-add all its pages, so
 * setViews redraws them all, while setViewsNoNotify only swaps the list and leaves the redraw to a
 * later notify.
 */
package com.belrebex.component.widget.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of views that all redraw when the list of views changes.
 */
public class PagerRefreshAdapter extends PagerAdapter {

    private List<View> mViews;

    public PagerRefreshAdapter(List<View> views) {
        mViews = views;
    }

    public List<View> getViews() {
        return mViews;
    }

    public void setViews(List<View> views) {
        mViews = views;
        notifyDataSetChanged();
    }

    public void setViewsNoNotify(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view still attached to another parent is detached first, since addView rejects a child
        // that already has one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
