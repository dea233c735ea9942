package com.belrebex.qoffice.biz.im.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojSmileFragment;

public class SmallSmilePageAdapter extends FragmentStatePagerAdapter {
    private EmojSmileFragment.OnSmileClick onSmileClick;
    private int height;

    public SmallSmilePageAdapter(FragmentManager fm, EmojSmileFragment.OnSmileClick onSmileClick, int height) {
        super(fm);
        this.onSmileClick = onSmileClick;
        this.height = height;
    }

    @Override
    public Fragment getItem(int position) {
        return EmojSmileFragment.newInstance(position, onSmileClick, height);
    }

    /**
     * Page count for the smiley grid, where each page holds columns * rows cells.
     */
    @Override
    public int getCount() {
        int length = SmileUtils.smile.length;
        // 按每页 columns * rows 个位置计算页数
        int pageSize = EmojSmileFragment.columns * EmojSmileFragment.rows;
        // Each page keeps its last cell for delete, so it holds pageSize - 1 smileys, e.g. 100
        // smileys with pageSize 21 give 5 pages.
        return (length + pageSize - 2) / (pageSize - 1);
    }

}
