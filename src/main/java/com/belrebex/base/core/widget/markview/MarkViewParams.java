/*
 * Plain holders passed between MarkCoordinate and drawing code: a stroke's Path, its start point
 * and quadratic segment points in bitmap coordinates, and the scale and offset used to draw the
 * canvas.
 */
package com.belrebex.base.core.widget.markview;

import android.graphics.Path;

/**
 * 标注视图用到的参数
 */
public class MarkViewParams {

    /**
     * 一笔标注
     */
    public static class PathStack {
        public Path path;

        public PathStack(Path path) {
            this.path = path;
        }
    }

    /**
     * 一笔的起点, 图片坐标
     */
    public static class PathMoveParams {
        public float x;
        public float y;
    }

    /**
     * 二次贝塞尔曲线的控制点和终点, 图片坐标
     */
    public static class PathQuadParams {
        public float x1;
        public float y1;
        public float x2;
        public float y2;
    }

    /**
     * 画布缩放比例和图片左上角位置(缩放后的画布坐标)
     */
    public static class DrawParams {
        public float scale;
        public float left;
        public float top;
    }
}
