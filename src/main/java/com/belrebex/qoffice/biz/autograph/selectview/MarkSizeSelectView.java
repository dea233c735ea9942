/*
 * Size picker with four TextView options inflated from a layout. Tapping one reports its level (0
 * to 3) through onSelectSize, clears every option's background, puts the selected drawable on the
 * tapped view, and hides the picker. setSelected(index) reports and highlights the same way but
 * does not hide, so it can preset a choice from code. The SIZE_LEVEL values are also the positions
 * in mTextViews.
 */
package com.belrebex.qoffice.biz.autograph.selectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.uban.R;

public class MarkSizeSelectView extends RelativeLayout {

    /**
     * Each level value is also the option's position in mTextViews, so a level can index that
     * array directly.
     */
    public static final int SIZE_LEVEL_1 = 0;
    public static final int SIZE_LEVEL_2 = 1;
    public static final int SIZE_LEVEL_3 = 2;
    public static final int SIZE_LEVEL_4 = 3;

    private TextView mTvSize1;
    private TextView mTvSize2;
    private TextView mTvSize3;
    private TextView mTvSize4;
    private TextView[] mTextViews;
    private MarkSelectListener mSelectListener;

    public MarkSizeSelectView(Context context) {
        this(context, null);
    }

    public MarkSizeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View parent = inflate(getContext(), R.layout.mark_select_size_layout, this);
        mTvSize1 = parent.findViewById(R.id.fi_size_1);
        mTvSize2 = parent.findViewById(R.id.fi_size_2);
        mTvSize3 = parent.findViewById(R.id.fi_size_3);
        mTvSize4 = parent.findViewById(R.id.fi_size_4);

        mTvSize1.setOnClickListener(getClickListener(SIZE_LEVEL_1));
        mTvSize2.setOnClickListener(getClickListener(SIZE_LEVEL_2));
        mTvSize3.setOnClickListener(getClickListener(SIZE_LEVEL_3));
        mTvSize4.setOnClickListener(getClickListener(SIZE_LEVEL_4));

        // The array order matches the SIZE_LEVEL values; for example, index 2 is mTvSize3.
        // clearBackground and setSelected depend on this array.
        mTextViews = new TextView[]{mTvSize1, mTvSize2, mTvSize3, mTvSize4};
    }

    private OnClickListener getClickListener(int i) {
        return v -> {
            if (mSelectListener != null) {
                mSelectListener.onSelectSize(i);
            }
            clearBackground();
            // v is the tapped TextView, so only that option is highlighted after the others are
            // cleared.
            v.setBackground(getResources().getDrawable(R.drawable.bg_mark_selected));
            setVisibility(GONE);
        };
    }

    private void clearBackground() {
        for (TextView textView : mTextViews) {
            textView.setBackground(null);
        }
    }

    public void setSelectListener(MarkSelectListener selectListener) {
        this.mSelectListener = selectListener;
    }

    /**
     * index must be between 0 and 3, or the array access throws. The listener is notified before
     * the highlight is drawn.
     */
    public void setSelected(int index){
        if (mSelectListener != null) {
            mSelectListener.onSelectSize(index);
        }
        clearBackground();
        mTextViews[index].setBackground(getResources().getDrawable(R.drawable.bg_mark_selected));
    }
}
