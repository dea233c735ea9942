/*
 * Pages one TabFragment per tab, all created up front in the constructor and kept for the
 * adapter's lifetime, so getItem and getFragment always return the same instances. Page titles
 * come from each tab's name. The adapter also fans calls out to its fragments: scroll-to-bottom
 * goes to the fragment at one position, activity results go only to the fragments whose
 * user-visible hint is set, and refresh and portal info go to every fragment.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.homepage.fragment.TabFragment;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerAdapter extends FragmentPagerAdapter {

    private List<TabFragment> mFragments;
    private List<ConfigVo.TabVo> mContents;
    /**
     * Creation time of this adapter, added to every item id so a new adapter produces ids, and so
     * fragment tags, different from an earlier one; the FragmentManager then creates fresh
     * fragments instead of reusing ones stored under old ids.
     */
    private long mItemTag = System.currentTimeMillis();

    public TabViewPagerAdapter(FragmentManager fragmentManager, List<ConfigVo.TabVo> list) {
        super(fragmentManager);
        mContents = list;

        mFragments = new ArrayList<>();
        // The list must be non-null; only the first tab's fragment is created with the flag set to
        // true.
        for (int i = 0; i < list.size(); i++) {
            mFragments.add(TabFragment.newInstance(list.get(i), i == 0));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public TabFragment getFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContents.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        // Example: position 2 with a tag of 1000 gives id 1002.
        return super.getItemId(position) + mItemTag;
    }

    public void onScrollToBottom(int position) {
        // Positions at or beyond the page count are ignored.
        if (position < getCount()) {
            mFragments.get(position).onScrollToBottom();
        }
    }

    public List<ConfigVo.TabVo> getContents() {
        return mContents;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (CollectionsUtil.isNotEmpty(mFragments)) {
            for (TabFragment fragment : mFragments) {
                // Only fragments whose user-visible hint is set receive the result.
                if (fragment.getUserVisibleHint()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public void refreshFragments() {
        if (CollectionsUtil.isNotEmpty(mFragments)) {
            for (TabFragment fragment : mFragments) {
                fragment.refresh();
            }
        }
    }

    public void setPortalInfo(AppPortalVo portalInfo) {
        if (CollectionsUtil.isNotEmpty(mFragments)) {
            for (TabFragment fragment : mFragments) {
                fragment.setPortalInfo(portalInfo);
            }
        }
    }
}
