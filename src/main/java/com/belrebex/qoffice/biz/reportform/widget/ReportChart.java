/*
 * Draws a horizontal bar chart of FormData values: one bar per item stacked from the top, six
 * dashed vertical grid lines labelled with tick values, and a solid baseline. setFormData gets the
 * range, chart type and ticks from ChartUtils, then asks for layout and a redraw. onMeasure takes
 * the height from the item count. onDraw draws the grid first, which records the x of zero and of
 * the end lines, then scales each bar against those positions. In TYPE_LEFT mode the bar names are
 * not drawn; after each draw they go to the DrawFinishListener with their row tops.
 */
package com.belrebex.qoffice.biz.reportform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.reportform.model.ChartName;
import com.belrebex.qoffice.biz.reportform.model.FormData;
import com.belrebex.qoffice.biz.reportform.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportChart extends View {
    /**
     * 左边从0开始
     */
    public static final int TYPE_LEFT = 2;
    /**
     * 左边从负值开始
     */
    public static final int TYPE_MIDDLE = 1;

    /**
     * A tick label at or beyond these bounds gets a "+" appended in drawAxis.
     */
    public static final int MIN_VALUE = -999999999;
    public static final int MAX_VALUE = 999999999;

    /**
     * These pixel sizes are computed once, when the class is initialized.
     */
    private static final int LINE_HEIGHT = CommonUtils.dp2px(24);
    private static final int LINE_SPACE = CommonUtils.dp2px(12);
    private static final int END_SPACE = CommonUtils.dp2px(15);
    private static final int BOTTOM_SPACE = CommonUtils.dp2px(42);
    private static final int BOTTOM_LINE_MARGIN = CommonUtils.dp2px(22);
    private static final int LINE_WIDTH = CommonUtils.dp2px(1);
    private static final int LINE_LEFT_MARGIN = CommonUtils.dp2px(72);
    private static final int LINE_LEFT_MIDDLE_MARGIN = CommonUtils.dp2px(35);
    private static final int LINE_RIGHT_MARGIN = CommonUtils.dp2px(42);
    private static final int TEXT_SIZE_AXIS = CommonUtils.dp2px(12);
    private static final int TEXT_SIZE_NAME = CommonUtils.dp2px(12);
    private static final int NAME_MARGIN = CommonUtils.dp2px(8);
    private static final int NAME_OFFSET_Y = CommonUtils.dp2px(16);
    private static final int AXIS_MARGIN = CommonUtils.dp2px(15);
    private static final int DATA_MARGIN = CommonUtils.dp2px(2);

    private Paint mGridPaint;
    private Paint mAxisPaint;
    private Paint mRectPaint;
    private Paint mTextPaint;
    private Paint mBottomLinePaint;
    private Paint mDataPaint;
    private PathEffect mPathEffect;
    private Path mPath;

    private List<FormData> mFormData;
    private Pair<Double, Double> mMaxMinValue;
    private List<Double> mAxis;
    private int positiveColor;
    private int negativeColor;
    /**
     * Stays TYPE_MIDDLE until setFormData runs processData.
     */
    private int type = TYPE_MIDDLE;
    private DrawFinishListener mListener;
    private String mTitle;

    /**
     * The first and last tick values, set in drawAxis and used as divisors in drawFormData.
     */
    private Double maxValue;
    private Double minValue;

    /**
     * mZeroX is the x of the tick equal to 0; mLeftX and mRightX are the first and last grid
     * lines.
     */
    private float mZeroX;
    private float mLeftX;
    private float mRightX;

    public ReportChart(Context context) {
        this(context, null);
    }

    public ReportChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_NONE, null);
        init();
    }

    private void init() {
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setColor(getResources().getColor(R.color.c_gray2));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(LINE_WIDTH);
        mPathEffect = new DashPathEffect(new float[]{10, 10}, 0);
        // The baseline paint is copied before the dash effect is set, so only the grid lines are
        // dashed.
        mBottomLinePaint = new Paint(mGridPaint);
        mGridPaint.setPathEffect(mPathEffect);

        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
        mAxisPaint.setTextSize(TEXT_SIZE_AXIS);

        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        positiveColor = getResources().getColor(R.color.c_a_yellow);
        negativeColor = getResources().getColor(R.color.c_a_blue);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(TEXT_SIZE_NAME);
        mTextPaint.setColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));

        mDataPaint = new Paint(mTextPaint);
        mDataPaint.setColor(getResources().getColor(com.belrebex.push.R.color.c_white));

        mPath = new Path();
    }

    /**
     * onDraw reads the fields set here, so data must be set before the first draw; formData must
     * not be null, because getMaxMinValue iterates it.
     */
    public void setFormData(List<FormData> formData) {
        mFormData = formData;
        processData();
        // Layout is requested because the height depends on the item count.
        requestLayout();
        postInvalidate();
    }

    private void processData() {
        mMaxMinValue = ChartUtils.getMaxMinValue(mFormData);
        type = ChartUtils.getChartType(mMaxMinValue);
        mAxis = ChartUtils.getAxis(mMaxMinValue, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: three items give 2*15 + 42 + 3*24 + 2*12 = 168 dp; with no items only the 72 dp
        // of spacing remains.
        int height = END_SPACE * 2 + BOTTOM_SPACE;
        if (!CollectionsUtil.isEmpty(mFormData)) {
            int n = mFormData.size();
            height += LINE_HEIGHT * n + LINE_SPACE * (n - 1);
        }
        // Width comes from the normal measure, while height is forced to the content size whatever
        // the height spec allows.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid must come first, since drawAxis sets mZeroX, mLeftX, mRightX, minValue and
        // maxValue, which drawFormData reads.
        drawGrid(canvas);
        drawFormData(canvas);
    }

    private void drawGrid(Canvas canvas) {
        // BOTTOM_SPACE below the baseline holds the tick labels, drawn AXIS_MARGIN under it.
        float bottomY = getHeight() - BOTTOM_SPACE;
        canvas.drawLine(BOTTOM_LINE_MARGIN, bottomY, getWidth() - BOTTOM_LINE_MARGIN, bottomY, mBottomLinePaint);
        float firstX;
        if (type == TYPE_LEFT) {
            firstX = LINE_LEFT_MARGIN;
        } else {
            firstX = LINE_LEFT_MIDDLE_MARGIN;
        }
        // Five gaps between six lines: a 360 px view with margins of 72 px and 42 px gives a stepX
        // of 49.2.
        float stepX = (getWidth() - firstX - LINE_RIGHT_MARGIN) / 5f;
        drawDashLine(firstX, bottomY, firstX, 0, canvas);
        // Decided once for the whole axis, so either every label is drawn or the overlap filter
        // applies to all of them.
        boolean isBigData = isBigData(stepX);
        for (int i = 0; i < 6; i++) {
            float x = firstX + i * stepX;
            drawDashLine(x, bottomY, x, 0, canvas);
            drawAxis(canvas, i, x, bottomY + AXIS_MARGIN, isBigData);
            if (i == 0) {
                mLeftX = x;
            }
            if (i == 5) {
                mRightX = x;
            }
        }
    }

    private void drawDashLine(float startX, float startY, float stopX, float stopY, Canvas c) {
        mPath.reset();
        mPath.moveTo(startX, startY);
        mPath.lineTo(stopX, stopY);
        c.drawPath(mPath, mGridPaint);
    }

    /**
     * This measures the raw max and min values in Double string form, not the ticks; labels count
     * as crowded when the wider one exceeds one grid step.
     */
    private boolean isBigData(float stepX) {
        String mMax = mMaxMinValue.first + "";
        String mMin = mMaxMinValue.second + "";
        float maxVal = mAxisPaint.measureText(mMax + "");
        float minVal = mAxisPaint.measureText(mMin + "");

        if (Float.compare(maxVal, minVal) > 0) {
            return maxVal > stepX;
        } else {
            return minVal > stepX;
        }

    }

    private void drawAxis(Canvas c, int step, float x, float y, boolean isBigData) {
        if (CollectionsUtil.isEmpty(mAxis)) {
            return;
        }
        if (step < 0 || step >= mAxis.size()) {
            return;
        }
        // When labels are crowded, only zero, the two end ticks and, in TYPE_LEFT, index 2
        // survive; zero and the ends are never skipped, so mZeroX, minValue and maxValue still get
        // set.
        double val = mAxis.get(step);
        //过滤各坐标重叠区域的数据
        if (isBigData && val != 0 && step != 0 && step != 5 && !(type == TYPE_LEFT && step == 2)) {
            return;
        }
        String value = val + "";
        if (val >= MAX_VALUE || val <= MIN_VALUE)
            value = value + "+";
        c.drawText(value, x - mAxisPaint.measureText(value) / 2f, y, mAxisPaint);

        // Exact equality works because getAxis inserts a literal 0d.
        if (val == 0) {
            mZeroX = x;
        }

        if (step == 0) {
            minValue = val;
        }
        if (step == 5) {
            maxValue = val;
        }
    }

    private void drawFormData(Canvas c) {
        List<ChartName> names = new ArrayList<>();
        float rightOffset = mRightX - mZeroX;
        float leftOffset = mZeroX - mLeftX;
        float top = END_SPACE;
        float bottom = top + LINE_HEIGHT;
        for (FormData formData : mFormData) {
            double value = formData.getValue();
            String name = formData.getName();
            float nameLength = mTextPaint.measureText(name);
            float dataLength = mTextPaint.measureText(formData.getValue() + "");
            //文字和矩形的绘制
            RectF rect;
            float textX;
            if (type == TYPE_LEFT) {
                // The bar length is the share of value in the last tick: with ticks 0 to 25, a
                // value of 10 fills 40% of rightOffset. With all-negative data both are negative,
                // so the bar still extends right from zero.
                float left = (float) (rightOffset * (value / maxValue));
                textX = mZeroX - nameLength - NAME_MARGIN;
                rect = new RectF(mZeroX, top, mZeroX + left, bottom);
            } else {
                if (value >= 0) {
                    float left = (float) (rightOffset * (value / maxValue));
                    textX = mZeroX - nameLength - NAME_MARGIN;
                    rect = new RectF(mZeroX, top, mZeroX + left, bottom);
                } else {
                    // value / minValue is positive for a negative value, so r is negative and the
                    // bar extends left of zero; -17 against a first tick of -34 fills half of
                    // leftOffset.
                    float r = - (float)(leftOffset * (value / minValue));
                    textX = mZeroX + NAME_MARGIN;
                    rect = new RectF(mZeroX + r, top, mZeroX, bottom);
                }
            }

            // The data paint takes the bar colour so that a value drawn outside the bar matches
            // it; the colour is reset each row, which undoes the white set below.
            if (value >= 0) {
                mRectPaint.setColor(positiveColor);
                mDataPaint.setColor(positiveColor);
            } else {
                mRectPaint.setColor(negativeColor);
                mDataPaint.setColor(negativeColor);
            }
            c.drawRect(rect, mRectPaint);

            float textY = top + NAME_OFFSET_Y;
            if (type == TYPE_LEFT) {
                // Only the row top and the name are kept here, for the listener.
                names.add(new ChartName(top, formData.getName()));
            } else {
                c.drawText(formData.getName(), textX, textY, mTextPaint);
            }

            // The next row is set up now; rect still holds this row's bounds for placing the
            // label.
            top = bottom + LINE_SPACE;
            bottom = top + LINE_HEIGHT;

            float dataStartX;
            float rectLength = rect.right - rect.left;
            // If the value text fits, it is centred inside the bar in white; otherwise it sits
            // just past the bar's outer end, which is left of negative bars in TYPE_MIDDLE.
            if (rectLength > dataLength) {
                dataStartX = rect.left + (rectLength - dataLength) / 2f;
                mDataPaint.setColor(getResources().getColor(com.belrebex.push.R.color.c_white));
            } else {
                if (type == TYPE_LEFT) {
                    dataStartX = rect.right + DATA_MARGIN;
                } else {
                    if (formData.getValue() < 0) {
                        dataStartX = rect.left - dataLength - DATA_MARGIN;
                    } else {
                        dataStartX = rect.right + DATA_MARGIN;
                    }
                }
            }
            c.drawText(formData.getValue() + "", dataStartX, textY, mDataPaint);
        }
        // Runs on every draw, so the listener may fire many times; names stays empty unless the
        // type is TYPE_LEFT.
        if (mListener != null) {
            mListener.onFinish(names, mTitle);
        }
    }

    public void setListener(DrawFinishListener listener, String title) {
        mListener = listener;
        mTitle = title;
    }
}
