/*
 * Builds one detail page per card id for a ViewPager and records each created page in a map keyed
 * by id, so get can return the live page for a position. get returns null until getItem has
 * produced a page for that position's id.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belrebex.qoffice.biz.rolodex.fragment.RolodexInfoFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RolodexInfoAdapter extends FragmentPagerAdapter {

    private Map<String, RolodexInfoFragment> infoFragmentMap = new HashMap<>();

    private List<String> mRolodexIdList;

    public RolodexInfoAdapter(FragmentManager fm, List<String> rolodexIdList) {
        super(fm);
        this.mRolodexIdList = rolodexIdList;
    }

    @Override
    public RolodexInfoFragment getItem(int position) {
        RolodexInfoFragment fragment = RolodexInfoFragment.getNewInstance(mRolodexIdList.get(position), position);
        // A page created again for the same id replaces the earlier map entry, so get returns the
        // newest instance.
        infoFragmentMap.put(mRolodexIdList.get(position), fragment);
        return fragment;
    }

    public RolodexInfoFragment get(int position) {
        // Returns null for out-of-range positions or while no page has been created yet.
        if (position < 0 || position >= mRolodexIdList.size() || infoFragmentMap == null || infoFragmentMap.isEmpty())
            return null;
        return infoFragmentMap.get(mRolodexIdList.get(position));
    }


    @Override
    public int getCount() {
        return mRolodexIdList.size();
    }
}
