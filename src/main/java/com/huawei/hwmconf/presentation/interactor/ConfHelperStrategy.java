/*
 * Declares a hook for leaving a conference, given the view and ConfHelperImpl.
 */
package com.huawei.hwmconf.presentation.interactor;

public interface ConfHelperStrategy {
    void showWhenLeaveConf(com.huawei.hwmconf.presentation.view.InMeetingView mInMeetingView, com.huawei.hwmconf.presentation.interactor.ConfHelperImpl confHelper);
}
