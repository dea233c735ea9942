/*
 * Builds text chips from LabelVo entries, plus an optional add chip, and places them left to
 * right. A chip moves to a new row when it would pass the width inside the padding. setView
 * rebuilds the children. onMeasure and onLayout run the same wrapping walk: the first sums row
 * heights, the second positions each child. Both walks cast child params to MarginLayoutParams,
 * which the three params overrides supply.
 */
package com.belrebex.qoffice.biz.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.qoffice.biz.impression.model.LabelVo;
import com.belrebex.uban.R;

import java.util.List;

/**
 * The impression labels of a person, each with how many gave it; rows wrap to the width. A tap
 * on a label or on the add entry goes to the listener.
 */
public class LabelView extends ViewGroup {

    /**
     * Label taps pass on the mid and isCloud given to setView with the tapped label. Add taps pass
     * on mid and uid.
     */
    public interface LabelClickListener {
        void onLabelClickListener(long mid, boolean isCloud, LabelVo labelVo);

        void onClickAdd(long mid, String uid);
    }

    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows labels of person uid in org mid; showCount adds the giver count, showAdd an add entry.
     */
    public void setView(Context context, long mid, String uid, boolean isCloud, boolean showCount, boolean showAdd,
                        List<LabelVo> labels, LabelClickListener listener) {
        // Clears earlier chips, so each call replaces the set instead of adding to it.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (LabelVo labelVo : labels) {
            // Inflated with this as parent but not attached. The item's params are therefore built
            // by generateLayoutParams as MarginLayoutParams.
            TextView labelTv = (TextView) inflater.inflate(R.layout.item_label, this, false);
            // Example: name "Kind" with count 3 and showCount true shows "Kind 3". A count of 0 or
            // less, or showCount false, shows only "Kind".
            labelTv.setText(showCount && labelVo.count > 0 ? labelVo.name + " " + labelVo.count : labelVo.name);
            // Selected state follows myselfSet, so labels the current user gave can be styled
            // apart from the rest.
            labelTv.setSelected(labelVo.myselfSet);
            labelTv.setOnClickListener(v -> {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onLabelClickListener(mid, isCloud, labelVo);
                }
            });
            addView(labelTv);
        }
        if (showAdd) {
            // The add chip reuses the label item layout, shows "+", and is added after all labels,
            // so it is always the last chip.
            TextView addTv = (TextView) inflater.inflate(R.layout.item_label, this, false);
            addTv.setText("+");
            addTv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickAdd(mid, uid);
                }
            });
            addView(addTv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row limit excludes horizontal padding. The view's own width is taken as the spec
        // size, and only the height depends on the content.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            // measureChild accounts for the parent's padding but not the child's margins, so the
            // margins are added into w and h by hand below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A chip wraps only when its row already holds one (x > 0), so a chip wider than the
            // row gets a row to itself instead of an empty row before it. Example: maxWidth 300
            // with chips 120 wide including margins: the first sits at x 0, the second at 120, and
            // the third would end at 360, so it starts a new row at y plus the previous row's
            // tallest height.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Height = top of the last row + that row's height + vertical padding. resolveSize then
        // fits that total to the height spec's mode and size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats onMeasure's walk against the laid-out width, so rows break at the same chips. A
        // change to the wrap rule must be made in both methods, or chips can fall outside the
        // measured height.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            // Each chip starts at padding plus the running x plus its own left margin. Its right
            // margin is counted only in w, which pushes the next chip along.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * Together with the next two overrides, this keeps children on MarginLayoutParams, which the
     * casts in onMeasure and onLayout rely on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
