/*
 * Lets ZoomViewPager ask whether a page is zoomed and which edge it shows.
 */
package com.huawei.hwmconf.presentation.view.component;

public interface SwitchPager {

    boolean notZoom();

    boolean leftEdge();

    boolean rightEdge();
}
