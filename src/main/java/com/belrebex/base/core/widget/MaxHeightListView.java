/*
 * List view whose measured height is capped by maxHeight. The cap is read in pixels from the
 * ListMaxHeight attribute and defaults to 200 px.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ListView;

import com.belrebex.base.R;

public class MaxHeightListView extends ListView {

	private int maxHeight;

	private final int defaultHeight = 200;

	public MaxHeightListView(Context context) {
		// No attributes are given here, so the default maximum height applies.
		super(context);
		maxHeight = defaultHeight;
	}

	public MaxHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In the layout editor, init is skipped and maxHeight stays 0, so the preview measures to
		// zero height.
		if (!isInEditMode()) {
			init(context, attrs);
		}
	}

	public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			init(context, attrs);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public MaxHeightListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		if (!isInEditMode()) {
			init(context, attrs);
		}
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightListView);
			maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightListView_ListMaxHeight, defaultHeight);
			a.recycle();
		}
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int limit = maxHeight;
        // The cap is the smaller of maxHeight and the parent's size, except when the parent leaves
        // the height unspecified, as a scrolling container does; then maxHeight alone applies.
        // Example: a cap of 200 with a parent of EXACTLY 500 gives AT_MOST 200, and a parent of
        // AT_MOST 150 gives 150. AT_MOST lets ListView measure its rows up to the limit, so short
        // lists stay shorter.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            limit = Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
