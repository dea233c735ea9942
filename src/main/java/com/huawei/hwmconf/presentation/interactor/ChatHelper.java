package com.huawei.hwmconf.presentation.interactor;

/**
 * In-meeting chat listener that InMeetingPresenter registers while conference chat is on.
 */
public interface ChatHelper {
    void addListener();

    void removeListener();

    void destroy();
}
