package com.huawei.hwmcommonui.ui.view.activity;

/**
 * Status bar controls a screen offers: dark or light icons, shown or hidden.
 */
public interface ImmersionBarAction {
    void setFontDark(boolean dark);

    void setStatusBarVisible(boolean status);
}
