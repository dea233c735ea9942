/*
 * Supplies a ViewPager with two pages, each described by an entry in mList that pairs a tab title
 * with an integer type. getItem, getType and getPageTitle all look up that list by position, so
 * the entry order set in the constructor fixes which page sits where. Type 1 yields an
 * AlreadyApproveFragment, and any other type yields a WaitApproveFragment.
 */
package com.belrebex.qoffice.biz.document.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.model.TabItemInfo;
import com.belrebex.qoffice.biz.document.fragment.AlreadyApproveFragment;
import com.belrebex.qoffice.biz.document.fragment.WaitApproveFragment;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class ApproveAdapter extends FragmentStatePagerAdapter {

    /**
     * first is the title object (a String, or a TabItemInfo when second is 5); second is the type
     * code that selects the fragment.
     */
    private ArrayList<Pair<Object, Integer>> mList;
    private Context mContext;

    public ApproveAdapter(Context context, FragmentManager fm) {
        super(fm);

        mContext = context;
        mList = new ArrayList<>();
        // Position 0 gets a literal title with type 0; position 1 gets a resource title with type
        // 1.
        mList.add(new Pair<>("待我签批", 0));
        mList.add(new Pair<>(context.getString(R.string.wait_approve_signed), 1));
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 has type 0 and gets a WaitApproveFragment; position 1 has type 1 and gets an
        // AlreadyApproveFragment.
        if (getType(position) != 1) {
            return WaitApproveFragment.newInstance();
        } else {
            return AlreadyApproveFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return CollectionsUtil.isNotEmpty(mList) ? mList.size() : 0;
    }

    public int getType(int position) {
        return mList.get(position).second;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only type 5 entries are cast to TabItemInfo; the constructor adds neither with type 5,
        // so both titles take the String cast.
        if (mList.get(position).second == 5) {
            return ((TabItemInfo) mList.get(position).first).name;
        } else {
            return (String) mList.get(position).first;
        }
    }

    /**
     * Returning POSITION_NONE makes the pager drop and recreate every page whenever
     * notifyDataSetChanged is called.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
