/*
 * Supplies a pager with fragments and tab titles taken from two parallel lists, where the same
 * index gives a page and its title.
 */
package com.belrebex.qoffice.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.security.InvalidParameterException;
import java.util.List;

public class TabLayoutAdapter extends FragmentPagerAdapter {

    private List<String> mTabNames;
    private List<Fragment> mFragments;

    public TabLayoutAdapter(FragmentManager fm, List<String> tabNames, List<Fragment> fragments) {
        super(fm);
        // Both lists are required and must have equal size, so that every position valid for
        // getItem is also valid for getPageTitle.
        if (tabNames == null || fragments == null || tabNames.size() != fragments.size()) {
            throw new InvalidParameterException("params not null and must same size");
        }
        this.mTabNames = tabNames;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The fragment list sets the page count.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabNames.get(position);
    }
}
