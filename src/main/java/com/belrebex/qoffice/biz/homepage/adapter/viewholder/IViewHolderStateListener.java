/*
 * Optional attach and detach callbacks for view holders; the empty defaults let an implementor
 * override only the one it needs.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

public interface IViewHolderStateListener {

    default void onViewAttachedToWindow() {
    }

    default void onViewDetachedFromWindow() {
    }
}
