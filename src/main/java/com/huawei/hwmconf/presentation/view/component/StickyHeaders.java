package com.huawei.hwmconf.presentation.view.component;

/**
 * An adapter whose rows at some positions are headers that stick to the top while scrolling.
 */
public interface StickyHeaders {
    boolean isStickyHeader(int position);
}
