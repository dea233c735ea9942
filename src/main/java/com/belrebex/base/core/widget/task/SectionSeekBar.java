/*
 * A touch slider drawn as a gray background SectionBar at 100%, a foreground SectionBar at the
 * current percent, and an Indicator at the end of the foreground fill. The bars and indicator are
 * built once in onSizeChanged, at the first nonzero width, and onDraw uses them. A touch x becomes
 * a percent in 0..1. Down and move redraw the bar and report changed. Up may round to a tenth,
 * then reports both changed and onSelected as an integer percent. Programmatic values go through
 * setPercent or setPercentAfter.
 */
package com.belrebex.base.core.widget.task;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.ApplicationContext;

public class SectionSeekBar extends View {

    private static final String TAG = "SectionSeekBar";
    public static final int SECTION_COUNT = 5;
    public static final int SECTION_SPACING_WIDTH_DP = 2;//the width of every section spacing
    public static final int SECTION_BAR_HEIGHT_DP = 4;   //the height of the SectionBar
    public static final int INDICATOR_RADIUS_DP = 7;    //the radius of indicator
    public static final int INDICATOR_STROKE_WIDTH = 1;//the stroke width of the Indicator

    /**
     * Pixel sizes are computed once, when the class loads, from the application context's density.
     */
    public static final int SECTION_SPACING_WIDTH = CommonUtils.dp2px(ApplicationContext.getInstance(), SECTION_SPACING_WIDTH_DP);
    public static final int SECTION_BAR_HEIGHT = CommonUtils.dp2px(ApplicationContext.getInstance(), SECTION_BAR_HEIGHT_DP);
    public static final int INDICATOR_RADIUS = CommonUtils.dp2px(ApplicationContext.getInstance(), INDICATOR_RADIUS_DP);


    private int mForeground;

    /**
     * Used when the measure spec is UNSPECIFIED; the height default also caps AT_MOST.
     */
    private int mDefaultWidth = 500;
    private int mDefaultHeight = 100;

    private SectionBar mBgSectionBar;
    private SectionBar mFgSectionBar;
    private Indicator mIndicator;

    private PercentChangedListener mListener;

    /**
     * Read when the foreground bar is created and by setPercentAfter; touch input updates the bar
     * directly and leaves this field unchanged.
     */
    private float mPercent;

    /**
     * Set on the first nonzero width, so later size changes keep the bars built for that first
     * width.
     */
    private boolean isInit = false;
    private int mSectionCount;
    private boolean isRounding;

    /**
     * When true, the bars are inset by the indicator radius so the thumb fits fully at both ends.
     */
    private boolean isFullIndicator;

    public SectionSeekBar(Context context) {
        this(context, null);
    }

    public SectionSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.SectionSeekBar);
        mForeground = typed.getColor(R.styleable.SectionSeekBar_ssb_foreground, getResources().getColor(R.color.c_brand));
        mSectionCount = typed.getInt(R.styleable.SectionSeekBar_ssb_section_count, SECTION_COUNT);
        isRounding = typed.getBoolean(R.styleable.SectionSeekBar_ssb_is_rounding, true);
        isFullIndicator = typed.getBoolean(R.styleable.SectionSeekBar_ssb_full_indicator, false);
        typed.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = mDefaultWidth;
        int height = mDefaultHeight;

        // AT_MOST takes the whole available width, while the height is capped at the default.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            if (!isInit) {
                isInit = true;
                // Shared midline for both bars and the indicator.
                int parentMiddleHeight = (int) (0.5 * h);
                int startX = 0;
                if (isFullIndicator) {
                    startX = INDICATOR_RADIUS;
                }
                mBgSectionBar = new SectionBar(getResources().getColor(R.color.c_gray2), w, SECTION_SPACING_WIDTH,
                        SECTION_BAR_HEIGHT, mSectionCount, parentMiddleHeight, 1f, startX);
                mFgSectionBar = new SectionBar(mForeground, w, SECTION_SPACING_WIDTH, SECTION_BAR_HEIGHT,
                        mSectionCount, parentMiddleHeight, mPercent, startX);
                // The starting x is only a placeholder; onDraw sets the real position before every
                // indicator draw.
                mIndicator = new Indicator(INDICATOR_RADIUS, INDICATOR_RADIUS, getResources().getColor(R.color.c_white),
                        getResources().getColor(R.color.c_black_30), parentMiddleHeight, INDICATOR_STROKE_WIDTH, getResources());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mBgSectionBar.draw(canvas);
        mFgSectionBar.draw(canvas);
        // The indicator is drawn only when enabled. Its x is read after the foreground bar's draw,
        // because that draw is what updates getRealPercentWidth.
        if (isEnabled()) {
            int drawX = mFgSectionBar.getRealPercentWidth();
            mIndicator.setPositionX(drawX);
            mIndicator.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        // getAction is not masked, so multi-touch actions reach default and return false.
        // Returning true on down is what brings the later move and up events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event.getX());
                // Keeps a scrolling parent from taking over the drag; up and cancel release it.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled like up, so it also rounds and reports a selection.
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                onActionUp(event.getX());
                return true;
            default:
                return false;
        }
    }

    private void onActionDown(float x) {
        float percent = getPercentByX(x);
        refreshView(percent);
    }

    private void onActionMove(float x) {
        float percent = getPercentByX(x);
        refreshView(percent);
    }

    private void onActionUp(float x) {
        float percent = getPercentByX(x);
        percent = processPercent(percent);
        refreshView(percent);
        if (mListener != null) {
            // The cast truncates toward zero when converting to an integer percent.
            mListener.onSelected((int) (percent * 100));
        }
    }

    /**
     * Measured over the full view width, even when the bars are inset. Example: x 150 on width 500
     * gives 0.3; x below 0 or past the width is clamped.
     */
    private float getPercentByX(float x) {
        float percent = x / getWidth();
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 1) {
            percent = 1;
        }
        return percent;
    }

    /**
     * Rounds to the nearest tenth. Example: 0.46 becomes round(4.6) = 5, then 0.5.
     */
    private float processPercent(float percent) {
        if (isRounding) {
            return (float) (Math.round(percent * 10) * 0.1);
        } else {
            return percent;
        }
    }

    private void refreshView(float percent) {
        mFgSectionBar.setPercent(percent);
        invalidate();
        if (mListener != null) {
            mListener.changed((int) (percent * 100));
        }
    }

    /**
     * Stores and reports the value but does not redraw. The foreground bar reads mPercent only
     * when it is created, so after layout setPercentAfter is needed for the change to show.
     */
    public void setPercent(float percent) {
        mPercent = processPercent(percent);
        if (mListener != null) {
            mListener.changed((int) (mPercent * 100));
        }
    }

    /**
     * The rounded value is stored, reported and drawn.
     */
    public void setPercentAfter(float percent, boolean flag) {
        mPercent = processPercent(percent);
        if (mListener != null && flag) {
            mListener.changed((int) (mPercent * 100));
        }
        if (mFgSectionBar != null) {
            mFgSectionBar.setPercent(mPercent);
            invalidate();
        }
    }

    public void setListener(PercentChangedListener listener) {
        mListener = listener;
    }

    /**
     * changed fires on every down, move and up and on programmatic sets; onSelected fires only at
     * the end of a touch, with the rounded value.
     */
    public interface PercentChangedListener {
        void changed(int percent);

        void onSelected(int percent);
    }
}
