/*
 * Shows up to five square images from a list of PopFragmentDataBean items inside the inflated
 * rl_layout, sliding each into place with a short animation. A runnable posted in initView reads
 * the container size and computes the image sizes. addCustomChildView rebuilds one MagicImageView
 * per item and posts setChildViewAnimator, which picks an arrangement by child count and loads
 * each child's iconUrl. The corner helpers and setChildViewLayout all read those shared size
 * fields. setImgSize is the entry point that replaces the data and redraws.
 */
package com.belrebex.minisinglesdk.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;

import java.util.ArrayList;

public class CustomMiniView extends RelativeLayout {

    private AnimatorSet animSet;
    private RelativeLayout layout;
    private Context mContext;
    /**
     * Corner radius given to each new child, from custom_rect_radius or 4.
     */
    private int rectRadius = 4;
    private int parentWidth;
    private int parentHeight;
    private int imgHeight;
    private int imgWidth;
    /**
     * Side of one small square; two of them plus the gap innerSize fit across imgWidth.
     */
    private int imgSmallWidth;
    private int imgSetSize = 38;
    /**
     * Gap between small squares; this 1 is replaced by dp2px(5) once the posted runnable runs.
     */
    private int innerSize = 1;
    private ArrayList<PopFragmentDataBean> dataList = new ArrayList<>();

    public CustomMiniView(Context context) {
        this(context, null);
    }

    public CustomMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, R.styleable.CustomMiniView);
            rectRadius = array.getInt(R.styleable.CustomMiniView_custom_rect_radius, 4);
        } finally {
            array.recycle();
        }
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_mini_layout, this);
        layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        layout.post(new Runnable() {
            @Override
            public void run() {
                // Deferred with post rather than read in the constructor, where the container's
                // width and height are still 0.
                imgWidth = MiniSingleUtils.dp2px(imgSetSize);
                imgHeight = MiniSingleUtils.dp2px(imgSetSize);
                innerSize = MiniSingleUtils.dp2px(5);
                // If dp2px(38) is 114 and dp2px(5) is 15, this gives (114 - 15) >> 1 = 49, so two
                // squares and the gap span 113 of 114 pixels; the shift drops the odd pixel.
                imgSmallWidth = (imgWidth - innerSize) >> 1;
                parentWidth = layout.getWidth();
                parentHeight = layout.getHeight();
            }
        });
        // At construction dataList is still the empty list, so this only clears the layout and
        // posts a pass that finds no children.
        addCustomChildView();
    }

    private void addCustomChildView() {

        // Clearing first makes every call to setImgSize rebuild from scratch instead of adding to
        // the old images.
        layout.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            // Items after the fifth get no child.
            if (layout.getChildCount() >= 5) {
                break;
            }
            MagicImageView childView = new MagicImageView(mContext);
            childView.setRectAdius(rectRadius);
            childView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_transparent));
            layout.addView(childView);

        }
        layout.post(new Runnable() {
            @Override
            public void run() {
                setChildViewAnimator(layout);
            }
        });
    }

    private void setChildViewAnimator(RelativeLayout layout) {
        // The count, 1 to 5, picks the arrangement; with 0 children the default branch runs and
        // the image loop does nothing.
        switch (layout.getChildCount()) {
            case 1://完成单个元素的布局
                final MagicImageView child1 = ((MagicImageView) layout.getChildAt(0));
                // The single-child case is deferred by a further post. This method itself is posted
                // after the runnable in initView, so every case sees the size fields set.
                layout.post(new Runnable() {
                    @Override
                    public void run() {
                        // A lone child keeps the full imgWidth and is centred both ways.
                        setChildViewLayout(child1, imgWidth, (parentHeight - imgHeight) >> 1, (parentWidth - imgWidth) >> 1);
                    }
                });
                break;
            case 2://完成两个元素的布局
                MagicImageView child21 = ((MagicImageView) layout.getChildAt(0));
                MagicImageView child22 = ((MagicImageView) layout.getChildAt(1));
                // With a 200x200 parent and imgSmallWidth 49 the row sits at y = (200 - 49) >> 1 =
                // 75; the shift happens on ints before widening to float.
                float height = (parentHeight - imgSmallWidth) >> 1;
                float x1 = (parentWidth - imgWidth) >> 1;
                // Sample numbers: x1 = (200 - 114) >> 1 = 43 and x2 = 200 - 43 - 49 = 108, both
                // inside the same 114-pixel box the other cases use.
                float x2 = parentWidth - ((parentWidth - imgWidth) >> 1) - imgSmallWidth;
                setChildViewLayout(child21, imgSmallWidth, height, x1);
                setChildViewLayout(child22, imgSmallWidth, height, x2);
                break;
            case 3://完成三个元素的布局
                MagicImageView child31 = ((MagicImageView) layout.getChildAt(0));
                MagicImageView child32 = ((MagicImageView) layout.getChildAt(1));
                MagicImageView child33 = ((MagicImageView) layout.getChildAt(2));
                setLeftBottom(child31);
                setRightBottom(child32);
                // The third square is centred horizontally on the top row, at x = (200 - 49) >> 1
                // = 75 and y = 43, above the two bottom corners.
                setChildViewLayout(child33, imgSmallWidth, (parentHeight - imgHeight) >> 1, (parentWidth - imgSmallWidth) >> 1);
                break;
            case 4://完成四个元素的布局
                MagicImageView child41 = ((MagicImageView) layout.getChildAt(0));
                MagicImageView child42 = ((MagicImageView) layout.getChildAt(1));
                MagicImageView child43 = ((MagicImageView) layout.getChildAt(2));
                MagicImageView child44 = ((MagicImageView) layout.getChildAt(3));
                // The four corners of the box: x is 43 or 108 and y is 43 or 107 with the sample
                // numbers.
                setLeftBottom(child41);
                setRightBottom(child42);
                setRightTop(child43);
                setLeftTop(child44);
                break;
            case 5://完成五个元素的布局
                MagicImageView child51 = ((MagicImageView) layout.getChildAt(0));
                MagicImageView child52 = ((MagicImageView) layout.getChildAt(1));
                MagicImageView child53 = ((MagicImageView) layout.getChildAt(2));
                MagicImageView child54 = ((MagicImageView) layout.getChildAt(3));
                MagicImageView child55 = ((MagicImageView) layout.getChildAt(4));
                setLeftBottom(child51);
                setRightBottom(child52);
                setRightTop(child53);
                setLeftTop(child54);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child55.getLayoutParams();
                // The fifth child is sized from parentWidth, not imgWidth: (200 >> 1) + 15 = 115
                // in the sample.
                params.width = (parentWidth >> 1) + innerSize;
                params.height = (parentWidth >> 1) + innerSize;
                child55.setLayoutParams(params);

                AnimatorSet animSet = new AnimatorSet();
                // Offset from the box's corner by a quarter square plus half the gap: 43 + 12 + 7
                // = 62.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(child55, "translationY", ((parentHeight - imgHeight) >> 1) + (imgSmallWidth >> 2) + (innerSize >> 1));
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(child55, "translationX", ((parentWidth - imgWidth) >> 1) + (imgSmallWidth >> 2) + (innerSize >> 1));
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(child55, "alpha", 0, 1);
                // All three animators play here, so this child also fades in over the 200 ms.
                animSet.play(animator1).with(animator2).with(animator3);
                animSet.setDuration(200);
                animSet.start();
                break;
            default:
                break;
        }
        // Indexes follow dataList, but only up to five children exist, so only items that have a
        // child get an image.
        for (int i = 0; i < layout.getChildCount(); i++) {
            MagicImageView image = (MagicImageView) layout.getChildAt(i);
            image.loadImage(dataList.get(i).iconUrl);
        }
    }

    private void setRightTop(MagicImageView child52) {
        int x2 = imgSmallWidth;
        // The top of the box, 43 in the sample; x3 below is 43 + (114 - 49) = 108.
        float y2 = (parentHeight - imgHeight) >> 1;
        // The x offset is built from parentWidth, so it lines up with the other corners.
        float x3 = ((parentWidth - imgWidth) >> 1) + (imgWidth - imgSmallWidth);
        setChildViewLayout(child52, x2, y2, x3);
    }

    private void setLeftTop(MagicImageView child42) {
        float y2 = (parentHeight - imgHeight) >> 1;
        float x2 = (parentWidth - imgWidth) >> 1;
        setChildViewLayout(child42, imgSmallWidth, y2, x2);
    }

    private void setLeftBottom(MagicImageView child41) {
        // The bottom row starts one square plus the gap below the top: 49 + 43 + 15 = 107.
        float y4 = imgSmallWidth + ((parentHeight - imgHeight) >> 1) + innerSize;
        float x4 = (parentWidth - imgWidth) >> 1;
        setChildViewLayout(child41, imgSmallWidth, y4, x4);
    }

    private void setRightBottom(MagicImageView child42) {
        float y2 = imgSmallWidth + ((parentHeight - imgHeight) >> 1) + innerSize;
        // Minus binds tighter than >>, so the middle term is (parentWidth - imgWidth) >> 1, the
        // same 43, giving 200 - 43 - 49 = 108.
        float x2 = parentWidth - (parentWidth - imgWidth >> 1) - imgSmallWidth;
        setChildViewLayout(child42, imgSmallWidth, y2, x2);
    }

    /**
     * Makes the child a square whose side is the parameter, which shadows the field of that name
     * so each case picks its own size, then animates its translation from its current value to
     * (x4, y4) over 200 ms.
     */
    private void setChildViewLayout(MagicImageView child41, int imgSmallWidth, float y4, float x4) {
        AnimatorSet animSet;
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) child41.getLayoutParams();
        params1.width = imgSmallWidth;
        params1.height = imgSmallWidth;
        child41.setLayoutParams(params1);

        animSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(child41, "translationY", y4);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(child41, "translationX", x4);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(child41, "alpha", 0, 1);
        animSet.play(animator1).with(animator2);
        animSet.setDuration(200);
        animSet.start();
    }

    /**
     * Only children built by a later setImgSize call get the new radius.
     */
    public void setRectRadius(int rectRadius) {
        this.rectRadius = rectRadius;
    }

    /**
     * Keeps the given list itself, not a copy. It must not be null, since addCustomChildView calls
     * size() on it.
     */
    public void setImgSize(ArrayList<PopFragmentDataBean> arrayList) {
        this.dataList = arrayList;
        addCustomChildView();
    }

}
