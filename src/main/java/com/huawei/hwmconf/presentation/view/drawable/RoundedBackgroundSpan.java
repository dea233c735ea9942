/*
 * Replaces a run of text with a small badge: a rounded rectangle in a resource color with the
 * given string drawn centered inside it in white. The constructor converts fixed dp and sp sizes
 * to pixels, measures the badge width once and builds paints. getSize then reserves that width
 * plus a right margin on the line, and draw centers the badge vertically on the surrounding text.
 * The span draws its own string, not the characters it covers. For null or empty text the
 * constructor sets nothing up, so getSize reports zero.
 */
package com.huawei.hwmconf.presentation.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.huawei.hwmmobileconfui.R;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private String mText;
    private int mBgColorResId;
    private int mTextColorResId;
    private float mBgHeight;
    private float mBgWidth;

    private float mRightMargin;
    private float mTextSize;
    private float mRadius;

    private Context mContext;

    private Paint mBgPaint;
    private Paint mTextPaint;


    public RoundedBackgroundSpan(Context context, int bgColorResId, String text) {
        super();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        initDefaultValue(context, bgColorResId, text);
        // Must run after initDefaultValue, because it reads mTextSize, mBgHeight and mContext.
        mBgWidth = caculateBgWidth(text);
        initPaint();
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initDefaultValue(Context context, int bgColorResId, String text) {
        mContext = context.getApplicationContext();
        mBgColorResId = bgColorResId;
        mText = text;

        mBgHeight = TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_DIP, 14,
                mContext.getResources().getDisplayMetrics());

        mRightMargin = TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_DIP, 0,
                mContext.getResources().getDisplayMetrics());

        mRadius = TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_DIP, 1,
                mContext.getResources().getDisplayMetrics());

        mTextSize = TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_SP, 10,
                mContext.getResources().getDisplayMetrics());

        mTextColorResId = R.color.hwmconf_white;
    }

    /**
     * A single character gets a square badge as wide as it is tall (14dp). Longer text uses its
     * measured bounds plus 2dp of padding on each side; at density 2, a 30px-wide string gives 30
     * + 2 × 4 = 38px.
     */
    private float caculateBgWidth(String text) {
        if (text.length() > 1) {
            Rect rect = new Rect();
            Paint paint = new Paint();
            paint.setTextSize(mTextSize);
            paint.getTextBounds(text, 0, text.length(), rect);
            float padding = TypedValue.applyDimension(TypedValue
                            .COMPLEX_UNIT_DIP, 2,
                    mContext.getResources().getDisplayMetrics());
            return rect.width() + 2 * padding;
        } else {
            return mBgHeight;
        }
    }

    /**
     * Takes dp and converts it to pixels. It only affects layout if set before getSize is called,
     * and it needs mContext, which only a span built with non-empty text has.
     */
    public void setRightMarginDpValue(int rightMargin) {
        mRightMargin = TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_DIP, rightMargin,
                mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        return (int) (mBgWidth + mRightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {

        // Builds fresh paints with the same settings initPaint uses instead of reading the fields.
        Paint mBgPaint = new Paint();
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);
        Paint.FontMetrics metrics = paint.getFontMetrics();

        // Centers the badge in the line's ascent-to-descent range. With ascent -30, descent 8 and
        // a 28px badge, paddingV is 5, so the badge spans y-25 to y+3.
        float paddingV = (metrics.descent - metrics.ascent - mBgHeight) / 2.0f;
        float bgTop = y + paddingV + metrics.ascent;
        RectF rectF = new RectF(x, bgTop, x + mBgWidth, bgTop + mBgHeight);
        canvas.drawRoundRect(rectF, mRadius, mRadius, mBgPaint);

        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // Centers the font's top-to-bottom box inside the badge. Subtracting the negative top
        // turns that box's top edge into a baseline.
        float textBaseY = bgTop + (mBgHeight - fontHeight) / 2 - fontMetrics.top;
        // With center alignment, the x given here is the badge's horizontal midpoint.
        canvas.drawText(mText, x + mBgWidth / 2, textBaseY, mTextPaint);
    }
}
