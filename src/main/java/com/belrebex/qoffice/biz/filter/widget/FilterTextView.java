/*
 * A text view that keeps its own selected flag and redraws itself from it, using the selected
 * background with white text when on and the normal background with dark text when off;
 * switchSelected flips the flag.
 */
package com.belrebex.qoffice.biz.filter.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belrebex.hwm.R;

public class FilterTextView extends AppCompatTextView {

	private boolean isSelected;

	public FilterTextView(Context context) {
		this(context, null);
	}

	public FilterTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FilterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setSelected(boolean selected) {
		// super.setSelected is not called, so the view's built-in selected state stays unchanged
		// and isSelected reports this field instead.
		isSelected = selected;
		if (selected) {
			setBackground(getResources().getDrawable(R.drawable.activity_filter_word_selected));
			setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
		} else {
			setBackground(getResources().getDrawable(R.drawable.activity_filter_word_normal));
			setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
		}
	}

	/**
	 * Toggles through setSelected so the background and colour change along with the flag.
	 */
	public void switchSelected() {
		setSelected(!isSelected);
	}

	@Override
	public boolean isSelected() {
		return isSelected;
	}
}
