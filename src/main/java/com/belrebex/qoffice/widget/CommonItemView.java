package com.belrebex.qoffice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a detail screen: the views the layout puts inside it (its title) followed by a content
 * text set by setContent.
 */
public class CommonItemView extends LinearLayout {

    private final TextView mContentTv;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mContentTv = new TextView(context);
        mContentTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mContentTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setContent(String content) {
        if (mContentTv.getParent() == null) {
            addView(mContentTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mContentTv.setText(content);
    }
}
