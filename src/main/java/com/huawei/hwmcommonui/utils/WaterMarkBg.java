/*
 * Drawable that tiles rotated watermark text across its bounds at low alpha. The appearance fields
 * are set through chained setters that return this, and draw reads them on every pass, so changes
 * show on the next draw. A non-null watermark text must be set before the first draw, because draw
 * measures it. fontSize is in sp and offset in dp; both are converted to pixels in draw.
 */
package com.huawei.hwmcommonui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class WaterMarkBg extends Drawable {
    /**
     * Reused for every draw; color, alpha and size are set again on each pass.
     */
    private Paint paint = new Paint();

    /**
     * 上下文
     */
    private Context context;

    /**
     * 水印文字
     */
    private String waterMarkTxt;

    /**
     * 水印的角度
     */
    private int rotateDegree = -8;
    /**
     * 字体的大小
     */
    private int fontSize = 14;
    /**
     * 字体的颜色
     */
    private int textColor = Color.LTGRAY;
    /**
     * 字体的透明度
     */
    private int textAlpha = 26;
    /**
     * 水印的间距
     */
    private int offset = 100;

    public WaterMarkBg(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void setAlpha(@IntRange(from = 0L, to = 255L) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (context == null) {
            return;
        }

        // Bounds right and bottom serve as width and height, which matches the size when the
        // bounds start at 0,0.
        int width = getBounds().right;
        int height = getBounds().bottom;

        canvas.drawColor(Color.TRANSPARENT);
        paint.setColor(textColor);
        // The default textAlpha of 26 out of 255 gives roughly 10% opacity.
        paint.setAlpha(textAlpha);

        paint.setAntiAlias(true);
        int wordSize = DensityUtil.sp2px(context, fontSize);
        paint.setTextSize(wordSize);
        // The rotation is applied after save, so restore undoes it for whatever draws next on this
        // canvas. A negative rotateDegree such as -8 tilts the text counterclockwise.
        canvas.save();

        // 设置倾斜度
        canvas.rotate(rotateDegree);

        float textOffset = paint.measureText(waterMarkTxt);
        int curCount = 0;
        // Rows start at a tenth of the height and step by text size plus spacing: with a wordSize
        // of 42 px and spacing of 300 px, a 1000 px tall drawable gets rows at 100, 442 and 784.
        // Each row starts at -width so the text still reaches the left edge after rotation, and
        // alternate rows shift by one text width to stagger the pattern.
        for (int positionY = height / 10; positionY <= height; positionY += wordSize + DensityUtil.dp2px(offset)) {
            // 偶数行从起点开始，奇数行右移一个文字宽度
            float startX = -width + (curCount % 2) * textOffset;
            curCount++;
            while (startX < width) {
                canvas.drawText(waterMarkTxt, startX, positionY, paint);
                startX += textOffset + DensityUtil.dp2px(offset);
            }
        }
        // 需要重置画布
        canvas.restore();
    }

    public String getWaterMarkTxt() {
        return waterMarkTxt;
    }

    public WaterMarkBg setWaterMarkTxt(String waterMarkTxt) {
        this.waterMarkTxt = waterMarkTxt;
        return this;
    }

    public int getRotateDegree() {
        return rotateDegree;
    }

    public WaterMarkBg setRotateDegree(int rotateDegree) {
        this.rotateDegree = rotateDegree;
        return this;
    }

    public int getFontSize() {
        return fontSize;
    }

    public WaterMarkBg setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public WaterMarkBg setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public WaterMarkBg setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    public int getOffset() {
        return offset;
    }

    public WaterMarkBg setOffset(int offset) {
        this.offset = offset;
        return this;
    }
}
