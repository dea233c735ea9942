/*
 * One stroke in image coordinates: addPoint records each point and extends a smoothed Path, and
 * the Paint is fixed at construction as an anti-aliased, round-capped, round-joined outline of the
 * given colour and width.
 */
package com.belrebex.base.core.widget.annotationview.pen.config;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * 一笔批注: 图片坐标下的点和画笔
 */
public class PointsPath {

    private final List<PointF> mPoints = new ArrayList<>();
    private final Path mPath = new Path();
    private final Paint mPaint;

    public PointsPath(int color, float strokeWidth) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void addPoint(float x, float y) {
        if (mPoints.isEmpty()) {
            mPath.moveTo(x, y);
        } else {
            PointF last = mPoints.get(mPoints.size() - 1);
            // Curves to the midpoint of the previous and new points, using the previous point as
            // control, so after (0,0) and (10,0) the path ends at (5,0), not at the last point.
            mPath.quadTo(last.x, last.y, (last.x + x) / 2f, (last.y + y) / 2f);
        }
        mPoints.add(new PointF(x, y));
    }

    public List<PointF> getPoints() {
        return mPoints;
    }

    public Path getPath() {
        return mPath;
    }

    public Paint getPaint() {
        return mPaint;
    }
}
