/*
 * Shows a quick emoji bar: a row of preset emoji plus an expand button, and a paged grid of all
 * emoji with a page indicator. Tapping a preset or a grid emoji sends its face id to
 * MoreAction.onSmileClick. The expand button shows the grid and hides the row, and the grid's
 * collapse action does the reverse. Each of these reports the new state through
 * MoreAction.onClick. The listener can be set at any time, because every handler checks it for
 * null when the tap happens. hideCollapse opens the grid and asks the adapter to hide its collapse
 * action.
 */
package com.belrebex.qoffice.biz.im.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.component.widget.viewpager.WrapHeightViewPage;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.adapter.PopupEmojiAdapter;
import com.belrebex.uban.R;

/**
 * 添加快速表情
 */
public class QuickAddEmojiView extends LinearLayout{
    private Context mContext;
    /**
     * Icon edge in pixels, 24 dp, used for every item in the row.
     */
    private int defSize = 0;
    private PopupEmojiAdapter adapter;
    private LinearLayout viewPagerLayout;
    private View collapseLayout;
    private MoreAction moreAction;

    public QuickAddEmojiView(Context context) {
        this(context, null);

    }

    public QuickAddEmojiView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public QuickAddEmojiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        defSize = dip2px(mContext,24);

        init();
    }

    public void setMoreAction(MoreAction listener) {
        this.moreAction = listener;
    }

    public interface MoreAction {   //动作监听

        void onSmileClick(int faceId);

        void onClick(boolean isExpand);

    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 24 dp at density 2.75 is 66.0 +
     * 0.5, giving 66.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void init() {
        // Clears children first so the layout is inflated only once into this view.
        removeAllViews();
        LayoutInflater.from(mContext).inflate(R.layout.quick_add_emoji_view, this, true);
        viewPagerLayout = (LinearLayout) findViewById(com.belrebex.hwm.R.id.view_pager_layout);
        CommonHintView mHintSmile = new CommonHintView(mContext);
        // Counts pages with one cell per page left out: with 101 faces and a grid of 21 cells, 101
        // / 20 = 5.05 rounds up to 6 pages.
        int mEmojiSize = (int) Math.ceil(SmileUtils.mFaceMap1.size() / (PopupEmojiAdapter.columns * 1.0 * PopupEmojiAdapter.rows - 1.0));
        mHintSmile.initView(mEmojiSize, 1);
        mHintSmile.setCurrent(0);
        viewPagerLayout.addView(mHintSmile);
        LinearLayout layout = (LinearLayout) findViewById(com.belrebex.hwm.R.id.content_layout);
        collapseLayout = findViewById(R.id.collapse_layout);
        // Each key is looked up in mFaceMap1, and a key missing from the map is skipped, so the
        // row can hold fewer than five emoji.
        String[] keys = new String[]{"[赞]", "[OK]", "[鼓掌]", "[爱心]", "[鞭炮]"};
        for (String key : keys) {
            Integer tmpInt = SmileUtils.mFaceMap1.get(key);
            if (tmpInt != null) {
                layout.addView(addItemView(tmpInt));
            }
        }
        // The expand button always goes last. Its click is recognized by its resource id matching
        // popup_expand.
        layout.addView(addItemView(R.drawable.popup_expand));
        WrapHeightViewPage mFacePager = (WrapHeightViewPage) findViewById(com.belrebex.hwm.R.id.view_pager);
        adapter = new PopupEmojiAdapter(mContext, mEmojiSize, new PopupEmojiAdapter.OnClick() {
            @Override
            public void onSmileClick(int faceId) {
                if (moreAction != null) {
                    moreAction.onSmileClick(faceId);
                }
            }

            @Override
            public void onCollapseClick() {
                // Collapsing hides the grid and brings back the preset row before the listener
                // hears about it.
                setEmojiVisibility(false);
                if (moreAction != null){
                    moreAction.onClick(false);
                }

            }
        });

        mFacePager.setAdapter(adapter);
        mFacePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dot on the page being shown.
                mHintSmile.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private View addItemView(@DrawableRes final int  iconRes) {
        LinearLayout layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Weight 1 gives every item an equal share of the row.
        param.weight = 1;
        layout.setLayoutParams(param);
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(defSize,defSize));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundResource(com.belrebex.hwm.R.drawable.white_item_click_transparent);
        imageView.setImageResource(iconRes);
        layout.setGravity(Gravity.CENTER);
        layout.addView(imageView);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expand button opens the grid. Any other icon is a preset emoji, whose
                // resource must be a key of mFaceMap1_3, because the Integer is unboxed.
                if (iconRes == R.drawable.popup_expand) {
                    setEmojiVisibility(true);
                    if (moreAction != null) {
                        moreAction.onClick(true);
                    }
                } else {
                    int faceId = SmileUtils.mFaceMap1_3.get(iconRes);
                    if (moreAction != null){
                        moreAction.onSmileClick(faceId);
                    }
                }
            }
        });

        return layout;
    }


    /**
     * The grid and the preset row are always shown one at a time, never together.
     */
    private void setEmojiVisibility(boolean isVisible) {
        viewPagerLayout.setVisibility(isVisible ? VISIBLE:GONE);
        collapseLayout.setVisibility(isVisible ? GONE:VISIBLE);
    }

    /**
     * Opens the grid and tells the adapter to hide its collapse action, so the grid stays open.
     * MoreAction is not notified.
     */
    public void hideCollapse() {
        setEmojiVisibility(true);
        if (adapter != null) {
            adapter.setHideCollapse(true);
        }
    }
}
