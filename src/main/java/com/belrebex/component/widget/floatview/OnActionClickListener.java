/*
 * Callback run when the floating view's layout is clicked.
 */
package com.belrebex.component.widget.floatview;

public interface OnActionClickListener {
    void onClick();
}
