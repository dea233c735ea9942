/*
 * Shows a fixed list of prebuilt views as pager pages. Each page's view doubles as the key object
 * that instantiateItem returns, so isViewFromObject can match by identity and destroyItem removes
 * the view by position from the same list.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.component.util.CollectionsUtil;

import java.util.List;

public class MViewPageAdapter extends PagerAdapter {
    private List<View> pageViews;

    public MViewPageAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        // Falls back to zero pages when CollectionsUtil.isNotEmpty rejects the list.
        if (CollectionsUtil.isNotEmpty(pageViews)) {
            return pageViews.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
