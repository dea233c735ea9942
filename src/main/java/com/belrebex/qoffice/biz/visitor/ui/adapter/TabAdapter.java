/*
 * Supplies the pages of a record-tab pager, where each tab pairs a title with a record type code.
 * The code is passed to RecordsFragment.newInstance when that page is created.
 */
package com.belrebex.qoffice.biz.visitor.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.visitor.ui.fragment.RecordsFragment;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class TabAdapter extends FragmentPagerAdapter{

    private ArrayList<Pair<String,Integer>> mList=new ArrayList<Pair<String,Integer>>();

    /**
     * There are always two tabs, with codes 0 and 1. If type is 1 or viewAll is true, an
     * all-records tab with code 3 is added; only otherwise does type 2 add a department tab with
     * code 2. For example, viewAll=true with type=2 gives codes 0, 1, 3, while viewAll=false with
     * type=2 gives 0, 1, 2.
     */
    public TabAdapter(Context context,FragmentManager fm, boolean viewAll, int type) {
        super(fm);
        mList.add(new Pair<String,Integer>(context.getString(R.string.visitor_create_by_me),0));
        mList.add(new Pair<String,Integer>(context.getString(R.string.visitor_receipt_by_me),1));
        if (type == 1 || viewAll) {
            mList.add(new Pair<String,Integer>(context.getString(R.string.visitor_all_records),3));
        } else if (type == 2) {
            mList.add(new Pair<String,Integer>(context.getString(R.string.visitor_dept_records),2));
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built from the tab's code. FragmentPagerAdapter calls this only for a
        // page that its FragmentManager does not already hold.
        return RecordsFragment.newInstance(mList.get(position).second);
    }

    @Override
    public int getCount() {
        // mList is created at construction and never set to null, so this returns the number of
        // tabs, which is two or three.
        if(CollectionsUtil.isNotEmpty(mList))
            return mList.size();
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).first;
    }
}
