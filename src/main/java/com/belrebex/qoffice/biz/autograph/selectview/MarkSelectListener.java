/*
 * Callback used by the mark style pickers: the colour picker reports a colour and its position,
 * the width picker reports a width level, and the size picker reports a size level.
 */
package com.belrebex.qoffice.biz.autograph.selectview;

public interface MarkSelectListener {
    void onSelectColor(int color, int index);

    void onSelectWidth(int width);

    void onSelectSize(int size);
}
