/*
 * Pages a list of web view fragments in a ViewPager, shifting every item id by the adapter's
 * creation time.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belrebex.core.common.RootWebViewFragment;

import java.util.List;

public class WebFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<RootWebViewFragment> mFragments;
    /**
     * Creation time in milliseconds. FragmentPagerAdapter tags fragments by item id, so a new
     * adapter gets new ids and won't reuse fragments kept under an earlier adapter's ids.
     */
    private long mItemTag = System.currentTimeMillis();

    public WebFragmentPagerAdapter(FragmentManager fm, List<RootWebViewFragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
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
        // The base id is the position, so position 2 in an adapter made at time T gets id T + 2.
        return super.getItemId(position) + mItemTag;
    }

}
