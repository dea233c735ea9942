/*
 * FragmentPagerAdapter that pages through a fixed list of fragments. It titles each page from a
 * string array resource, which is read once in the constructor.
 */
package com.belrebex.mail.activity.setup.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, titled from a string array in the same order.
 */
public class MailTabLaoutPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragments;
    private final String[] mTitles;

    public MailTabLaoutPagerAdapter(Context context, FragmentManager fm, List<? extends Fragment> fragments, int titlesArray) {
        super(fm);
        mFragments = fragments;
        mTitles = context.getResources().getStringArray(titlesArray);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page past the end of the array gets a null title. For example, three fragments and two
        // titles leave the third page untitled.
        return position < mTitles.length ? mTitles[position] : null;
    }
}
