/*
 * Pages through a fixed list of views that the caller builds in advance. Showing a page adds the
 * view at that position to the container, and destroying the page removes it. The view itself is
 * returned as the page key, which is why isViewFromObject only compares identity.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CardAdapter extends PagerAdapter {
    private List<View> mViews;
    public CardAdapter(List<View> views){
        mViews=views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViews.get(position));
    }

    @Override
    public int getCount() {
        return mViews.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
