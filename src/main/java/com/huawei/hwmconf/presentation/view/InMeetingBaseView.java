package com.huawei.hwmconf.presentation.view;

/**
 * What every in-meeting screen offers its presenter.
 */
public interface InMeetingBaseView {
    void finishUi();

    void showToast(String message, int duration, int gravity);
}
