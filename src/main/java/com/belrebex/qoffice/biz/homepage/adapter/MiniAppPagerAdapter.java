/*
 * Pages through a caller-supplied list of mini-app web fragments; a null list counts as empty.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belrebex.miniapp.MiniWebviewFragment;

import java.util.List;

public class MiniAppPagerAdapter extends FragmentPagerAdapter {

    private List<MiniWebviewFragment> mFragments;
    /**
     * Construction time is added to every item id. FragmentPagerAdapter finds existing fragments
     * by id, so a new adapter instance gets ids distinct from an earlier one and does not reuse
     * its fragments.
     */
    private long mItemTag = System.currentTimeMillis();

    public MiniAppPagerAdapter(FragmentManager fm, List<MiniWebviewFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position) + mItemTag;
    }
}
