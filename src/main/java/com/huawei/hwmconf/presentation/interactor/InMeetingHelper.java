package com.huawei.hwmconf.presentation.interactor;

/**
 * The helpers an in-meeting screen's presenter works through.
 */
public interface InMeetingHelper {
    ConfHelper getConfHelper();

    CallHelper getCallHelper();

    ShareHelper getShareHelper();

    DeviceHelper getDeviceHelper();

    DataConfHelper getDataConfHelper();

    CommonHelper getCommonHelper();

    ChatHelper getChatHelper();
}
