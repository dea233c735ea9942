/*
 * Notified when the large-view display mode changes, with the old and current modes.
 */
package com.huawei.hwmconf.presentation.interactor;

public interface DisplayModeChangeCallBack {
    void onDisplayModeChanged(com.huawei.hwmconf.presentation.model.LargeViewDisplayMode oldMode, com.huawei.hwmconf.presentation.model.LargeViewDisplayMode currentMode);
}
