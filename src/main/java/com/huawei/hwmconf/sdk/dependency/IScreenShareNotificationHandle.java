package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmfoundation.foregroundservice.entity.Message;

/**
 * Supplies the title and text of the notification shown while the screen is shared.
 */
public interface IScreenShareNotificationHandle {
    Message configNotification();
}
