/*
 * Presents getRealCount pages as a much longer run so a pager can keep moving forward: getCount
 * multiplies the real count, and instantiateItem folds each position back onto a real page.
 */
package com.belrebex.component.widget.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.component.widget.rollviewpager.RollPagerView;

/**
 * Pages that go round: with more than one page the pager can keep turning forward.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private static final int LOOP_TIMES = 1000;
    private final RollPagerView mViewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        mViewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        // Zero or one page is not multiplied, so a single page cannot be swiped; 3 pages give 3000
        // positions.
        return real <= 1 ? real : real * LOOP_TIMES;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: position 2004 with 3 real pages asks getView for page 0.
        View view = getView(container, position % getRealCount());
        // A view reused by getView may still sit in a container; adding it again without removing
        // it first would throw.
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
        // Every page is treated as gone after notifyDataSetChanged, so the pager rebuilds all
        // pages.
        return POSITION_NONE;
    }
}
