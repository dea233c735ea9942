/*
 * Width picker with three FontIcon options inflated from a layout. Tapping one reports its
 * WIDTH_LEVEL value (0 to 2) through onSelectWidth, clears all three backgrounds, highlights the
 * tapped icon, and hides the picker. Unlike the colour and size pickers, it has no setSelected
 * method for presetting a choice.
 */
package com.belrebex.qoffice.biz.autograph.selectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class MarkWidthSelectView extends RelativeLayout {

    /**
     * These level values are the numbers passed to onSelectWidth.
     */
    public static final int WIDTH_LEVEL_1 = 0;
    public static final int WIDTH_LEVEL_2 = 1;
    public static final int WIDTH_LEVEL_3 = 2;

    private FontIcon mFiWidth1;
    private FontIcon mFiWidth2;
    private FontIcon mFiWidth3;
    private MarkSelectListener mSelectListener;

    public MarkWidthSelectView(Context context) {
        this(context,null);
    }

    public MarkWidthSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View parent = inflate(getContext(), R.layout.mark_select_width_layout, this);
        mFiWidth1 = parent.findViewById(R.id.fi_width_1);
        mFiWidth2 = parent.findViewById(R.id.fi_width_2);
        mFiWidth3 = parent.findViewById(R.id.fi_width_3);

        mFiWidth1.setOnClickListener(getClickListener(WIDTH_LEVEL_1));
        mFiWidth2.setOnClickListener(getClickListener(WIDTH_LEVEL_2));
        mFiWidth3.setOnClickListener(getClickListener(WIDTH_LEVEL_3));
    }

    /**
     * i is the level captured for this icon. The listener is notified first, then every icon is
     * cleared so that only the tapped one keeps the selected drawable.
     */
    private OnClickListener getClickListener(int i){
        return v -> {
            if (mSelectListener != null) {
                mSelectListener.onSelectWidth(i);
            }
            mFiWidth1.setBackground(null);
            mFiWidth2.setBackground(null);
            mFiWidth3.setBackground(null);

            v.setBackground(getResources().getDrawable(R.drawable.bg_mark_selected));
            setVisibility(GONE);
        };
    }

    public void setSelectListener(MarkSelectListener selectListener) {
        this.mSelectListener = selectListener;
    }
}
