/*
 * Drawable for a round avatar, built either from a bitmap drawn through a shader or from a text
 * whose first character is drawn in white on a coloured disc. The colour is picked from a fixed
 * palette by the name's hash, so equal names always get the same colour. draw fits the circle to
 * the smaller side of its bounds.
 */
package com.huawei.hwmcommonui.ui.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * Round avatar: a photo cut to a circle, or a coloured circle with the first character of a text;
 * the colour follows the name, so one person always gets the same colour.
 */
public class CircleHeaderDefaultDrawable extends Drawable {
    /**
     * Palette of six colours indexed by the name hash.
     */
    private static final int[] COLORS = {
        Color.parseColor("#4E8AF9"), Color.parseColor("#33BAB3"), Color.parseColor("#F5A623"),
        Color.parseColor("#8B78F0"), Color.parseColor("#F1727F"), Color.parseColor("#4FC083")
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Bitmap bitmap;

    private final String text;

    private final int headerColor;

    public CircleHeaderDefaultDrawable(Context context, String text, String name) {
        this.bitmap = null;
        // Keeps only the first character, upper-cased; a null or empty text draws no letter.
        this.text = TextUtils.isEmpty(text) ? "" : text.substring(0, 1).toUpperCase();
        // The remainder is negative for a negative hash, so Math.abs keeps the index in 0..5: hash
        // -7 gives -7 % 6 = -1 and index 1. A null name hashes like an empty string.
        this.headerColor = COLORS[Math.abs((name == null ? "" : name).hashCode() % COLORS.length)];
        paint.setColor(headerColor);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Bitmap form: no letter, and getHeaderColor reports transparent.
     */
    public CircleHeaderDefaultDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.text = "";
        this.headerColor = Color.TRANSPARENT;
        if (bitmap != null) {
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    public int getHeaderColor() {
        return headerColor;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        if (bitmap != null && paint.getShader() != null) {
            Matrix matrix = new Matrix();
            // Scales the bitmap to cover both sides, aligned at the top-left: a 100x200 bitmap in
            // 50x50 bounds uses max(0.5, 0.25) = 0.5, so the lower half falls outside the circle.
            float scale = Math.max(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
            matrix.setScale(scale, scale);
            // The shader works in canvas coordinates, so the image is moved to the bounds' origin.
            matrix.postTranslate(bounds.left, bounds.top);
            paint.getShader().setLocalMatrix(matrix);
        }
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        if (!text.isEmpty()) {
            textPaint.setTextSize(radius);
            // Letter size equals the radius. ascent is negative, so subtracting half of descent
            // plus ascent moves the baseline below the centre and centres the glyph vertically.
            float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the circle's paint takes the filter; the letter keeps its white.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
