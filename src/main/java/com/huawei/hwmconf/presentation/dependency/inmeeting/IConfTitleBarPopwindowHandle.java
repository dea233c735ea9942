package com.huawei.hwmconf.presentation.dependency.inmeeting;

import com.huawei.hwmconf.presentation.view.component.ConfTitlebarPopwindow;

/**
 * Fills the pop window under the in-meeting title bar when it is shown.
 */
public interface IConfTitleBarPopwindowHandle {
    void buildConfTitleBarPopwindow(ConfTitlebarPopwindow titleBarPopWindow);
}
