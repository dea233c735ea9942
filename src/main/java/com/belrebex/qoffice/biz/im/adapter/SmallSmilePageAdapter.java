/*
 * Pages the small smiley grids and builds each page's fragment from its index, the shared click
 * callback and the height.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojSmileFragment;

public class SmallSmilePageAdapter extends FragmentStatePagerAdapter {
    private EmojSmileFragment.OnSmileClick onSmileClick;
    private int height;

    public SmallSmilePageAdapter(FragmentManager fm, EmojSmileFragment.OnSmileClick onSmileClick, int height) {
        super(fm);
        this.onSmileClick = onSmileClick;
        this.height = height;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each page that is requested, and every page gets the same
        // callback and height.
        return EmojSmileFragment.newInstance(position, onSmileClick, height);
    }

    /**
     * Page count for the smiley grid, the same as EmojSmileFragment's.
     */
    @Override
    public int getCount() {
        return EmojSmileFragment.pageCount();
    }

}
