/*
 * Paints a filled background shape behind the icon glyph drawn by FontIcon: a rounded square, a
 * rounded rectangle with a set radius, or a circle with an optional white ring. The background
 * colour, radius, shape and border come from XML attributes. The shape is drawn in onDraw before
 * the superclass draws the glyph on top of it.
 */
package com.belrebex.base.core.widget.fonticon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

public class FontIconWidget extends FontIcon {

    private Paint mPaint;
    private RectF mBounds;
    private int mBackColor;
    private float radius = -1;
    private int shape = -1;
    private Paint mBorderPaint;
    private boolean isBorder = false;
    private int borderWidth = 0;

    public static final int SHAPE_CIRCULAR = 1;

    public void setColor(int color) {
        mBackColor = color;
        invalidate();
    }

    public void setTextAndColor(int colorResId, int iconResId) {
        mBackColor = getResources().getColor(colorResId);
        setText(getContext().getString(iconResId));
    }

    public FontIconWidget(Context context) {
        this(context, null);
    }

    public FontIconWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontIconWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontIconWidget);
        mBackColor = typedArray.getColor(R.styleable.FontIconWidget_fiw_iconBackgroundColor,
                getResources().getColor(R.color.c_brand));
        radius = typedArray.getDimension(R.styleable.FontIconWidget_fiw_radius, -1);
        // The shape attribute defaults to 0, so an XML view without it gets the rounded-square
        // branch in onDraw.
        shape = typedArray.getInt(R.styleable.FontIconWidget_fiw_shape, 0);
        isBorder = typedArray.getBoolean(R.styleable.FontIconWidget_fiw_is_border, false);
        typedArray.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBounds = new RectF();
        if (isBorder) {
            mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBorderPaint.setColor(Color.WHITE);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            // The border width stays 0 unless the border attribute is set, and in that case the
            // circle fills the full half width.
            borderWidth = CommonUtils.dp2px(1);
            mBorderPaint.setStrokeWidth(borderWidth);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mBackColor);
        mBounds.set(0, 0, getWidth(), getHeight());
        switch (shape) {
            case 0:
                //圆角正方形，未设置圆角时取宽度的一半
                if (radius == -1) {
                    // The computed radius is stored in the field, so later draws reuse the width
                    // from the first draw even if the view is resized.
                    radius = getWidth() * 0.5f;
                }
                canvas.drawRoundRect(mBounds, radius, radius, mPaint);

                break;
            // Any shape value without its own case, such as 2 passed to setShape, lands here and
            // uses the radius read from the attributes.
            default:
                canvas.drawRoundRect(mBounds, radius, radius, mPaint);

                break;
            case SHAPE_CIRCULAR:
                // The fill and the ring share one radius, half the width minus the border; for
                // example, a 48 px width with a 3 px border draws both at radius 21 around the
                // centre.
                canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f,
                        getWidth() * 0.5f - borderWidth, mPaint);
                if (isBorder) {
                    canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f,
                            getWidth() * 0.5f - borderWidth, mBorderPaint);
                }

                break;
            case -1:
                float r = getWidth() * 0.5f;
                canvas.drawRoundRect(mBounds, r, r, mPaint);

                break;
        }

        super.onDraw(canvas);
    }

    /**
     * Unlike setColor, this does not invalidate, so the new colour appears only at the next
     * redraw.
     */
    public void setBackColor(int backColor) {
        mBackColor = backColor;
    }

    public void setShape(int shape) {
        if(shape > 2 || shape < 0) {
            throw new IllegalArgumentException("invalid shape");
        }

        // No invalidate here either, so the new shape takes effect on the next draw.
        this.shape = shape;
    }
}
