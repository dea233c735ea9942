/*
 * Scroll listener receiving the new horizontal and vertical offsets.
 */
package com.belrebex.base.core.common.jsbridge;

public interface OnScrollChangedCallback {
    void onScroll(int l, int t);
}
