/*
 * Declares a single callback, onLoad, with no arguments or result.
 */
package com.belrebex.core.widget.pullrv;

/**
 * 加载更多
 */
public interface OnLoadListener {
    void onLoad();
}
