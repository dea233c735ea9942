/*
 * Text view for a filter word that switches between a selected look and a normal look, swapping
 * its background drawable and text color together. The state lives in this class's own flag, which
 * isSelected reads and switchSelected inverts.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belrebex.base.R;

public class ActivityFilterTextView extends AppCompatTextView {
    private boolean isSelected;

    public ActivityFilterTextView(Context context) {
        this(context, null);
    }

    public ActivityFilterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityFilterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean isSelected) {
        // Neither the drawable nor the color is applied until this is first called. View's own
        // selected state is left as it is, and isSelected below reports this field instead.
        this.isSelected = isSelected;
        if (isSelected){
            setBackground(getResources().getDrawable(R.drawable.activity_filter_word_selected));
            setTextColor(getResources().getColor(R.color.c_white));
        }else {
            setBackground(getResources().getDrawable(R.drawable.activity_filter_word_normal));
            setTextColor(getResources().getColor(R.color.c_dark));
        }
    }
    public void switchSelected() {
        setSelected(!isSelected);

    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
