/*
 * Colour picker with seven CircleSelectView entries inflated from a layout and paired by position
 * with seven colours read from resources. The shared index order is white, black, red, yellow,
 * green, blue, purple. Tapping entry i reports mColors[i] and i to the MarkSelectListener, marks
 * only that entry selected, then hides the whole picker. setSelected(index) does the same report
 * and highlight but does not hide the picker, so it can preset a choice from code.
 */
package com.belrebex.qoffice.biz.autograph.selectview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrebex.base.core.widget.annotationview.circleselectview.CircleSelectView;
import com.belrebex.uban.R;

public class MarkColorSelectView extends RelativeLayout {

    private MarkSelectListener mSelectListener;
    private CircleSelectView[] mCircleSelectViews;
    private int[] mColors;

    public MarkColorSelectView(Context context) {
        this(context,null);
    }

    public MarkColorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both arrays have room for exactly the seven entries that init fills, and they must exist
        // before init runs.
        mCircleSelectViews = new CircleSelectView[7];
        mColors = new int[7];
        init();
    }

    private void init() {
        View parent = inflate(getContext(), R.layout.mark_select_color_layout, this);

        Resources resources = getResources();
        mCircleSelectViews[0] = parent.findViewById(R.id.csv_white);
        mCircleSelectViews[1] = parent.findViewById(R.id.csv_black);
        mCircleSelectViews[2] = parent.findViewById(R.id.csv_red);
        mCircleSelectViews[3] = parent.findViewById(R.id.csv_yellow);
        mCircleSelectViews[4] = parent.findViewById(R.id.csv_green);
        mCircleSelectViews[5] = parent.findViewById(R.id.csv_blue);
        mCircleSelectViews[6] = parent.findViewById(R.id.csv_purple);
        mColors[0] = resources.getColor(R.color.c_white);
        mColors[1] = resources.getColor(R.color.c_black);
        mColors[2] = resources.getColor(R.color.c_mark_red);
        mColors[3] = resources.getColor(R.color.c_mark_yellow);
        mColors[4] = resources.getColor(R.color.c_mark_green);
        mColors[5] = resources.getColor(R.color.c_mark_blue);
        mColors[6] = resources.getColor(R.color.c_mark_purple);

        // Each entry gets its own listener, which captures its position i.
        for (int i = 0; i < mCircleSelectViews.length; i++) {
            mCircleSelectViews[i].setOnClickListener(getClickListener(i));
        }
    }

    /**
     * The listener is told about the choice before the highlight is redrawn, and the picker then
     * hides itself. A null listener still gets the highlight and the hide.
     */
    public OnClickListener getClickListener(int i){
        return v -> {
            if (mSelectListener != null) {
                mSelectListener.onSelectColor(mColors[i], i);
            }
            clearSelected();
            mCircleSelectViews[i].setThisSelected(true);
            setVisibility(GONE);
        };
    }

    public void setSelectListener(MarkSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    private void clearSelected(){
        for (CircleSelectView circleSelectView : mCircleSelectViews) {
            circleSelectView.setThisSelected(false);
        }
    }

    /**
     * index must be between 0 and 6, or the array access throws. For example, setSelected(2)
     * reports the red colour with index 2.
     */
    public void setSelected(int index){
        if (mSelectListener != null) {
            mSelectListener.onSelectColor(mColors[index], index);
        }

        clearSelected();
        mCircleSelectViews[index].setThisSelected(true);
    }

}
