/*
 * Declares three callbacks: a downward pull, an upward pull and a pull distance given as an int.
 */
package com.belrebex.core.widget.pullrv;

public interface TopPullListener {
    void pullDown();
    void pullUp();
    void pullDistance(int distance);
}
