/*
 * Pages emoji panels through one pager whose global page numbers run across several emoji groups
 * placed end to end. update turns each tab resource id into one prototype group fragment and sums
 * their page counts into itemCount. The lookup methods walk these prototypes in order, adding or
 * subtracting counts to map between a global page, a group index, a group's start page and its
 * page total. getItem builds a new fragment for each page rather than handing out the prototypes.
 * After the tab list or custom smile list changes, update has to run before the pager is notified,
 * or the counts go stale.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.qoffice.biz.im.adapter.EmojView.BaseEmojFragment;
import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojBigSmileFragment;
import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojCustomFragment;
import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojSmileFragment;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class EmojAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds one prototype per shown group, in resList order. Only getRes and getCount are read
     * from them; the pages actually shown come from getItem.
     */
    public List<BaseEmojFragment> emojFragments = new ArrayList<>();
    private List<Integer> resList;
    /**
     * Sum of all prototype page counts. getCount returns it, and getAllPrevTypeEmojPages starts
     * from it.
     */
    private int itemCount;
    private int height;
    private EmojSmileFragment.OnSmileClick smileClick;
    private EmojBigSmileFragment.OnBigSmileClickListener bigSmileClickListener;
    private EmojCustomFragment.OnCustomSmileClickListener customSmileClickListener;
    public List<CustomSmileEntity> mCustomSmileList;

    public EmojAdapter(FragmentManager fm, List<Integer> resList, EmojSmileFragment.OnSmileClick smileClick, EmojBigSmileFragment.OnBigSmileClickListener bigSmileClickListener, EmojCustomFragment.OnCustomSmileClickListener customSmileClickListener, int height, List<CustomSmileEntity> customSmileList) {
        super(fm);
        this.height = height;
        this.smileClick = smileClick;
        this.bigSmileClickListener = bigSmileClickListener;
        this.customSmileClickListener = customSmileClickListener;
        this.mCustomSmileList = customSmileList;
        this.resList = resList;
        update();
    }

    /**
     * Rebuilds the prototypes and the total from scratch, so repeated calls never duplicate
     * groups. smile_bar_0 adds no group and takes no pages. Any id not matched below becomes a
     * big-smile group keyed by that id.
     */
    public void update() {
        emojFragments.clear();
        itemCount = 0;
        for (int i = 0; i < resList.size(); i++) {

            switch (resList.get(i)) {
                case R.drawable.smile_bar_0:
                {
                    break;
                }
                case R.drawable.smile_bar_1:
                {
                    BaseEmojFragment fragment = EmojSmileFragment.newInstance(0, smileClick, height);
                    emojFragments.add(fragment);
                    itemCount += fragment.getCount();
                    break;
                }
                case R.drawable.smile_bar_custom:
                {
                    BaseEmojFragment fragment = EmojCustomFragment.newInstance(height, 0, mCustomSmileList, customSmileClickListener);
                    emojFragments.add(fragment);
                    itemCount += fragment.getCount();
                    break;
                }
                default:
                {
                    BaseEmojFragment fragment = EmojBigSmileFragment.newInstance(resList.get(i), 0, bigSmileClickListener, height);
                    emojFragments.add(fragment);
                    itemCount += fragment.getCount();
                    break;
                }
            }
        }
    }

    /**
     * position 是全局页码  0-(itemCount-1)
     */
    public int getCurrentPage(int position) {
        // Subtracts each group's count until position falls inside one. With counts 3,2,4 and
        // position 4, 4-3=1 is below 2, so index 1 is returned. A position past the total also
        // returns 0.
        for (int i = 0; i < emojFragments.size(); i++) {
            if (position < emojFragments.get(i).getCount()) {
                return i;
            }
            position -= emojFragments.get(i).getCount();
        }
        return 0;
    }

    /**
     * position 是全局页码  0-(itemCount-1)
     */
    public int getEmojPages(int position) {
        // Same walk as getCurrentPage, but it yields that group's page total: 2 for position 4
        // above, or 0 past the end.
        for (int i = 0; i < emojFragments.size(); i++) {
            if (position < emojFragments.get(i).getCount()) {
                return emojFragments.get(i).getCount();
            }
            position -= emojFragments.get(i).getCount();
        }
        return 0;
    }

    /**
     * Start page of the first group whose res matches, summed from the groups before it. With no
     * match it returns the total of all pages.
     */
    public int getEmojPosition(int res) {
        int position = 0;
        for (int i = 0; i < emojFragments.size(); i++) {
            if (res == emojFragments.get(i).getRes()) {
                return position;
            }
            position += emojFragments.get(i).getCount();
        }

        return position;
    }

    /**
     * Returns the start page of the group holding position by removing counts from the back of the
     * total. With counts 3,2,4 and position 4, 4<9 leaves 5 and 4<5 leaves 3. Since 4 is not below
     * 3, 3 is returned. Positions in the first group end the loop and get 0.
     */
    public int getAllPrevTypeEmojPages(int position) {
        int count = itemCount;
        for (int i = emojFragments.size() - 1; i >= 0; i--) {
            if (position < count) {
                count -= emojFragments.get(i).getCount();
            } else {
                return count;
            }
        }
        return 0;
    }

    public int getPageCount(int res) {
        if (emojFragments != null) {
            for (BaseEmojFragment fragment : emojFragments) {
                if (res == fragment.getRes()) {
                    return fragment.getCount();
                }
            }
        }
        return 0;
    }

    /**
     * 这里的position是全局所有的
     */
    @Override
    public Fragment getItem(int position) {
        // Picks the first group whose cumulative end exceeds position. Custom and big-smile pages
        // receive position minus the group's start, so global 4 with counts 3,2,4 becomes page 1
        // of group 1. A position past all groups falls back to the first plain smile page.
        for (int i = 0; i < emojFragments.size(); i++) {
            if (position < getAllEmojFragmentCountByNum(i + 1)) {
                BaseEmojFragment fragment = emojFragments.get(i);
                switch (fragment.getRes()) {
                    case R.drawable.smile_bar_1:
                        return EmojSmileFragment.newInstance(position, smileClick, height);
                    case R.drawable.smile_bar_custom:
                        return EmojCustomFragment.newInstance(height, position - getAllEmojFragmentCountByNum(i), mCustomSmileList, customSmileClickListener);
                    default:
                        return EmojBigSmileFragment.newInstance(fragment.getRes(), position - getAllEmojFragmentCountByNum(i), bigSmileClickListener, height);
                }
            }
        }

        return EmojSmileFragment.newInstance(0, smileClick, height);
    }

    /*
     * 自定义表情页返回POSITION_NONE，使其在notifyDataSetChanged时重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        // Other pages keep the default result, so only custom pages are rebuilt when the pager is
        // notified.
        if (object instanceof EmojCustomFragment) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    /**
     * Sums the first nums group counts, which is the start page of group nums. A nums above the
     * list size throws IndexOutOfBoundsException.
     */
    public int getAllEmojFragmentCountByNum(int nums) {
        int count = 0;
        for (int i = 0; i < nums; i++) {
            count += emojFragments.get(i).getCount();
        }
        return count;
    }

    @Override
    public int getCount() {
        return itemCount;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // A big-smile page restored after recreation lost its listener, a plain field.
        if (item instanceof EmojBigSmileFragment) {
            ((EmojBigSmileFragment) item).setOnClickListener(bigSmileClickListener);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
