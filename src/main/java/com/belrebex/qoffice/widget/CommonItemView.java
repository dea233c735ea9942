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

    private TextView mTitleTv;

    /** Sets the title, shown before the content, and the content. */
    public void setTitleAndContent(String title, String content) {
        if (mTitleTv == null) {
            mTitleTv = new TextView(getContext());
            addView(mTitleTv, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        mTitleTv.setText(title);
        setContent(content);
    }

    /** As setTitleAndContent; topLine 1 draws a thin line above the row, 0 none. */
    public void set(String title, String content, int topLine) {
        setTitleAndContent(title, content);
        android.graphics.drawable.GradientDrawable line = new android.graphics.drawable.GradientDrawable();
        line.setColor(0xFFE5E5E5);
        line.setSize(1, 1);
        setDividerDrawable(line);
        setShowDividers(topLine == 1 ? SHOW_DIVIDER_BEGINNING : SHOW_DIVIDER_NONE);
    }

    public void setContent(String content) {
        if (mContentTv.getParent() == null) {
            addView(mContentTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mContentTv.setText(content);
    }

    public String getContent() {
        return mContentTv.getText().toString();
    }
}
