/*
 * Declares the two navigation bar clicks, back and sure, that a screen handles.
 */
package com.huawei.hwmcommonui.ui.popup.navigation;

public interface NavigationCallback {
    void onBackClick();

    void onSureClick();
}
