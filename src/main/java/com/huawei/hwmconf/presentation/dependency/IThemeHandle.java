/*
 * Applies the theme font to the TextView it is given.
 */
package com.huawei.hwmconf.presentation.dependency;

public interface IThemeHandle {
    void setThemeFont(android.widget.TextView view);
}
