/*
 * Feeds the contacts screen's view pager five fixed tabs, each a localized title paired with a
 * fragment created once in the constructor. getCount, getItem and getPageTitle all index the same
 * list, so tab order is the order of the add calls.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.publicservice.PublicServiceFragment;
import com.belrebex.qoffice.biz.main.contacts.fragment.GroupFragment;
import com.belrebex.qoffice.biz.main.contacts.fragment.NewContactsFragment;
import com.belrebex.qoffice.biz.main.contacts.fragment.VirtualOrgFragment;
import com.belrebex.qoffice.biz.tag.list.TagListFragment;

import java.util.ArrayList;

public class ContactsTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Pair.first holds the title string and Pair.second the page fragment; entries are only added
     * in the constructor.
     */
    private ArrayList<Pair<Object, Fragment>> mList = new ArrayList<>();

    public ContactsTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        mList.add(new Pair<>(context.getString(
                R.string.contacts_tab), NewContactsFragment.newInstance()));
        mList.add(new Pair<>(context.getString(
                com.belrebex.uban.R.string.contacts_tab_virtual_org), VirtualOrgFragment.newInstance()));
        mList.add(new Pair<>(context.getString(
                com.belrebex.uban.R.string.contacts_tab_group),new GroupFragment()));
        mList.add(new Pair<>(context.getString(
                com.belrebex.uban.R.string.contacts_tab_my_label), TagListFragment.newInstance(false)));
        mList.add(new Pair<>(context.getString(
                com.belrebex.uban.R.string.contacts_tab_public_service),PublicServiceFragment.newInstance()));
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the stored instance, so the pager gets the same fragment object each time it
        // asks for a position.
        return mList.get(position).second;
    }

    @Override
    public int getCount() {
        // The list always holds five entries after construction, so this returns 5.
        if (CollectionsUtil.isNotEmpty(mList)) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The cast holds because every title was added as a String from getString.
        return (String) mList.get(position).first;
    }

    @Override
    public int getItemPosition(Object object) {
        // 刷新时重建所有页面
        return POSITION_NONE;
    }


}
