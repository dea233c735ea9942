/*
 * Feeds a ViewPager fragments from a list the caller supplies, with the page count and tab titles
 * taken from an array of string resource ids. The adapter keeps the caller's list itself, so later
 * edits to it show after notifyDataSetChanged. addIcon builds a tab title followed by a small
 * image.
 */
package com.belrebex.base.core.widget.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

import java.util.ArrayList;

public class TitleListViewPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private Context mContext;
    private int[] TITLES = null;
    private ArrayList<Fragment> fragmentArrayList;

    public TitleListViewPagerAdapter(FragmentManager fm, Context context,
                                     ArrayList<Fragment> pFragmentList, int[] titles) {
        super(fm);
        mContext = context;
        TITLES = titles;
        fragmentArrayList = pFragmentList;
    }
    
    @Override
    public int getItemPosition(Object object) {
        if (object == null || !fragmentArrayList.contains(object))
            return POSITION_NONE;
        for (int i = 0; i < fragmentArrayList.size(); i++) {
            if (fragmentArrayList.get(i).equals(object))
                return i;
        }
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so the fragment list must hold at least as many entries
        // or getItem throws.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions stay below the count, so the modulo leaves them unchanged.
        return mContext.getString(TITLES[(position) % TITLES.length]);
    }

    public SpannableString addIcon(int position) {
    	
    	Drawable drawable= mContext.getResources().getDrawable(R.drawable.disk_share_tab);
    	int height=CommonUtils.dip2px(mContext,8);
        drawable.setBounds(0, 0, height, 2 * height);

        String tabTitle = mContext.getString(TITLES[(position) % TITLES.length]);
        // The trailing space is the placeholder the image replaces: for "Files" the string is six
        // characters and the span covers index 5 to 6.
        SpannableString sb = new SpannableString(tabTitle + " ");

        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        sb.setSpan(span, tabTitle.length(), tabTitle.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }
}
