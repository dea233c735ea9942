/*
 * Holds one placed block of handwriting, signature or inserted text as rows of per-character
 * bitmaps, together with its bounding rectangle and the scale and rotation applied when it is
 * drawn. The rectangle is stored untransformed; the scaled, rotated or button positions are
 * derived from it on demand. A square hit area for the operation button is kept centred on the
 * rectangle's bottom-right corner and is rebuilt whenever the rectangle is replaced or resized.
 * The two-argument setWordBitmaps resizes the rectangle to fit the rows, so a rectangle must
 * already be set before calling it.
 */
package com.belrebex.base.core.widget.annotationview.writing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.annotationview.AnnotationUtils;
import com.belrebex.base.core.widget.annotationview.signarea.SignArea;

import java.util.ArrayList;
import java.util.List;

public class WritingWords {

    public static final int TYPE_WRITING = 1;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_AUTOGRAPH = 2;

    public static final int OPT_BUTTON_RADIUS = CommonUtils.dp2px(13);
    /**
     * 手写签字 或者 插入文字，每个字对应的Bitmap
     */
    private List<List<Bitmap>> wordBitmaps;
    /**
     * 字迹所在的矩形
     */
    private RectF mRectF;
    /**
     * 手写字迹的单行高度
     */
    private float mLineHeight;
    /**
     * 此批手写字迹，绘制时缩放尺寸
     */
    private float mScale = 1.0f;
    /**
     * 此批手写字迹绘制用旋转角度，初始默认为0
     */
    private float mDegrees = 0.0f;
    /**
     * 类型：手写，签字，文字
     */
    private int mType;
    /**
     * 插入文字内容
     */
    private String mTextContent;
    /**
     * 字迹字号
     **/
    private int mSizeIndex;
    /**
     * 字迹颜色
     **/
    private int mColorIndex;
    /**
     * 标示此次矩形边缘线条被点中
     */
    private boolean isSelected;

    /**
     * 表示签字区域
     */
    private SignArea mSignArea = null;
    private RectF mOptRectF;

    public WritingWords() {

    }

    /**
     * Stores the given RectF itself rather than a copy, so later resizing and offsetting also
     * change the caller's object; rectF must not be null because the button area is derived from
     * it at once.
     */
    public WritingWords(List<List<Bitmap>> wordBitmaps, RectF rectF,
                        float lineHeight, int type) {
        this.wordBitmaps = wordBitmaps;
        this.mRectF = rectF;
        this.mLineHeight = lineHeight;
        this.mType = type;
        setOptRectF();
    }

    /**
     * Builds a square of side 2 * OPT_BUTTON_RADIUS centred on the bottom-right corner of the
     * untransformed rectangle.
     */
    private void setOptRectF() {
        mOptRectF = new RectF(mRectF.right - OPT_BUTTON_RADIUS, mRectF.bottom - OPT_BUTTON_RADIUS,
                mRectF.right + OPT_BUTTON_RADIUS, mRectF.bottom + OPT_BUTTON_RADIUS);
    }

    public List<List<Bitmap>> getWordBitmaps() {
        return wordBitmaps;
    }

    /**
     * Replaces the rows and reshapes mRectF in place, keeping its left and top. The width is that
     * of the widest row: 2 * INPUT_RECT_PADDING plus each bitmap's width plus BITMAP_MARGIN, the
     * margin counted after the last bitmap as well. For example, with padding 10 and margin 5, a
     * row of widths 40 and 60 gives 20 + 45 + 65 = 130. An empty list leaves a box of 2 * padding
     * in both directions.
     */
    public void setWordBitmaps(List<List<Bitmap>> wordBitmaps, boolean fitContent) {
        this.wordBitmaps = wordBitmaps;

        int maxWidth = 2 * WritingView.INPUT_RECT_PADDING, currentWidth = 2 * WritingView.INPUT_RECT_PADDING;
        for (List<Bitmap> bitmapList : wordBitmaps) {// 根据手写字迹最大宽度，计算矩形的宽度
            for (Bitmap bitmap : bitmapList) {
                currentWidth += bitmap.getWidth() + WritingView.BITMAP_MARGIN;
            }
            if (currentWidth > maxWidth) {
                maxWidth = currentWidth;
            }
            currentWidth = 2 * WritingView.INPUT_RECT_PADDING;
        }

        mRectF.right = mRectF.left + maxWidth;

        // A single bitmap with fitContent false takes its own height; any other content takes one
        // INPUT_LINE_HEIGHT per row, less one INPUT_LINE_SPACING so no gap is left below the last
        // row.
        if (!fitContent && wordBitmaps.size() == 1 && wordBitmaps.get(0).size() == 1) {
            Bitmap bitmap = wordBitmaps.get(0).get(0);
            mRectF.bottom = mRectF.top + bitmap.getHeight() + 2 * WritingView.INPUT_RECT_PADDING;
        } else {
            mRectF.bottom = mRectF.top + wordBitmaps.size() * WritingView.INPUT_LINE_HEIGHT
                    + 2 * WritingView.INPUT_RECT_PADDING;
            if (wordBitmaps.size() > 0) { // 根据字迹行数，计算矩形的高度
                mRectF.bottom -= WritingView.INPUT_LINE_SPACING;
            }
        }
        setOptRectF();
    }

    /**
     * Replaces the rows with one row holding one bitmap, without resizing the rectangle.
     */
    public void initOneBitmap(Bitmap bitmap) {
        wordBitmaps = new ArrayList<List<Bitmap>>();
        List<Bitmap> list = new ArrayList<Bitmap>();
        list.add(bitmap);
        wordBitmaps.add(list);
    }

    public RectF getRectF() {
        return mRectF;
    }

    /**
     * Scales a copy about the rectangle's centre and ignores the rotation.
     */
    public RectF getScaledRectF() {// 缩放矩形
        RectF rectF = new RectF(mRectF);
        Matrix matrix = new Matrix();
        matrix.setScale(mScale, mScale, mRectF.centerX(), mRectF.centerY());
        matrix.mapRect(rectF);
        return rectF;
    }

    /**
     * Rotates the bottom-right corner about the centre, then pushes it away from the centre by
     * (mScale - 1) times its offset. With the centre at (0, 0), the corner at (10, 5), no rotation
     * and scale 2, the point becomes (20, 10). A copy of the button square is then moved so that
     * its centre lands there, and its size is left unscaled.
     */
    public RectF getTransformedOptRectF() {
        PointF centerPoint = new PointF(mRectF.centerX(), mRectF.centerY());
        PointF targetPoint = new PointF(mRectF.right, mRectF.bottom);
        targetPoint = AnnotationUtils.getDegreesPoint(centerPoint, targetPoint, mDegrees);
        targetPoint.x += (targetPoint.x - centerPoint.x) * (mScale - 1);
        targetPoint.y += (targetPoint.y - centerPoint.y) * (mScale - 1);
        RectF result = new RectF(mOptRectF);
        result.offset(targetPoint.x - mOptRectF.centerX(), targetPoint.y - mOptRectF.centerY());
        Log.d("tag", "!!!! mOptRectF:" + mOptRectF + " resultRectF:" + result);
        return result;
    }

    public void setRectF(RectF rectF) {
        mRectF = rectF;
        setOptRectF();
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float mScale) {
        this.mScale = mScale;
    }

    /**
     * Scales about the centre, then rotates; mapRect returns the axis-aligned bounds of the
     * rotated box, so at 90 degrees the width and height swap.
     */
    public RectF getTransformedRectF() {
        RectF result = new RectF(mRectF);
        Matrix matrix = new Matrix();
        matrix.setScale(mScale, mScale, result.centerX(), result.centerY());
        matrix.mapRect(result);
        matrix.setRotate(mDegrees, result.centerX(), result.centerY());
        matrix.mapRect(result);
        return result;
    }

    public float getDegrees() {
        return mDegrees;
    }

    public void setDegrees(float mDegrees) {
        this.mDegrees = mDegrees;
    }

    public void setScaleAndDegrees(float scale, float angle) {
        this.mScale = scale;
        this.mDegrees = angle;
    }

    /**
     * Moves the button square together with the rectangle so the two stay aligned without
     * rebuilding it.
     */
    public void offsetRect(float offsetX, float offsetY) {
        mRectF.offset(offsetX, offsetY);
        mOptRectF.offset(offsetX, offsetY);
    }

    public PointF getCenterPoint() {
        return new PointF(mRectF.centerX(), mRectF.centerY());
    }

    /**
     * Unlike the two-argument form, this leaves the rectangle and the button square unchanged.
     */
    public void setWordBitmaps(List<List<Bitmap>> wordBitmaps) {
        this.wordBitmaps = wordBitmaps;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float mLineHeight) {
        this.mLineHeight = mLineHeight;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public String getTextContent() {
        return mTextContent;
    }

    public void setTextContent(String textContent) {
        this.mTextContent = textContent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public SignArea getSignArea() {
        return mSignArea;
    }

    public void setSignArea(SignArea signArea) {
        this.mSignArea = signArea;
    }

    public RectF getOptRectF() {
        return mOptRectF;
    }

    public void setOptRectF(RectF optRectF) {
        this.mOptRectF = optRectF;
    }

    public int getSizeIndex() {
        return mSizeIndex;
    }

    public void setSizeIndex(int mSizeIndex) {
        this.mSizeIndex = mSizeIndex;
    }

    public int getColorIndex() {
        return mColorIndex;
    }

    public void setColorIndex(int mColorIndex) {
        this.mColorIndex = mColorIndex;
    }
}
