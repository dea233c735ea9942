/*
 * Pager adapter that creates one MessageBoxFragment per conversation, titled with the
 * conversation's name and keyed by its cid, along with a flag marking where the page sits in the
 * list.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.fragment.MessageBoxFragment;

import java.util.List;

public class MessageBoxAdapter extends FragmentStatePagerAdapter {

    private List<ConversationImpl> mList;

    public MessageBoxAdapter(FragmentManager fm, List<ConversationImpl> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // first page, last page and the pages in between each get their own source flag
        int boxFrom;
        // For example, three conversations give flags 1, 0 and 2. A single conversation is both
        // first and last, and it gets 1 because the first test wins.
        if (position == 0) {
            boxFrom = 1;
        } else if (position == mList.size() - 1) {
            boxFrom = 2;
        } else {
            boxFrom = 0;
        }
        return MessageBoxFragment.getInstance(mList.get(position).getCid(), boxFrom);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mList == null ? 0 : mList.size();
    }
}
