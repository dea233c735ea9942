/*
 * Builds a vertical stack in code: title, subtitle, a ViewPager of pictures and a row of
 * equal-width buttons. setData fills every part from one RollPageData, with one button and one
 * page for each PageItem. Tapping a button moves the pager, and the pager's page change recolors
 * the buttons. The highlight therefore follows the page whether the user taps or swipes.
 */
package com.belrebex.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A title and subtitle over pages of pictures, with one button (icon and text) per page below;
 * tapping a button turns to its page.
 */
public class RollPagerBtnView extends LinearLayout {

    /**
     * One page: the button's text and icon-font glyph, and the page picture.
     */
    public static class PageItem {
        public String text;
        public String icon;
        public int imageRes;

        public PageItem(String text, String icon, int imageRes) {
            this.text = text;
            this.icon = icon;
            this.imageRes = imageRes;
        }
    }

    /**
     * What the view shows.
     */
    public static class RollPageData {
        public String title;
        public String subTitle;
        public List<PageItem> pageItems = new ArrayList<>();
    }

    private final TextView mTitle;
    private final TextView mSubTitle;
    private final ViewPager mPager;
    private final LinearLayout mButtons;
    private List<PageItem> mItems = new ArrayList<>();

    public RollPagerBtnView(Context context) {
        this(context, null);
    }

    public RollPagerBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle);
        mSubTitle = new TextView(context);
        mSubTitle.setGravity(Gravity.CENTER);
        addView(mSubTitle);
        mPager = new ViewPager(context);
        // View state is saved only for views with an id, so the pager gets a generated id to keep
        // its page.
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mButtons = new LinearLayout(context);
        mButtons.setOrientation(HORIZONTAL);
        addView(mButtons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setData(RollPageData data) {
        mTitle.setText(data.title);
        mSubTitle.setText(data.subTitle);
        // A null list becomes an empty one, so the adapter and the loop see size 0.
        mItems = data.pageItems == null ? new ArrayList<>() : data.pageItems;
        // Old buttons are removed, so repeated setData calls do not add a second row.
        mButtons.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            PageItem item = mItems.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            // The glyph goes on the first line and the text on the second.
            button.setText(item.icon + "\n" + item.text);
            // Copied into a final local, so each click listener keeps its own index.
            final int position = i;
            button.setOnClickListener(v -> mPager.setCurrentItem(position));
            mButtons.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // A new adapter on each call makes the pager build its pages from the current mItems.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Read from mItems at call time, so the count always matches the latest setData
                // list.
                return mItems.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, as instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageResource(mItems.get(position).imageRes);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Colors the first button at once, since onPageSelected reports page changes rather than
        // the starting page.
        select(0);
    }

    /**
     * Blue marks the selected index and grey the rest. A position with no button leaves every
     * button grey.
     */
    private void select(int position) {
        for (int i = 0; i < mButtons.getChildCount(); i++) {
            ((TextView) mButtons.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#2D8CF0") : Color.parseColor("#666666"));
        }
    }
}
