/*
 * An image view that paints a file-type glyph in the FontMiniIcon typeface, optionally on a
 * rounded background, then lets ImageView draw its own drawable. The constructor sets defaults
 * from resources and may override the glyph, background colour and haveBg from XML. The setters
 * only change fields, so a caller must invalidate the view to see a change.
 */
package com.belrebex.minisinglesdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;

/**
 * 文件类型样式
 */
public class FileIcon extends AppCompatImageView {

    private Context mContext;

    /**
     * Background corner radius; radiusArray repeats it as an x, y pair for each of the four
     * corners, as Path.addRoundRect expects.
     */
    private float RADIUS;
    private float[] radiusArray;
    private int iconColor;
    private int bgColor;
    private String icon;
    private boolean haveBg = false;
    /**
     * Gates all custom drawing in onDraw.
     */
    private boolean needIcon = true;

    public FileIcon(Context context) {
        this(context, null);
    }

    public FileIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        RADIUS = MiniSingleUtils.dip2px(context, 5);
        radiusArray = new float[]{RADIUS, RADIUS, RADIUS, RADIUS, RADIUS, RADIUS, RADIUS, RADIUS};

        bgColor = ContextCompat.getColor(mContext, R.color.c_a_blue);
        iconColor = ContextCompat.getColor(mContext, R.color.c_white);
        icon = mContext.getString(R.string.icon_font_jiazai);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FileIcon);
            // The default icon is kept when the attribute is absent. A null or empty icon simply
            // skips the text drawing.
            if (array.hasValue(R.styleable.FileIcon_file_icon)) {
                icon = array.getString(R.styleable.FileIcon_file_icon);
            }
            // The icon colour has no XML attribute; it stays white unless setIconColor is called.
            bgColor = array.getColor(R.styleable.FileIcon_file_icon_bg, ContextCompat.getColor(context, R.color.c_a_blue));
            haveBg = array.getBoolean(R.styleable.FileIcon_file_icon_have_bg, false);
            array.recycle();
        }

    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon(@StringRes int res) {
        icon = mContext.getString(res);
        needIcon = true;
    }

    public void setBgColor(@ColorRes int res) {
        bgColor = ContextCompat.getColor(mContext, res);
    }

    public void setIconColor(@ColorRes int res) {
        iconColor = ContextCompat.getColor(mContext, res);
    }

    public void setHaveBg(boolean haveBg) {
        this.haveBg = haveBg;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needIcon) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Path path = new Path();
            // The rect spans the full width and height of the view.
            RectF rectf = new RectF(0, 0, getWidth(), getHeight());
            if (haveBg) {
                path.addRoundRect(rectf, radiusArray, Path.Direction.CW);
                paint.setStrokeWidth(3);
                // With a background the glyph uses half the view height; without one it uses the
                // full height.
                paint.setTextSize(getHeight() / 2);
                paint.setColor(bgColor);
                canvas.drawPath(path, paint);
            } else {
                paint.setTextSize(getHeight());
            }
            if (!TextUtils.isEmpty(icon)) {
                paint.setColor(iconColor);
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // Centres the glyph vertically: for a 0 to 100 rect with font top -48 and bottom
                // 12, baseline = (100 + 0 - 12 + 48) / 2 = 68.
                int baseline = (int) (rectf.bottom + rectf.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                // Centre alignment makes drawText's x the glyph's midpoint, so centerX() is
                // passed.
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(FontMiniIcon.getFace());
                canvas.drawText(icon, rectf.centerX(), baseline, paint);
            }
        }
        // Called last, so any drawable set on the ImageView is painted over the background and
        // glyph.
        super.onDraw(canvas);
    }
}
