/*
 * Pager with two meeting-list pages: page 0 is MeetListFragment.newInstance(1), titled 我发起的, and
 * page 1 is newInstance(2), titled 我收到的. refresh() forwards to the page-0 fragment that
 * instantiateItem remembers, and it does nothing until that page has been instantiated.
 */
package com.belrebex.qoffice.biz.meeting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.belrebex.qoffice.biz.meeting.list.fragment.MeetListFragment;

public class MeetListAdapter extends FragmentStatePagerAdapter {

    private MeetListFragment mCreatorFragment;

    public MeetListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only page 0 is kept in a field (set in instantiateItem), so refresh() reaches only that
        // list.
        if (position == 0) {
            return MeetListFragment.newInstance(1);
        }
        return MeetListFragment.newInstance(2);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The state adapter returns the fragment it still holds for this position and calls
        // getItem only when it holds none, so the field gets the live instance rather than a fresh
        // one.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            mCreatorFragment = (MeetListFragment) item;
        }
        return item;
    }

    public void refresh() {
        if (mCreatorFragment != null) {
            mCreatorFragment.refresh();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "我发起的" : "我收到的";
    }
}
