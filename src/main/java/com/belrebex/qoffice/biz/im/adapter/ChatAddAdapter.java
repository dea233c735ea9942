/*
 * Feeds ChatAddFragment pages to a state-saving fragment pager. Each fragment gets its page index,
 * the height, the full list and the click listener. The page count is the list size divided by the
 * fragment's columns × rows, rounded up.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.qoffice.biz.im.fragment.ChatAddFragment;
import com.belrebex.qoffice.biz.im.vo.ChatAddVo;

import java.util.List;

public class ChatAddAdapter extends FragmentStatePagerAdapter {
    private int height;
    private View.OnClickListener onClickListener;
    private List<ChatAddVo> mList;

    public ChatAddAdapter(FragmentManager fm, View.OnClickListener onClickListener, List<ChatAddVo> list, int height) {
        super(fm);
        this.onClickListener = onClickListener;
        mList = list;
        this.height = height;
    }

    @Override
    public Fragment getItem(int position) {
        ChatAddFragment chatAddFragment = ChatAddFragment.newInstance(position, height);
        // Every fragment gets the whole list; which slice it shows depends on the position given
        // to newInstance.
        chatAddFragment.setData(mList, onClickListener);
        return chatAddFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        int max = ChatAddFragment.columns * ChatAddFragment.rows;
        // If columns × rows were 8, then 17 items give 17 / 8 = 2 plus one page for the remainder,
        // so 3 pages, and an empty list gives 0.
        return mList.size() % max == 0 ? mList.size() / max : mList.size() / max + 1;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every fragment on notifyDataSetChanged, so list
        // changes always appear on screen.
        return POSITION_NONE;
    }
}
