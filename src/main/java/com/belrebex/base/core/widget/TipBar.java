/*
 * Inflates the tip bar layout into this FrameLayout and offers setters for its message text. Both
 * shorter constructors chain to the three-argument one, so inflation and binding happen once per
 * instance.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.fonticon.FontIcon;

import butterknife.ButterKnife;

/**
 * 提示条: 图标, 提示文字, 右侧箭头或按钮
 */
public class TipBar extends FrameLayout {

    FontIcon iconView;
    TextView tipTv;
    FontIcon moreIcon;
    LinearLayout tipLayout;
    ImageView imageView;
    CustomizedButton rightBtn;

    public TipBar(Context context) {
        this(context, null);
    }

    public TipBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.base_tip_bar, this, true);
        // Binding must follow the inflate, because it looks up child views that exist only once
        // the layout is attached to this view.
        ButterKnife.bind(this);
    }

    public void setText(String text) {
        tipTv.setText(text);
    }

    public void setText(int resId) {
        tipTv.setText(resId);
    }
}
