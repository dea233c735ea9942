/*
 * Gives the SwitchPager shown at a given pager position.
 */
package com.huawei.hwmconf.presentation.adapter;

public interface ZoomAdapter {

    com.huawei.hwmconf.presentation.view.component.SwitchPager currentPager(int position);
}
