/*
 * ImageView that loads a URL through Glide. When a corner radius is set, it clips its drawing to a
 * rounded rectangle covering the whole view.
 */
package com.belrebex.minisinglesdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * 加载网络图片、可设圆角的 ImageView
 */
public class MagicImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private int mRectRadius;

    public MagicImageView(Context context) {
        super(context);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 圆角半径，单位 dp
     */
    public void setRectAdius(int radius) {
        // Stores the radius in pixels. A value of 0 or less turns clipping off in onDraw.
        mRectRadius = DisplayUtils.dpToPx(radius);
        invalidate();
    }

    public void loadImage(String url) {
        // An empty or null URL clears the image instead of starting a Glide request.
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(url).into(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRectRadius > 0) {
            // The path is rebuilt on every draw from the current width and height, so a resize
            // needs no extra step.
            mClipPath.reset();
            mRect.set(0, 0, getWidth(), getHeight());
            mClipPath.addRoundRect(mRect, mRectRadius, mRectRadius, Path.Direction.CW);
            // save and restore bracket the clip so that it applies only to what super.onDraw
            // paints.
            canvas.save();
            canvas.clipPath(mClipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
