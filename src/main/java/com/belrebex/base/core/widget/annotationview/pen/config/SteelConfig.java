/*
 * Fixed pen stroke widths in pixels, twelve steps from 2 to 20.
 */
package com.belrebex.base.core.widget.annotationview.pen.config;

/**
 * 钢笔笔宽档位(像素)
 */
public class SteelConfig {

    public static final int[] PEN_SIZES = {2, 3, 4, 5, 6, 8, 10, 12, 14, 16, 18, 20};
}
