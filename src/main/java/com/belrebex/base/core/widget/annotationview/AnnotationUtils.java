/*
 * Rotates a point about a center using the standard 2D rotation matrix.
 */
package com.belrebex.base.core.widget.annotationview;

import android.graphics.PointF;

/**
 * 批注用到的几何计算
 */
public class AnnotationUtils {

    /**
     * 将 target 绕 center 旋转 degrees 度(顺时针为正)后的位置
     */
    public static PointF getDegreesPoint(PointF center, PointF target, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = target.x - center.x;
        float dy = target.y - center.y;
        // Example: center (10,10), target (20,10) and 90 degrees give cos 0 and sin 1, so the
        // result is (10,20), below the center in screen axes.
        return new PointF((float) (center.x + dx * cos - dy * sin), (float) (center.y + dx * sin + dy * cos));
    }
}
