/*
 * A text view with the same line-driven shrinking as DegradedRadioButton. init takes the minimum
 * size from the hwmconf_min_textsize attribute and a 2sp step in pixels. Each draw that finds the
 * text on more than one line, with the size still above a nonzero minimum, lowers the size by one
 * step, which triggers another layout and draw.
 */
package com.huawei.hwmcommonui.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.DensityUtil;
import com.mapp.hccommonui.R;

@SuppressLint("AppCompatCustomView")
public class DegradedTextView extends TextView {

    private int minTextSize = 0;

    /**
     * The value stays 2 only when init gets a null context; otherwise init replaces it with 2sp
     * converted to pixels. It is always applied as pixels.
     */
    private int stepTextSize = 2;

    public DegradedTextView(Context context) {
        super(context);
        init(context, null);
    }

    public DegradedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DegradedTextView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DegradedTextView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init (Context context, AttributeSet attrs) {
        //获取字体的最小值或者经过自动适配之后的字体的最小值，默认为0
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.hwmconf_DegradedTextView);

            // Read as pixels so it compares directly with getTextSize, which also returns pixels.
            minTextSize = typedArray.getDimensionPixelSize(R.styleable
                    .hwmconf_DegradedTextView_hwmconf_min_textsize, 0);
            typedArray.recycle();
        }
        //步长为2sp，换算成px后用于重设字体
        if (context != null) {
            stepTextSize = DensityUtil.sp2px(context, 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int lineCount = getLineCount();
        float currentTextSize = getTextSize();

        if (lineCount > 1) {
            // A minimum of 0 means no limit was configured, and the size is then left alone
            // however many lines the text takes.
            if (minTextSize != 0 && currentTextSize > minTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize - stepTextSize);
            }
        }
    }
}
