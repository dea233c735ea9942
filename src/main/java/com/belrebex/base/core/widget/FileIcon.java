/*
 * Fresco image view that paints a font glyph, optionally over a rounded colored square, until an
 * image finishes loading. setImageURI attaches a listener whose final-image callback clears
 * needIcon and invalidates the view. After that, onDraw leaves only Fresco's rounded image. The
 * glyph text comes from a string resource or an attribute and is drawn in the iconfont.ttf
 * typeface, which is loaded into a static field shared by all instances.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.ApplicationContext;

/**
 * 文件图标View
 */

public class FileIcon extends SimpleDraweeView {
    /**
     * Shared cache for getFace; a value of Typeface.DEFAULT here marks an earlier failed load.
     */
    private static Typeface typeface;
    private Context mContext;
    /**
     * Corner radius in pixels (5 dp), used for both the Fresco rounding and the glyph background.
     */
    private float RADIUS;
    private float[] radiusArray;
    private int bgColor;
    private int iconColor;
    private String icon;
    private boolean haveBg = false;
    /**
     * True while the glyph should be drawn; cleared once Fresco reports a final image.
     */
    private boolean needIcon = true;

    static Typeface getFace() {
        // A cached DEFAULT counts as a failed load, so each call retries the asset until a load
        // succeeds.
        if (typeface == null || typeface == Typeface.DEFAULT) {
            typeface = loadTypeface();
        }

        return typeface;
    }

    private static Typeface loadTypeface() {
        try {
            return Typeface.createFromAsset(ApplicationContext.getInstance().getAssets(), "fonts/iconfont.ttf");
        } catch (Throwable ignored) {
            // in case of crash, at least things will be default
            return Typeface.DEFAULT;
        }
    }

    public FileIcon(Context context) {
        this(context, null);
    }

    public FileIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        RADIUS = CommonUtils.dp2px(context, 5);
        // The Fresco rounding uses the same corner radius as the background.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(RADIUS);
        getHierarchy().setRoundingParams(roundingParams);
        // Path.addRoundRect takes an x radius and a y radius for each of the four corners, hence
        // eight equal values.
        radiusArray = new float[]{RADIUS, RADIUS, RADIUS, RADIUS, RADIUS, RADIUS, RADIUS, RADIUS};
        bgColor = ContextCompat.getColor(mContext, R.color.c_a_blue);
        iconColor = ContextCompat.getColor(mContext, R.color.c_white);
        icon = mContext.getString(R.string.icon_font_jiazai);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FileIcon);
            // When attrs is given, this replaces the default loading icon only if the attribute is
            // present.
            if (typedArray.hasValue(R.styleable.FileIcon_file_icon)) {
                icon = typedArray.getString(R.styleable.FileIcon_file_icon);
            }
            // iconColor is never read from attributes; it stays white unless setIconColor is
            // called.
            bgColor = typedArray.getColor(R.styleable.FileIcon_file_icon_bg, ContextCompat.getColor(mContext, R.color.c_a_blue));
            haveBg = typedArray.getBoolean(R.styleable.FileIcon_file_icon_have_bg, false);
            typedArray.recycle();

        }
    }

    @Override
    public void setImageURI(@Nullable String uriString) {
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener)
                .setUri(uriString).build();
        setController(controller);
    }

    private ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
            // A null ImageInfo leaves the glyph showing, and failures and intermediate images also
            // keep it.
            if (imageInfo == null) {
                return;
            }
            needIcon = false;
            invalidate();
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
        }
    };

    /**
     * Unlike the resource overload, this leaves needIcon as it is, so the glyph stays hidden if an
     * image has already loaded. None of the setters invalidate the view, so changes show on the
     * next draw.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon(@StringRes int icon) {
        this.icon = mContext.getString(icon);
        needIcon = true;
    }

    public void setBgColor(@ColorRes int colorRes) {
        bgColor = ContextCompat.getColor(mContext, colorRes);
    }

    public void setIconColor(@ColorRes int colorRes) {
        iconColor = ContextCompat.getColor(mContext, colorRes);
    }

    public void setHaveBg(boolean haveBg) {
        this.haveBg = haveBg;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The glyph is painted before super.onDraw, so any image Fresco draws lands on top of it.
        if (needIcon) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Path path = new Path();
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            // With a background, the glyph is half the view height inside a filled rounded square;
            // without one, it is the full height.
            if (haveBg) {
                path.addRoundRect(rectF, radiusArray, Path.Direction.CW);
                paint.setStrokeWidth(3);
                paint.setTextSize(getHeight() / 2);
                paint.setColor(bgColor);
                canvas.drawPath(path, paint);
            } else {
                paint.setTextSize(getHeight());
            }


            // An empty or null icon string draws only the background.
            if (!TextUtils.isEmpty(icon)) {
                paint.setColor(iconColor);
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Centers the text vertically, using the fact that the top and bottom metrics are
                // offsets from the baseline. For a height of 100 with top -40 and bottom 10,
                // baseline = (100 - 10 + 40) / 2 = 65, so the text spans 25 to 75 around the
                // middle at 50.
                int baseline = (int) ((rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(getFace());
                canvas.drawText(icon, rectF.centerX(), baseline, paint);
            }

        }
        super.onDraw(canvas);
    }
}
