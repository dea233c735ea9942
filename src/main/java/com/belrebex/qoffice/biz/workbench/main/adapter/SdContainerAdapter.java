/*
 * Serves a fixed list of fragments to a FragmentPagerAdapter by position and labels the tabs.
 * getCount treats a null list as zero pages. getPageTitle has fixed labels for positions 0 through
 * 4 only.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SdContainerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public SdContainerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes straight into the stored list, so pages follow list order.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields an empty pager instead of an exception.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions above 4 keep this initial label; for example, position 5 shows the same title
        // as position 0.
        CharSequence title = "日程";
        switch (position) {
            case 0:
                title = "日程";
                break;
            case 1:
                title = "会议";
                break;
            case 2:
                title = "提醒";
                break;
            case 3:
                title = "通知";
                break;
            case 4:
                title = "行程";
                break;
            default:
                break;
        }

        return title;
    }
}
